/*
 * Receives playback state changes, carrying playing and error flags, and the end of playback.
 */
package app.audio.download;

public interface PlaybackCallback {
    //播放状态改变
    void onStateChanged(boolean playing, boolean error);

    //播放结束
    void onFinished();

}
