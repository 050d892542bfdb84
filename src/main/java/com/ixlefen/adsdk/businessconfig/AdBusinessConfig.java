package com.ixlefen.adsdk.businessconfig;

import ad.logic.AdRuleLogic;

import com.ixlefen.adsdk.businessconfig.interf.AdBusinessConfigCallback;

/**
 * Business rule (first strategy's rule) of an ad position, read through AdRuleLogic.
 */
public class AdBusinessConfig {

    public static void getBusinessConfig(long adPositionId, AdBusinessConfigCallback callback) {
        AdRuleLogic.fetchAdRule(adPositionId, callback);
    }
}
