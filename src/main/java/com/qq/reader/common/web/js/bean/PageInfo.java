/*
 * Describes a page to open as an integer load type plus a URL, both set in the constructor and
 * readable through public fields or getters.
 */
package com.qq.reader.common.web.js.bean;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * 打开新页面的信息封装
 * <p>
 */

public class PageInfo extends BaseBean {
    public int loadType;
    public String url;

    public PageInfo(int loadType, String url) {
        this.loadType = loadType;
        this.url = url;
    }

    public int getLoadType() {
        return loadType;
    }

    public String getUrl() {
        return url;
    }
}
