/*
 * Synchronous task base: run returns an InputStream directly, with the URL kept in mUrl.
 */
package com.qq.reader.core.readertask.tasks;

import java.io.InputStream;

public abstract class ReaderNetSyncTask {
	public String mUrl;

	public abstract InputStream run();
}
