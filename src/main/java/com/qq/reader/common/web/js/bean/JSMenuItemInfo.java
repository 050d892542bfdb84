/*
 * Describes a menu item for the JS layer by its text, icon and callback string. All three are set
 * in the constructor and read through getters or the public fields.
 */
package com.qq.reader.common.web.js.bean;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * 用于js层的回调方法
 * <p>
 */

public class JSMenuItemInfo extends BaseBean {
    public String text;
    public String icon;
    public String callback;

    public JSMenuItemInfo(String text, String icon, String callback) {
        this.text = text;
        this.icon = icon;
        this.callback = callback;
    }

    public String getText() {
        return this.text;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getCallback() {
        return this.callback;
    }
}
