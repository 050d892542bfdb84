/*
 * Integer codes for the HUAWEI sign-in flow: REQUEST_ values from 1000 to 1005, LOGIN_ERROR_ and
 * connect-error values from 10000 to 10016, USER_ values from 10007 to 10015, and USERINFO_ values
 * from -1 to -4. The value 1000 also appears as AbsLoginHelper.FAILCODE_HTTP_400, so which set a
 * code belongs to depends on where it arrives.
 */
package com.qq.reader.common.login;

public class CoopLoginConstant {
    // HUAWEI
    public static final int REQUEST_HMS_RESOLVE_ERROR = 1000;
    public static final int REQUEST_SIGN_IN_UNLOGIN = 1002;
    public static final int REQUEST_SIGN_IN_AUTH = 1003;
    public static final int REQUEST_SIGN_IN_CHECK_PASSWORD = 1005;
    public static final int LOGIN_ERROR_HUAWEIAPICLIENT_NOT_CONNECT = 10001;
    public static final int LOGIN_ERROR_SIGN_IN_UNLOGIN = 10002;
    public static final int LOGIN_ERROR_SIGN_IN_AUTH = 10003;
    public static final int LOGIN_ERROR_REQUEST_SIGN_IN_CHECK_PASSWORD = 10004;
    public static final int LOGIN_ERROR_NETWORK_ERROR = 10005;
    public static final int LOGIN_ERROR_OTHER_ERROR = 10006;
    public static final int LOGIN_ERROR_HMS_ERROR = 10016;
    public static final int HUAWEIAPICLIENT_CONNECT_ERROR = 10000;

    /**
     * USER_ codes fill 10007 to 10015, between LOGIN_ERROR_OTHER_ERROR and LOGIN_ERROR_HMS_ERROR,
     * so no two constants in the 10000 range share a value.
     */
    public static final int USER_LOGIN_ERROR = 10007;
    public static final int USER_SIGN_IN_AUTH_ERROR = 10008;
    public static final int USER_NOT_SIGN_IN_AUTH = 10009;
    public static final int USER_SIGN_IN_ERROR = 10010;
    public static final int USER_RESOLVE_ERROR_CANCEL = 10011;
    public static final int USER_INTERNAL_ERROR = 10012;
    public static final int USER_UNKNOW_CODE = 10013;
    public static final int USER_RESOLVE_ERROR_EREOR = 10014;
    public static final int USER_NOT_GET_USERINFO = 10015;
    /**
     * These are negative, so they cannot match any of the positive codes above.
     */
    public static final int USERINFO_GET_ERROR = -1;
    public static final int USERINFO_JSON_ERROR = -2;
    public static final int USERINFO_NETWORK_ERROR = -3;
    public static final int USERINFO_TOKEN_ERROR = -4;
}
