package app.audio.download;

/**
 * 为播放器而存在的观察者
 */
public interface PlayerObserver {
}
