package app.facade;

public final class RequestCodes {
    /**
     * This is not the code showHwPage handles; that one checks 10005.
     */
    public static final Integer REQUEST_CODE = 3;
}
