package com.ixlefen.paylibraryunit;

import pay.sdk.PayApi2;

/**
 * The pay SDK entry under the name the app's pay bridge uses; launching and contract cancelling are
 * PayApi2's.
 */
public class YWPayApi extends PayApi2 {

    /** 0 = test environment, 1 = release; other values fall back to 0. */
    public static void setEnv(int env) {
        setYwEnv(env);
    }

    public static int getYwEnv() {
        return ywEnv;
    }

    public static void setLogEnable(boolean enable) {
        setLogEnabled(enable);
    }
}
