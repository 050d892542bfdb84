package com.qq.reader.core.imageloader.core;

/**
 * An item whose cover can be cached: the local cache path and the URI it is loaded from.
 */
public interface IImageCacheAble {

	String getImagePath();

	String getImageURI();
}
