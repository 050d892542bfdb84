/*
 * Holds push-related keys and status codes, plus mutable static flags for login and push-token
 * state that are shared across the app.
 */
package com.qq.reader.push;

public class PushConstant {
    public static int CODE_LOGIN_SUCCESS = 0;
    public static int CODE_LOGIN_ERROR = -1;
    public static int CODE_LOGIN_UNINIT = -999;
    /**
     * Starts at CODE_LOGIN_UNINIT, -999, which is distinct from the success code 0 and the error
     * code -1.
     */
    public static int mLoginStatus = CODE_LOGIN_UNINIT;
    public static boolean isLoginSuccess = false;
    public static boolean isGotPushToken = false;
    /**
     * It has no initializer, so it starts false.
     */
    public static boolean isRunningInBg;
    public static String BROADCASTRECEIVER_UPLOAD_PUSH_TOKEN = "com.qq.reader.upload.pushToken";
    public static String KEY_PUSH_TOKEN = "push_token";
    public static final String FROM_NOTIFICATION = "FromNotificationForRedDot";
    public static final int FROM_NOTIFICATION_HAS_RED = 0;//首次从通知来的app，红点还未被处理
    public static final int FROM_NOTIFICATION_NOT_RED = 1;//后续从服务器拉取的数据
    public static final int FROM_NOTIFICATION_ALREADY_HANDLE_RED = 2;//多次从通知来的app，红点已经被处理过了
    public static boolean isNeedActivityResumeHandleRed = true;

}
