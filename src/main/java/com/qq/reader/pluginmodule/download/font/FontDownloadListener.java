package com.qq.reader.pluginmodule.download.font;

/**
 * Receives the status codes of a font plugin (e.g. 6108 when the font is installed).
 */
public interface FontDownloadListener {
    void onstatusChanged(int status, String message);
}
