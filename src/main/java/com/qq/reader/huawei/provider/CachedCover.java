package com.qq.reader.huawei.provider;

/**
 * A book cover kept by the global search provider: the scaled image as bytes and its size (as
 * text, the way the search result columns carry it).
 */
public class CachedCover {
    public byte[] bytes;
    public String width;
    public String height;
}
