/*
 * Collects url, path, name and maxSize through chained setters; build() copies them into the
 * DownloadHelper singleton's pending info and returns that helper, on which startDownload must
 * then be called.
 */
package plugin.download2;

/**
 * 下载参数构建
 */
public class DownloadRequestBuilder {

    public String url;
    public String path;
    public String name;
    public long maxSize;

    public DownloadRequestBuilder() {
    }

    public DownloadRequestBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public DownloadRequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public DownloadHelper build() {
        DownloadHelper helper = DownloadHelper.getInstance();
        helper.setDownloadInfo(url, path, name, maxSize);
        return helper;
    }
}
