package com.huawei.updatesdk.service.otaupdate;

/**
 * Stand-in for the Huawei AppGallery update SDK (UpdateSdkAPI), which no registry serves. There is no app market on
 * this host: every check answers "no update" (status NO_UPGRADE_INFO) on the main thread.
 */
public final class UpdateStatusCode {
    public static final int DUAL_APP = 0;
    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;
    public static final int MARKET_NOT_INSTALLED = 8;

    private UpdateStatusCode() {
    }
}
