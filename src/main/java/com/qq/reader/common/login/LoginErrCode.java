/*
 * Integer result codes for login: 0 means success, and each failure has its own negative value
 * from -1 to -7, covering token expiry, network errors, failures of three login methods and a
 * failed user-info fetch.
 */
package com.qq.reader.common.login;

public class LoginErrCode {

    /**
     * 正常，即登录成功
     */
    public static final int LOGIN_SUCCESS = 0;


    /**
     * 业务服务器刷新token失败
     */
    public static final int REFRESHTOKEN_EXPIRE = -1;

    /**
     * 业务服务器返回accessToken失效
     */
    public static final int ACCESSTOKEN_EXPIRE = -5;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERR = -2;

    /**
     * QQ登录出错
     */
    public static final int QQ_LOGIN_ERR = -3;

    /**
     * 微信登录出错
     */
    public static final int WX_LOGIN_ERR = -4;

    /**
     * 一键登录出错
     */
    public static final int QUICK_LOGIN_ERR = -6;

    /**
     * 获取用户信息失败
     */
    public static final int GET_USERINFO_ERR = -7;

}
