/*
 * Holds ad position keys chosen by build flavor when the class loads. The primary and secondary
 * keys stay null on any flavor the static block does not match.
 */
package app.adv.service;

import com.qq.reader.common.utils.FlavorUtils;

public class AdvPositionIds {
    public static String primaryPosId;
    public static String secondaryPosId;
    /**
     * Initialised before tertiaryPosId, which copies it once; reassigning it later leaves
     * tertiaryPosId unchanged.
     */
    public static String defaultPosId = FlavorUtils.isVivo() ? "103766" : "103615";
    /** The third flavor-dependent key in the ad request: the default position. */
    public static String tertiaryPosId = defaultPosId;

    static {
        if(FlavorUtils.isOPPO()) {
            primaryPosId = "104300";
            secondaryPosId = "103751";
        } else if(FlavorUtils.isHuaWei()){
            primaryPosId = "104186";
            secondaryPosId = "103750";
        }
    }

}
