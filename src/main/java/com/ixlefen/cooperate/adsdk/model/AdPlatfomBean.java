package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdPlatfomBean;

import java.io.Serializable;

/**
 * One ad platform of the config response: platform id and the app id registered with it.
 */
public class AdPlatfomBean extends BaseBean implements Serializable, IAdPlatfomBean {
    public int id;
    public String appId;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "AdPlatfomBean{id:" + id + ", appId:" + appId + '}';
    }
}
