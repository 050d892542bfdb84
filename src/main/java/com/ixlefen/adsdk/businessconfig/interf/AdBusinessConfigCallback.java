package com.ixlefen.adsdk.businessconfig.interf;

import ad.logic.callback.AdRuleCallback;

/**
 * Business rule of an ad position; onSuccess gets null when the position has no usable rule.
 */
public interface AdBusinessConfigCallback extends AdRuleCallback {
}
