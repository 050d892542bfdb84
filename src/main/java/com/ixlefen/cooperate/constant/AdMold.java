package com.ixlefen.cooperate.constant;

/**
 * 广告模式
 */
public interface AdMold {
    /**
     * 自投模式
     */
    int AD_MOLD_ZT =1;
    /**
     * 业务方模式
     */
    int AD_MOLD_BUSINESS = 2;
}
