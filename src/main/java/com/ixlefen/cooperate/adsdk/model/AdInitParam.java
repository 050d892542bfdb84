package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * Parameters handed to every platform manager when the ad managers are initialised
 * (IAdManager.initAllManager -> AbsAdManager.updateInitParam). It carries nothing the managers
 * in this tree read; the platform managers loaded from the plugin read their own extras.
 */
public class AdInitParam extends BaseBean {
}
