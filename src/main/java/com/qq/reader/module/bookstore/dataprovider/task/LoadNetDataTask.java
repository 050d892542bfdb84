/*
 * A network request task whose HTTP method, content type and body are public fields with setters,
 * returned through the overridden getters; by default it is a GET with no body.
 */
package com.qq.reader.module.bookstore.dataprovider.task;

import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class LoadNetDataTask extends ReaderProtocolJSONTask {
	/**
	 * ReaderDataTask calls all three setters from the provider before queueing, so these defaults
	 * are replaced there.
	 */
	public String requestMethod = "GET";

	// 默认content内容编码
	public String contentType = "application/text";

	public String requestContent = null;

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public String getRequestContent() {
		return requestContent;
	}

	@Override
	public String getRequestMethod() {
		return requestMethod;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setRequestContent(String requestContent) {
		this.requestContent = requestContent;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}
}
