/*
 * Holds a cached ad layout together with its display report wrapper.
 */
package com.qq.reader.module.readpage.externalad;

import com.ixlefen.cooperate.adsdk.model.AdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

public class CacheExteronalAdBean {
    /**本地缓存的广告布局*/
    public AdLayout mAdLayout;
    /**广告展示缓存 */
    public AdShowReportWrapper mAdShowReportWrapper;
}
