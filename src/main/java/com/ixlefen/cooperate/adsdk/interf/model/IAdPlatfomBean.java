/*
 * Platform entry of the config response, with an int id and a string app id.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

public interface IAdPlatfomBean {

    public int getId();

    public void setId(int id);

    public String getAppId();

    public void setAppId(String appId);

}
