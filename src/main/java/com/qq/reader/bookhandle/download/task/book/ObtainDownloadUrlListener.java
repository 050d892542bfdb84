/*
 * Callbacks for a download-URL request, with one method for each outcome (success, purchase
 * needed, failure), each given the result object.
 */
package com.qq.reader.bookhandle.download.task.book;

import android.content.Context;

public interface ObtainDownloadUrlListener {
	
	public Context getContext();
	public void getDownloadUrlSuccess(ObtainDownloadUrlResult result) ;
	
	public void getDownloadUrlNeedBuy(ObtainDownloadUrlResult result) ;
	
	public void getDownloadUrlFailed(ObtainDownloadUrlResult result) ;
	
}
