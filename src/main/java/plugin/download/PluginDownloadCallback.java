package plugin.download;

/**
 * 插件下载状态回调
 */
public interface PluginDownloadCallback {

    /**
     * 下载前的准备
     */
    void onPreparing();

    /**
     * 下载开始
     */
    void onStarted();

    /**
     * 下载中
     *
     * @param progress 当前进度
     */
    void onProgressChanged(float progress);


    /**
     * 下载完成前
     */
    void onBeforeFinish();

    /**
     * 下载成功
     */
    void onSuccess();

    /**
     * 下载错误
     *
     * @param errorMessage 错误信息
     */
    void onError(String errorMessage);


    /**
     * 连接中断
     */
    void onConnectionFailed(String exception);


    /**
     * 下载失败
     */
    void onDownloadFailed();

    /**
     * 下载暂停
     *
     * @param progress 当前进度
     */
    void onPaused(float progress);

    /**
     * 下载校验失败
     */
    void onVerifyFailed();

    /**
     * 等待下载
     */
    void onWaiting();
}
