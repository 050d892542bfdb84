package com.qq.reader.core.imageloader.core;

import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.tencent.mars.xlog.Log;

import java.io.IOException;

/**
 * Holds the image loader configuration and the typed disk caches (covers, ads, ...) set up from it.
 */
public class ImageLoader {

	private static final String TAG = "ImageLoader";
	private static volatile ImageLoader instance;

	private ImageLoaderConfiguration configuration;
	private final DisCacheDispatch disCacheDispatch = new DisCacheDispatch();

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	protected ImageLoader() {
	}

	/**
	 * Only the first call takes effect; later calls are logged and ignored until destroy().
	 */
	public synchronized void init(ImageLoaderConfiguration configuration) {
		if (configuration == null) {
			throw new IllegalArgumentException("ImageLoader configuration can not be initialized with null");
		}
		if (this.configuration != null) {
			Log.w(TAG, "Try to initialize ImageLoader which had already been initialized before.");
			return;
		}
		this.configuration = configuration;
		try {
			disCacheDispatch.initAllDisCache(configuration.context, configuration.diskCacheFileNameGenerator,
					configuration.diskCacheFileCount);
		} catch (IOException e) {
			Log.printErrStackTrace(TAG, e, null, null);
			this.configuration = null;
		}
	}

	public boolean isInited() {
		return configuration != null;
	}

	public ImageLoaderConfiguration getConfiguration() {
		return configuration;
	}

	public DisCacheDispatch getDisCacheDispatch() {
		return disCacheDispatch;
	}

	/** The disc caches by type, under the name the cache cleaner (ReaderDiskCacheManager) uses. */
	public DisCacheDispatch getDisCacheManager() {
		return disCacheDispatch;
	}

	public synchronized void destroy() {
		configuration = null;
	}
}
