/*
 * Playback callbacks for audiobook listening. Each broadcast-level method in the first group
 * forwards by default to one or two finer callbacks, meant for the player page or the floating
 * window. All of those finer callbacks are empty, so an implementer overrides only what it needs.
 * Overriding a broadcast-level method drops its forwarding unless the override calls the default
 * itself.
 */
package app.bookinfo;

/**
 * 听书播放状态回调。播放广播（AudioPlayReceiver）按动作回调 onXxx；
 * 各个默认实现转给播放页、悬浮窗各自关心的回调，实现者只需覆写需要的方法
 */
public interface PlaybackListener {

    // ---------------- 播放广播 ----------------

    /** 当前播放的曲目信息变化 */
    default void onMetaChanged() {
        onPlayInfoChanged();
    }

    /** 网络错误 */
    default void onNetError() {
        onNetworkCheck();
    }

    /** 服务器返回错误 */
    default void onServerError(String message) {
        onPlayError(message);
    }

    /** 网络切换（如转为移动网络） */
    default void onNetSwitch() {
        // The player page's callback runs first, then the floating window's mobile-network check,
        // so one network switch reaches both listeners.
        onAuthRequired();
        checkMobileNetwork();
    }

    /** 鉴权需要登录 */
    default void onAuthorizeNeedLogin() {
        onInitRequested();
        onLoginRequired();
    }

    /** 鉴权失败（章节未购买） */
    default void onAuthorizeFailed() {
        onChapterNeedBuy();
        onLoadFailed();
    }

    /**
     * The status value is passed on unchanged; this interface gives its numbers no meaning.
     */
    default void onPlayStateChanged(int playStatus) {
        onPlayStatusChanged(playStatus);
    }

    /** 开始播放 */
    default void onStartPlay() {
        onPlayStarted();
        onPlayResumed();
    }

    /** 一章播放结束 */
    default void onPlaybackComplete() {
        onChapterChanged();
    }

    /** 播放服务停止 */
    default void onServiceStop() {
        // A service stop resets the player page and pauses the floating window, in that order.
        onPlayReset();
        onPlayerPaused();
    }

    /** 退出播放 */
    default void onExit() {
        // Exiting notifies both sides: the page goes idle, then the floating window is dismissed.
        onStateIdle();
        onFloatViewDismissed();
    }

    /** 整本/列表播放完成 */
    default void onPlayCompletion() {
        onPlayCompleted();
    }

    // ---------------- 播放页 ----------------

    default void onPlayInfoChanged() {
    }

    default void onNetworkCheck() {
    }

    default void onPlayError(String message) {
    }

    default void onAuthRequired() {
    }

    default void onInitRequested() {
    }

    default void onChapterNeedBuy() {
    }

    default void onPlayStarted() {
    }

    default void onChapterChanged() {
    }

    default void onPlayReset() {
    }

    default void onStateIdle() {
    }

    default void onPlayCompleted() {
    }

    // ---------------- 悬浮窗 ----------------

    default void onPlayStatusChanged(int status) {
    }

    default void checkMobileNetwork() {
    }

    default void onLoginRequired() {
    }

    default void onLoadFailed() {
    }

    default void onPlayResumed() {
    }

    default void onPlayerPaused() {
    }

    default void onFloatViewDismissed() {
    }

    default void onLoadingStarted() {
    }

    default void onLoadingFinished() {
    }
}
