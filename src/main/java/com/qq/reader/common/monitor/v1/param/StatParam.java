package com.qq.reader.common.monitor.v1.param;

/**
 * The page statistics events are reported for (its name, e.g. a store category page).
 */
public class StatParam {

    private final String pageName;

    public StatParam(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
