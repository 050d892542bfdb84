package com.ixlefen.cooperate.adsdk.interf;

/**
 * 广告位业务规则回调，rule 为第一个策略的 rule 字段，没有时为 null
 */
public interface IAdBusinessConfig {

    void onSuccess(String rule);
}
