package com.ixlefen.cooperate.provider;

public final class R {

    public static final class string {
    /**
     * Resource id of the app_name string. It must equal the id the app's resources assign to it.
     */
    public static final int app_name = 2131689648;
    }
}
