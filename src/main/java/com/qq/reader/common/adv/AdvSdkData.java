/*
 * Carries one loaded ad's display content (image and its size, title, description, button text,
 * logo) plus a validity flag. It is what AdvSdkCallBack.onAdSuccess receives and what
 * IUniqueAdvManager.getAdvData returns. The fields are public, so they can be written directly as
 * well as through the setters.
 */
package com.qq.reader.common.adv;

/**
 * @描述: 广告数据载体
 * @可以做出的改变: 新增或删除属性
 */
public class AdvSdkData {
    public int    advImageSize;
    public String advImageUrl;
    public String advTitle;
    public String advDesc;
    public String clickButtonText;
    /**
     * Defaults to false, so a new instance counts as invalid until setAdValid(true) is called or
     * the field is set.
     */
    public boolean isAdValid;
    public String logoUrl;

    public String getAdvDesc() {
        return advDesc;
    }

    public int getAdvImageSize() {
        return advImageSize;
    }

    public String getAdvImageUrl() {
        return advImageUrl;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public String getClickButtonText() {
        return clickButtonText;
    }

    public boolean isAdValid() {
        return isAdValid;
    }

    public void setAdValid(boolean adValid) {
        isAdValid = adValid;
    }

    public void setAdvDesc(String advDesc) {
        this.advDesc = advDesc;
    }

    public void setAdvImageSize(int advImageSize) {
        this.advImageSize = advImageSize;
    }

    public void setAdvImageUrl(String advImageUrl) {
        this.advImageUrl = advImageUrl;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public void setClickButtonText(String clickButtonText) {
        this.clickButtonText = clickButtonText;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
