/*
 * Integer codes for where an app download was started, from ad list and landing pages through
 * dialogs, splash gestures and end cards. Positive codes run from 1 to 20, and NETWORK_CHANGE
 * alone is negative at -1.
 */
package com.huawei.openalliance.ad.constant;

public interface AppDownloadSource {
    int NETWORK_CHANGE = -1;
    int AD_LIST_PAGE = 1;
    int LANDING_PAGE = 2;
    int APP_MARKET = 3;
    int H5_DOWNLOAD = 4;
    int DOWNLOAD_AREA = 5;
    int DOWNLOAD_INTERFACE = 6;
    int AD_CONTENT = 7;
    int CONFIRM_DIALOG_OPEN = 8;
    int LINKED_FULLSCRREN = 9;
    int LINKED_BANNER = 10;
    int LINKED_NATIVE_VIEW = 11;
    int AD_CONTENT_INTERFACE = 12;
    int JS_SDK_INTERFACE = 13;
    int JS_SDK_COMPONENT = 14;
    int LAND_PAGE_AUTO_DOWNLOAD = 15;
    int DOWNLOAD_PROMPT_DIALOG = 16;
    int SPLASH_PRO_BUTTON = 17;
    int SPLASH_SWIPE = 18;
    int SPLASH_TWIST = 19;

    int END_CARD = 20;
}
