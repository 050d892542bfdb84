/*
 * Looks up advertisements by position id through the AdvertisementHandle singleton and reports
 * red-point and new-tip state for them. The check methods treat the first ad at a position as
 * active when its state is 1. When asked, they reset that state to 0 and save it with updateAdv,
 * so a later check returns false. New-tip flags live in CommonConfig under an integer slot. An
 * AdvInfo is mapped to its slot through its ad type, a plain String through a separate table, and
 * anything not listed maps to -1.
 */
package com.qq.reader.adv.manager;

import app.adv.service.AdvInfo;
import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;

import java.util.List;

public class AdvertisementRedPointHandler {
    private static final int ADV_NEW_TIP_POSITION_SHOW_ON_MYPLACE = 1;
    private static final int SKIN_LIST_UPDATE_NEW_TIP_POS = 2;

    /**
     * Returns true when the first ad at the position has state 1. With isCheckState true it also
     * consumes that state, so two calls in a row give true and then false.
     */
    public static boolean checkDiscoveryMonthlyPackageAdv(boolean isCheckState) {
        List<AdvInfo> advertisements = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).getAllAdvByPostion("102736");
        if (advertisements != null && advertisements.size() > 0) {
            AdvInfo adv = advertisements.get(0);
            if (adv != null && adv.getAdvState() == 1) {
                if (isCheckState) {
                    adv.setAdvState(0);
                    AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).updateAdv(adv, false);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first ad at this position whatever its state, or null when the list is null or
     * empty.
     */
    public static AdvInfo getTodayMissionReddotAd() {
        List<AdvInfo> adsOfToadyReddot = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).getAllAdvByPostion("102857");
        if (adsOfToadyReddot == null || adsOfToadyReddot.size() <= 0) {
            return null;
        }
        AdvInfo advTodayReddot = adsOfToadyReddot.get(0);
        if (advTodayReddot != null) {
            return advTodayReddot;
        }
        return null;
    }

    public static boolean checkListenZoneTip(boolean isCheckState) {
        List<AdvInfo> advertisements = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).getAllAdvByPostion("102857");
        if (advertisements != null && advertisements.size() > 0) {
            AdvInfo adv = advertisements.get(0);
            if (adv != null && adv.getAdvState() == 1) {
                if (isCheckState) {
                    adv.setAdvState(0);
                    AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).updateAdv(adv, false);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Uses getAdvByPostion rather than getAllAdvByPostion, and hands back the first ad only when
     * its state is 1. It never changes that state.
     */
    public static AdvInfo getProfileMonthlyAdv() {
        List<AdvInfo> advertisements = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).getAdvByPostion("102762");
        if (advertisements != null && advertisements.size() > 0) {
            AdvInfo adv = advertisements.get(0);
            if (adv != null && adv.getAdvState() == 1) {
                return adv;
            }
        }
        return null;
    }

    public static AdvInfo getProfileTextAdv() {
        return getProfileTextAdv(0);
    }

    /**
     * Cycles through the ads at this position: with three ads, index 5 gives 5 % 3 = 2, the third
     * ad. The index must not be negative, because Java's remainder keeps the sign and get would
     * then receive a negative position.
     */
    public static AdvInfo getProfileTextAdv(int index) {
        List<AdvInfo> advertisements = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).getAllAdvByPostion("102713");
        if (advertisements == null || advertisements.size() <= 0) {
            return null;
        }
        int len = advertisements.size();
        AdvInfo adv = advertisements.get(index % len);
        if (adv != null) {
            return adv;
        }
        return null;
    }

    /**
     * Only TYPE_SKIN_LIST_UPDATE is listed here, as slot 2; every other string maps to -1.
     */
    private static int getNonAdvNewTipPosByType(String advtype) {
        if ("TYPE_SKIN_LIST_UPDATE".equals(advtype)) {
            return 2;
        }
        return -1;
    }

    private static int getAdvNewTipPosByType(String advtype) {
        if ("102713".equals(advtype)) {
            return 1;
        }
        return -1;
    }

    /**
     * Accepts either an AdvInfo or a String. Null or any other type reads as false without
     * touching CommonConfig.
     */
    public static boolean getAdvNewTipState(Object adv) {
        if (adv == null) {
            return false;
        }
        if (adv instanceof AdvInfo) {
            return CommonConfig.getAdvNewTipConfig(getAdvNewTipPosByType(((AdvInfo) adv).getAdvType()));
        }
        if (adv instanceof String) {
            return CommonConfig.getAdvNewTipConfig(getNonAdvNewTipPosByType((String) adv));
        }
        return false;
    }

    /**
     * Writes through the same slot mapping as getAdvNewTipState, so a flag set here is read back
     * there. Null and other types are ignored.
     */
    public static void setAdvNewTipState(Object adv, boolean isOn) {
        if (adv != null) {
            if (adv instanceof AdvInfo) {
                CommonConfig.setAdvNewTipConfig(getAdvNewTipPosByType(((AdvInfo) adv).getAdvType()), isOn);
            }
            if (adv instanceof String) {
                CommonConfig.setAdvNewTipConfig(getNonAdvNewTipPosByType((String) adv), isOn);
            }
        }
    }
}
