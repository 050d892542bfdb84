/*
 * Exposes CloudModuleProxy as a routed service at /cloudProxy/service. initialize must come first;
 * before it, and after release, every call does nothing. Book calls wrap the id and path in a
 * BookTing and pass no reader core.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.talmero.model.BookTing;
import com.qq.reader.service.cloudProxy.ICloudProxyService;

@Route(path = "/cloudProxy/service")
public class CloudProxyService implements ICloudProxyService {
	private CloudModuleProxy mCloudProxy;

	/**
	 * Left empty; the proxy is built in initialize, which also takes the handler.
	 */
	@Override
	public void init(Context context) {
	}

	@Override
	public void initialize(Context context,Handler handler) {
		mCloudProxy = new CloudModuleProxy(context,handler);
	}

	@Override
	public void doCloudSynCommitBook(long bookId, String localPath,Object mark) {
		if (mCloudProxy != null){
			BookTing mBook = new BookTing(bookId,localPath);
			mCloudProxy.doCloudSynCommitBook(null, mBook, mark);
		}
	}

	@Override
	public void doCloudSynUpdateBook(long bookId, String localPath,Object mark) {
		if (mCloudProxy != null){
			BookTing mBook = new BookTing(bookId,localPath);
			mCloudProxy.doCloudSynUpdateBook(null, mBook, mark);
		}
	}

	@Override
	public void initCurCloudTag(Object mark) {
		// Passes no reader core or book, so a hard-cover mark always converts to chapter 1 with
		// offset -1.
		if (mCloudProxy != null)
			mCloudProxy.initCurCloudTag(null, null, mark);
	}

	@Override
	public void release() {
		// After release, calls do nothing until initialize runs again.
		if (mCloudProxy != null){
			mCloudProxy.release();
			mCloudProxy = null;
		}
	}
}
