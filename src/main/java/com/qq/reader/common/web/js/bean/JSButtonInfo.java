/*
 * Describes a button for the JS layer by its position, type, content and callback string. The
 * constructor sets all four values and the getters read them back, though the fields are also
 * public and can be changed directly.
 */
package com.qq.reader.common.web.js.bean;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * 用于js层的回调方法
 */

public class JSButtonInfo extends BaseBean {
    public String position;
    public String type;
    public String content;
    public String callback;

    public JSButtonInfo(String position, String type, String content, String callback) {
        this.position = position;
        this.type = type;
        this.content = content;
        this.callback = callback;
    }

    public String getPosition() {
        return this.position;
    }

    public String getType() {
        return this.type;
    }

    public String getContent() {
        return this.content;
    }

    public String getCallback() {
        return this.callback;
    }
}
