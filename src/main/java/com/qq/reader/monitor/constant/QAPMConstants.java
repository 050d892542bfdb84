/*
 * Holds the QAPM app key and user ID as public string constants.
 */
package com.qq.reader.monitor.constant;

public class QAPMConstants {

    /** app key*/
    public static final String APP_KEY = "YOUR_QAPM_APP_KEY";

    /** 用户 ID*/
    public static final String USER_ID = "YOUR_QAPM_USER_ID";

}
