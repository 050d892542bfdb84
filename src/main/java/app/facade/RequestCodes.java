package app.facade;

public final class RequestCodes {
    /**
     * This is not the code showHwPage handles; that one checks 10005.
     */
    public static final Integer REQUEST_CODE = 3;

    /**
     * Server environment of this (release) build: HttpDebugConfig treats 0 and 1 as the
     * development/test environments, so 2 is the production one.
     */
    public static final int DEFAULT_ENV_TYPE = 2;
}
