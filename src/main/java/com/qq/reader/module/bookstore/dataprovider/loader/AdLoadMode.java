/*
 * Modes that decide whether loadDataWithExternalAd inserts a loaded ad: always, not when the
 * source is empty, or not when it is shorter than adIndex.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

public interface AdLoadMode {

    /**
     * 一般模式：外部广告加载成功时始终插入。
     */
    int AD_LOAD_MODE_NORMAL = 0;

    /**
     * 数据源为空时不插入外部广告。
     */
    int AD_LOAD_MODE_NO_AD_BY_SOURCE_EMPTY = 1;

    /**
     * 数据源数量小于 adIndex 时不插入外部广告。
     */
    int AD_LOAD_MODE_NO_AD_BY_SOURCE_NOT_ENOUGH = 2;

}
