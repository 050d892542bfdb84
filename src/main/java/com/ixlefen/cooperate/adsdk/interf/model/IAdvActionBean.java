/*
 * Click behaviour of an ad: an int click type, a click URL, a deeplink URL and an int download
 * type.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

public interface IAdvActionBean {

	int getClickType();

	void setClickType(int clickType);

	String getClickUrl();

	void setClickUrl(String clickUrl);

	String getDeeplinkUrl();

	void setDeeplinkUrl(String deeplinkUrl);

	int getDownloadType();

	void setDownloadType(int downloadType);
}
