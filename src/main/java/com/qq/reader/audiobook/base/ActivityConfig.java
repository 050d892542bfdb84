package com.qq.reader.audiobook.base;

/**
 * 用于配置activity的状态等
 */

public interface ActivityConfig {

    /**
     * Default status type is immersive (1); a getStatusType implementation can return it when a
     * page needs nothing special.
     */
    int STATUS_DEFAULT = 0;
    int STATUS_IMMERSE = 1;
    int STATUS_TRANSLUCENT = 2;
    int DEFAULT_STATUS_TYPE = STATUS_IMMERSE;

    /**
     *自定义statusType字段的赋值，主要有
     * STATUS_DEFAULT 这个页面不需要设置状态栏
     * STATUS_IMMERSE 这个页面需要设置沉浸式状态栏
     * STATUS_TRANSLUCENT 这个页面需要设置状态栏高度空间
     *
     * @return int statusType
     */
    int getStatusType();

    /**
     *自定义isHomeAsUpEnabled的赋值，用于判断标题栏返回键是否显示（ActionBar的状态）
     *
     * @return boolean 如果标题栏点击图标用于回退，那么应该设为true
     */
    boolean isHomeAsUpEnabled();

}
