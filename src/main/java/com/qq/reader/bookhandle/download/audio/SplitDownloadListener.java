/*
 * Callbacks a split download uses to report saved sizes, progress with speed, state changes, and
 * finished or unfinished results carried in a Bundle.
 */
package com.qq.reader.bookhandle.download.audio;

import android.os.Bundle;

public interface SplitDownloadListener {

	void saveParam(long fileSize, long downloadSize);

	void onUnFinish(int type, Bundle data);

	void onFinish(int type, Bundle data);

	boolean onDownloading(Bundle data, long downloadSize, long speed);

	void handleState(int state);

}
