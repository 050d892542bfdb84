/*
 * Mutable holder of three plain strings with no checks on their values. The no-argument
 * constructor leaves every field null until its setter is called, while the other constructor sets
 * all three in the order method, param, max age.
 */
package com.qq.reader.web.offline.request;

/**
 * 离线网络请求过程信息,包括回调方法、回调参数、使用缓存时间
 */
public class OfflineRequestInfo {

	private String callbackMethod;
	private String callbackParam;
	/**
	 * Kept as a String, so any parsing into a duration is left to whoever reads it.
	 */
	private String cacheMaxage;
	
	public OfflineRequestInfo(){
		super();
	}
	
	public OfflineRequestInfo(String callbackMethod, String callbackParam,
			String cacheMaxage) {
		super();
		this.callbackMethod = callbackMethod;
		this.callbackParam = callbackParam;
		this.cacheMaxage = cacheMaxage;
	}
	
	public String getCallbackMethod() {
		return callbackMethod;
	}
	public void setCallbackMethod(String callbackMethod) {
		this.callbackMethod = callbackMethod;
	}
	public String getCallbackParam() {
		return callbackParam;
	}
	public void setCallbackParam(String callbackParam) {
		this.callbackParam = callbackParam;
	}
	public String getCacheMaxage() {
		return cacheMaxage;
	}
	public void setCacheMaxage(String cacheMaxage) {
		this.cacheMaxage = cacheMaxage;
	}
}
