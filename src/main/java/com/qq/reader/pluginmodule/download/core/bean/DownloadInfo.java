package com.qq.reader.pluginmodule.download.core.bean;

/**
 * One download: the source url, the directory (path) and file name to write, the expected total
 * length, the last state code (256 not started, 257 start, 258 progress, 259 pause, 261 cancel,
 * 263 finish, 264 error, 272 destroy) and the percentage done.
 */
public class DownloadInfo {
    private String url;
    private String path;
    private String name;
    private int totalLength;
    private int status = 256;
    private float percentage;

    /** resets the state before a (re)start; the target and size are kept */
    public void init() {
        status = 256;
        percentage = 0f;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSaveDir() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return name;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public int getTotalSize() {
        return totalLength;
    }

    public void setTotalSize(int totalSize) {
        this.totalLength = totalSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public float getProgress() {
        return percentage;
    }

    public void setProgress(float progress) {
        this.percentage = progress;
    }
}
