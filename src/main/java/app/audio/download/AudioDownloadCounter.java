/*
 * Holds a single shared, mutable count of active audio downloads in a static field.
 */
package app.audio.download;

/**
 * 音频下载计数器
 */
public final class AudioDownloadCounter {
    public static int activeDownloadCount;
}
