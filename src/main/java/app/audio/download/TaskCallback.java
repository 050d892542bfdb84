package app.audio.download;

import android.os.Bundle;

public interface TaskCallback {
    /**
     * 下载结果回调
     */
    void onResult(int code, Bundle param);

    /**
     * 错误码回调
     */
    void onErrorCode(int errorCode);

    /**
     * 下载进度
     *
     * @param total
     * @param downloadedSize
     */
    void onProgress(long total, long downloadedSize);

    /**
     * @param status 0 表示下载完成，其它为错误码
     * @param param  可能为空，注意判空
     */
    void onStatus(int status, Bundle param);

    /**
     * 头信息回调，带已下载大小和总大小
     *
     * @param param
     */
    boolean onHeaderInfo(Bundle param, long downloadSize, long totalSize);
}
