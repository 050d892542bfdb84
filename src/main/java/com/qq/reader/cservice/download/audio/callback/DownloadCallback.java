package com.qq.reader.cservice.download.audio.callback;

/**
 * Progress of an audio download as shown to the player: started, a text update (progress or error
 * message to display), finished.
 */
public interface DownloadCallback {

    void onStart();

    void onUpdate(String message);

    void onFinish();
}
