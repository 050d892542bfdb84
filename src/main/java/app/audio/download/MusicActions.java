/*
 * Holds the string constants used as intent action names, key names and command names. Each one is
 * a fixed base string with suffix appended. All of them are built once, when the class
 * initializes, so every constant carries the suffix value in effect at that moment. The groups are
 * control actions sent to the service, state-change actions, two key names, and the command names.
 */
package app.audio.download;

public final class MusicActions {
    /**
     * Not final, but reassigning it later leaves every constant below unchanged, because their
     * concatenation already ran during class initialization.
     */
    public static String suffix = ".qqmusic4zmini4reader";


    /*
     * Intent actions
     * 音乐专用intent
     */
    public static final String exitAction = "com.qq.reader.music.ACTION_SERVICE_EXIT" + suffix;
    public static final String togglePauseAction =
            "com.qq.reader.music.ACTION_SERVICE_TOGGLEPAUSE" + suffix;
    public static final String previousAction =
            "com.qq.reader.music.ACTION_SERVICE_PREVIOUS" + suffix;
    public static final String nextAction = "com.qq.reader.music.ACTION_SERVICE_NEXT" + suffix;
    public static final String pauseAction = "com.qq.reader.music.ACTION_SERVICE_PAUSE" + suffix;
    public static final String cmdAction = "com.qq.reader.music.ACTION_SERVICE_CMD" + suffix;
    /* 状态广播Action*/
    public static final String metaChangedAction =
            "com.qq.reader.music.ACTION_META_CHANGED" + suffix;//播放歌曲改变
    public static final String playlistChangedAction =
            "com.qq.reader.music.ACTION_PLAYLIST_CHANGED" + suffix;//播放列表改变
    public static final String playStateChangedAction =
            "com.qq.reader.music.ACTION_PLAYSTATE_CHANGED" + suffix;//暂停/start广播
    public static final String audioBecomingNoisyAction =
            "com.qq.reader.music.ACTION_PLAYSTATE_AUDIO_BECOMING_NOISY" + suffix;
    public static final String playbackCompleteAction =
            "com.qq.reader.music.ACTION_PLAYBACK_COMPLETE" + suffix;//播放结束
    public static final String authorizeFailedAction =
            "com.qq.reader.music.ACTION_AUTHORIZE_FAILED" + suffix;//服务授权未通过
    public static final String netErrorAction =
            "com.qq.reader.music.ACTION_NET_ERROR" + suffix;//服务网络异常
    public static final String startPlayAction =
            "com.qq.reader.music.ACTION_SERVICE_START_PLAY" + suffix;

    public static final String songInfoKeyAction =
            "com.qq.reader.music.ACTION_SERVICE_KEY_SONGINFO" + suffix;
    public static final String playStateKeyAction =
            "com.qq.reader.music.ACTION_SERVICE_KEY_PLAY_STATE" + suffix;
    /*
     * Data types
     */
    static {
        // 未被使用的值，仅计算
        String keyExtraKey = "com.qq.reader.music.ACTION_SERVICE_KEY_EXTRA" + suffix;
        String autoBuySuccessAction = "com.qq.reader.music.ACTION_AUTO_BUY_SUCCESS" + suffix;
    }

    /**
     * The command names share one namespace with the actions above. Code that matches them must
     * compare the whole string, suffix included.
     */
    public static final String cmdNameKey =
            "com.qq.reader.music.ACTION_SERVICE_CMD_NAME" + suffix;
    public static final String cmdTogglePauseKey =
            "com.qq.reader.music.ACTION_SERVICE_CMD_TOGGLE_PAUSE" + suffix;
    public static final String cmdStopKey =
            "com.qq.reader.music.ACTION_SERVICE_CMD_STOP" + suffix;
    public static final String cmdPauseKey =
            "com.qq.reader.music.ACTION_SERVICE_CMD_PAUSE" + suffix;
    public static final String cmdPreviousKey =
            "com.qq.reader.music.ACTION_SERVICE_CMD_PREVIOUS" + suffix;

    public static final String cmdNextKey =
            "com.qq.reader.music.ACTION_SERVICE_CMD_NEXT" + suffix;
    public static final String authorizeNeedLoginAction =
            "com.qq.reader.music.ACTION_AUTHORIZE_NEED_LOGIN" + suffix;//服务授权需要登录
    public static final String serviceStopAction =
            "com.qq.reader.music.ACTION_SERVICE_STOP" + suffix;//服务停止
    public static final String serverErrorAction =
            "com.qq.reader.music.ACTION_SERVER_ERROR" + suffix;//服务端错误
    public static final String playCompletionAction =
            "com.qq.reader.music.ACTION_PLAY_COMPLETION" + suffix;
}
