/*
 * Receives skin download events: preparation, completion with a Bundle, success with a path, or
 * failure message.
 */
package skin.callback;

import android.os.Bundle;

public interface SkinDownloadCallback {
    /**
     * 下载完成
     */
    void onDownloaded(Bundle bundle);

    /**
     * 准备下载皮肤
     */
    void onPrepared();

    /**
     * 下载成功
     */
    void onDownloadSucceeded(String skinPath);

    /**
     * 皮肤下载失败
     */
    void onDownloadFailed(String errorMsg);
}
