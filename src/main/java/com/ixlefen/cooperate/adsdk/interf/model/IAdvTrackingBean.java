/*
 * One tracking entry: an int event type with an array of URLs.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

public interface IAdvTrackingBean {

	void setEventType(int eventType);

	int getEventType();

	void setUrls(String[] urls);
	
	String[] getUrls();
}
