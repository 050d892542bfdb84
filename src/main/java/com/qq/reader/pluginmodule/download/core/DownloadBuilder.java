/*
 * Collects URL, target file path, name and expected size through chainable setters, then passes
 * them to the shared DownloadManager singleton.
 */
package com.qq.reader.pluginmodule.download.core;

public class DownloadBuilder {

	private String mUrl;
	private String mPath;
	private String mName;
	private long mSize;

	public DownloadBuilder() {
	}
	
	/**
	 * 下载的链接地址
	 *
	 * @return
	 */
	public DownloadBuilder setUrl(String url) {
		this.mUrl = url;
		return this;
	}

	/**
	 * 文件存放路径
	 *
	 * @return
	 */
	public DownloadBuilder setPath(String path) {
		this.mPath = path;
		return this;
	}

	/**
	 * 下载文件名称
	 *
	 * @return
	 */
	public DownloadBuilder setName(String name) {
		this.mName = name;
		return this;
	}

	/**
	 * 下载文件大小
	 *
	 * @return
	 */
	public DownloadBuilder setSize(long size) {
		this.mSize = size;
		return this;
	}

	/**
	 * Returns the singleton itself rather than a new manager, so each build replaces the info that
	 * the next start call will download.
	 */
	public DownloadManager build() {
		DownloadManager instance = DownloadManager.getInstance();
		instance.init(mUrl, mPath, mName, mSize);
		return instance;
	}
}
