package com.qq.reader.core.imageloader.core;

import android.content.Context;

import com.qq.reader.core.imageloader.cache.disc.DiskCache;
import com.qq.reader.core.imageloader.cache.disc.impl.ext.LruDiscCache;
import com.qq.reader.core.imageloader.cache.disc.naming.FileNameGenerator;
import com.qq.reader.core.imageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;
import java.io.IOException;

/**
 * Default parts for the image loader configuration and the app's disk caches.
 */
public class DefaultConfigurationFactory {

	public static FileNameGenerator createFileNameGenerator() {
		return new HashCodeFileNameGenerator();
	}

	/**
	 * Creates a size/count limited disk cache in cachePath; 0 means no limit. When cachePath is
	 * null the app cache dir is used.
	 */
	public static DiskCache createDiskCache(Context context, FileNameGenerator diskCacheFileNameGenerator,
			long diskCacheSize, int diskCacheFileCount, String cachePath) throws IOException {
		File cacheDir = cachePath != null ? new File(cachePath) : new File(context.getCacheDir(), "uil-images");
		return new LruDiscCache(cacheDir, diskCacheFileNameGenerator, diskCacheSize, diskCacheFileCount);
	}
}
