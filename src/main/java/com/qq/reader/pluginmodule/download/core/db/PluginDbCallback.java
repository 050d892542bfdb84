/*
 * Reports whether a queued database refresh succeeded or failed.
 */
package com.qq.reader.pluginmodule.download.core.db;

public interface PluginDbCallback {
    public void onSuccess();
    public void onFail();
}
