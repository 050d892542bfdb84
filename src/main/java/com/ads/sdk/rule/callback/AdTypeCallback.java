package com.ads.sdk.rule.callback;

import ad.logic.callback.AdLogicCallback;

/**
 * 广告类型回调（AdRuleLogic.fetchAdType 的结果：1 无，2 / 3 按广告位规则）
 */
public interface AdTypeCallback<E> extends AdLogicCallback<E> {
}
