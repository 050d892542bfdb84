/*
 * Receives download progress as an int, then a finish flag with a key.
 */
package app.update.cache;

public interface ApkDownloadListener {
	public void onProgress(int i);
	public void onFinished(boolean i,String key);
}
