/*
 * Holds how a tapped ad is handled: the URL to open, a deep link, and integer codes for the click
 * type and the download type. It only stores and returns these values; the code that reads the
 * codes decides what they mean.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvActionBean;

import java.io.Serializable;

public class AdvActionBean extends BaseBean implements Serializable, IAdvActionBean {

    /**
     * Both URLs stay null until they are set, and clickType and downloadType start at 0 because
     * int fields default to zero.
     */
    public String clickUrl;//点击时的打开Url
    public String deeplinkUrl;//深度链接
    public int clickType;//点击类型
    public int downloadType;//下载类型
    @Override
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @Override
    public int getClickType() {
        return clickType;
    }

    @Override
    public int getDownloadType() {
        return downloadType;
    }

    @Override
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    @Override
    public String toString() {
        return "AdvActionBean{" +
                "clickUrl='" + clickUrl + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                ", clickType=" + clickType +
                ", downloadType=" + downloadType +
                '}';
    }
}
