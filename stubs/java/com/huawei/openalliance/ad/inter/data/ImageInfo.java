package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * One image of a native ad.
 */
public class ImageInfo {
    private String url;
    private int width;
    private int height;
    private String sha256;
    private boolean checkSha256;

    public ImageInfo() {
    }

    public ImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSha256() {
        return sha256;
    }

    public boolean isCheckSha256() {
        return checkSha256;
    }
}
