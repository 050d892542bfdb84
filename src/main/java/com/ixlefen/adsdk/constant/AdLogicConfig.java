package com.ixlefen.adsdk.constant;

import ad.config.AdConfigPrefs;

/**
 * Ad placement settings of the reader page, as stored in AdConfigPrefs.
 */
public class AdLogicConfig {

    /** Pages between two inserted page ads; 0 when not configured. */
    public static int getAdConfigDataInsertPageSpan() {
        return AdConfigPrefs.getInsertPageSpan();
    }

    public static int getAdConfigDataPageLocation() {
        return AdConfigPrefs.getPageLocation();
    }

    public static int getAdConfigDataParagraphLocation() {
        return AdConfigPrefs.getParagraphLocation();
    }

    public static int getAdPayInfoViewChapterNum() {
        return AdConfigPrefs.getPayInfoViewChapterNum();
    }

    public static boolean getShowAllAdv() {
        return AdConfigPrefs.isShowAllAdv();
    }

    public static void setAdConfigDataMenuLocalLastShowDay(String day) {
        AdConfigPrefs.setMenuLocalLastShowDay(day);
    }
}
