/*
 * Collects the login module's shared constants: activity request codes, negative error codes,
 * broadcast action strings, string keys, login and display type selectors, and two ids read from
 * the app's manifest meta-data. None of these values do anything by themselves. Callers compare
 * them by equality, so changing a number or a string breaks every sender and receiver pair that
 * relies on it.
 */
package com.qq.reader.common.login.define;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.SysDeviceUtils;

public class LoginConstant {

	/**
	 * Read once, at class initialization, from the manifest meta-data int "YW_APPID" and turned
	 * into its decimal string, so the application instance must be reachable whenever this class
	 * is first loaded.
	 */
	public static final String YWLOGIN_APPID = String
			.valueOf(SysDeviceUtils.getMetaDataInt(BaseApplication.Companion.getINSTANCE(), "YW_APPID"));

	/**
	 * Same as YWLOGIN_APPID, but taken from the meta-data int "YW_AREAID".
	 */
	public static final String YWLOGIN_APPAREAID = String
			.valueOf(SysDeviceUtils.getMetaDataInt(BaseApplication.Companion.getINSTANCE(), "YW_AREAID"));

	/**
	 * Request codes must stay distinct from each other and from the 100xx codes below, so a result
	 * callback can tell which flow returned.
	 */
	public static final int QUICKLOGIN_REQUEST_CODE = 4097;

	public static final int LOGIN_REQUEST_CODE = 4098;
	
	/** 非强制打开的请求码 */
	public static final int QIDIAN_LOGIN_REQUEST_CODE = 10000;
	
	/** 三星登录请求码 */
	public static final int SAMSUNG_LOGIN_REQUEST_CODE = 10031;
	
	//获取accesstoken登录
	public static final int SAMSUNG_TOKEN_REQUEST_CODE = 10032;
	

	/**
	 * SAMSUNG_TOKEN_REFRESH_CODE follows SAMSUNG_TOKEN_REQUEST_CODE at 10033.
	 */
	public static final int SAMSUNG_TOKEN_REFRESH_CODE = 10033;
	// 不需要登录标识符
	public static final int NOT_LOGIN = -1;
	// token过期，使用refreshtoken登录的第一次请求
	public static final int REFRESHTOKEN_EXPIRE = -1;
	// 网络异常
	public static final int NETWORK_ERR = -2;
	// qq登录失败
	public static final int QQ_LOGIN_ERR = -3;
	// 微信登录失败
	public static final int WX_LOGIN_ERR = -4;
	// token过期，使用refreshtoken登录失败后的请求
	public static final int ACCESSTOKEN_EXPIRE = -5;
	// 使用QQ和WX快登之后的请求
	public static final int QUICK_LOGIN_ERR = -6;
	
	/**
	 * REFRESH_YWKEY_ERR ends the negative sequence -1 to -7. NOT_LOGIN and REFRESHTOKEN_EXPIRE
	 * both use -1, so the number alone does not tell them apart.
	 */
	public static final int REFRESH_YWKEY_ERR = -7;

	// QQ登录最基本权限
	public final static String QQ_LOGIN_SCOPE = "get_simple_userinfo";
	// WX登录最基本权限
	public final static String WX_LOGIN_SCOPE = "snsapi_userinfo";
	// WX登录STATE标识
	public final static String WX_LOGIN_STATE = "qq_reader_wx_login";

	// 登录成功
	public static final String LOGIN_SUCCESS = "loginSuccess";

	// 登录相关广播
	public static final String WX_LOGIN_ACTION = "com.qq.reader.wxlogin";
	public static final String WX_LOGIN_CODE_ACTION = "com.qq.reader.wxlogin.code";
	public static final String BROADCASTRECEIVER_LOGIN_GET_PROFILE = "com.qq.reader.login.getprofile";
	/**
	 * LoginInterceptor sends this action when a protected page is opened while logged out.
	 */
	public static final String BROADCASTRECEIVER_COOP_SDK_LOGIN = "com.qq.reader.login.coopsdk";
	/**
	 * Receivers match these broadcasts by the exact action text, not by the constant name.
	 */
	public static final String LOGIN_OK_BROADCAST = "com.qq.reader.loginok";
	public static final String LOGOUT_BROADCAST = "com.qq.reader.loginout";

	// 获取昵称失败错误码
	public static final int USERINFO_GET_ERROR = -1;
	/**
	 * -1 and -2 repeat values from the login error codes above, so a userinfo code must be read in
	 * its own context.
	 */
	public static final int USERINFO_JSON_ERROR = -2;
	public static final int USERINFO_NETWORK_ERROR = -19997;
	public static final int USERINFO_GET_ERROR_TIMES = -9876;
	// 登录页显示标识（快登还是other）
	public static final String DISPLAY_LOGIN_TYPE = "display_login_type";

	public static final String QQ_LOGIN_PWD = "qq_login_pwd";

	/**
	 * The key text is "login_qq", not the constant's name; it is the text that must match wherever
	 * the key is read back.
	 */
	public static final String LOGIN_ACCOUNT = "login_qq";

	public static final String LOGIN_PWD = "login_password";

	/** 数字验证码 **/
	public static final String LOGIN_IMGVALIDATECODE = "login_imgValidateCode";

	public static final String LOGIN_SESSIONKEY = "login_sessionkey";

	// 登录相关变量
	// 走登录页直接登录
	public static final int LOGIN_OTHER = 10;
	// 走快登页QQ登录
	public static final int LOGIN_QQ = 1;
	// 走快登页WX登录
	public static final int LOGIN_WX = 2;
	// 自动重登
	public static final int LOGIN_REFRESHTOKEN = 3;
	
	//起点用户登录
	public static final int LOGIN_QIDIAN = 50;

	public static final String IS_QUICK_LOGIN = "is_quick_login";

	public static final String QQ_QUICK_LOGIN = "qq_quick_login";

	// 登录显示
	public static final int DISPLAY_QQ = 1;
	/**
	 * DISPLAY_QQ and DISPLAY_WX reuse the numbers 1 and 2 that LOGIN_QQ and LOGIN_WX use for a
	 * different purpose.
	 */
	public static final int DISPLAY_WX = 2;
	public static final int DISPLAY_DEFAULT = 3;
	public static final int DISPLAY_OTHER = 4;

	public static final String QQ_LOGIN_UIN = "qq_login_uin";

	public static final String LOGIN_TYPE_QQ = "qq";
	public static final String LOGIN_TYPE_WX = "wx";
	public static final String LOGIN_TYPE_OTHER = "other";
	
	public static final String ACTION_HWID_ACCOUNT_REMOVE = "com.huawei.hwid.ACTION_REMOVE_ACCOUNT";

	public static final String ACTION_HEAD_PIC_CHANGE = "com.huawei.hwid.ACTION_HEAD_PIC_CHANGE";
	public static String VIVO_APPID = "YOUR_VIVO_APPID";
	public static String VIVO_APPKEY = "YOUR_VIVO_APPKEY";
}
