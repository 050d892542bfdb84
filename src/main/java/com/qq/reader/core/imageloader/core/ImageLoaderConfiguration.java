/*
 * Immutable settings object. Builder collects values with their defaults, range checks and
 * clamping, and the private constructor copies them, falling back to the default file name
 * generator when none was set. createDefault gives a configuration with every default.
 */
package com.qq.reader.core.imageloader.core;

import android.content.Context;

import com.qq.reader.core.imageloader.cache.disc.naming.FileNameGenerator;

/**
 * Settings for ImageLoader.init, built with {@link Builder}.
 */
public final class ImageLoaderConfiguration {

	public final Context context;
	public final int threadPriority;
	public final FileNameGenerator diskCacheFileNameGenerator;
	/** Bitmap memory cache size in bytes; 0 lets the loader pick. */
	public final int memoryCacheSize;
	/** Memory cache for encoded image bytes, in bytes. */
	public final int byteMemoryCacheSize;
	/** Max files per disk cache; 0 means no limit. */
	public final int diskCacheFileCount;

	private ImageLoaderConfiguration(Builder builder) {
		context = builder.context;
		threadPriority = builder.threadPriority;
		// The fallback comes from DefaultConfigurationFactory, which returns a
		// HashCodeFileNameGenerator.
		diskCacheFileNameGenerator = builder.diskCacheFileNameGenerator != null
				? builder.diskCacheFileNameGenerator : DefaultConfigurationFactory.createFileNameGenerator();
		memoryCacheSize = builder.memoryCacheSize;
		byteMemoryCacheSize = builder.byteMemoryCacheSize;
		diskCacheFileCount = builder.diskCacheFileCount;
	}

	public static ImageLoaderConfiguration createDefault(Context context) {
		return new Builder(context).build();
	}

	public static class Builder {
		/**
		 * NORM_PRIORITY is 5, so the default is 3.
		 */
		public static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 2;

		private final Context context;
		private int threadPriority = DEFAULT_THREAD_PRIORITY;
		private FileNameGenerator diskCacheFileNameGenerator;
		private int memoryCacheSize = 0;
		private int byteMemoryCacheSize = 0;
		private int diskCacheFileCount = 0;

		public Builder(Context context) {
			// Keeping the application context means a configuration built from an activity does
			// not hold on to that activity.
			this.context = context.getApplicationContext();
		}

		/**
		 * Clamped to Thread.MIN_PRIORITY..Thread.MAX_PRIORITY.
		 */
		public Builder threadPriority(int threadPriority) {
			// Example: threadPriority(0) stores 1 and threadPriority(15) stores 10, the bounds of
			// Thread priorities.
			if (threadPriority < Thread.MIN_PRIORITY) {
				this.threadPriority = Thread.MIN_PRIORITY;
			} else if (threadPriority > Thread.MAX_PRIORITY) {
				this.threadPriority = Thread.MAX_PRIORITY;
			} else {
				this.threadPriority = threadPriority;
			}
			return this;
		}

		public Builder diskCacheFileNameGenerator(FileNameGenerator fileNameGenerator) {
			this.diskCacheFileNameGenerator = fileNameGenerator;
			return this;
		}

		public Builder memoryCacheSize(int memoryCacheSize) {
			// Because 0 is rejected, the "0 lets the loader pick" value is reachable only by never
			// calling this setter.
			if (memoryCacheSize <= 0) throw new IllegalArgumentException("memoryCacheSize must be a positive number");
			this.memoryCacheSize = memoryCacheSize;
			return this;
		}

		public Builder byteMemoryCacheSize(int byteMemoryCacheSize) {
			if (byteMemoryCacheSize <= 0) throw new IllegalArgumentException("byteMemoryCacheSize must be a positive number");
			this.byteMemoryCacheSize = byteMemoryCacheSize;
			return this;
		}

		public Builder diskCacheFileCount(int diskCacheFileCount) {
			// Not validated here; any value, including a negative one, goes to the configuration
			// as given.
			this.diskCacheFileCount = diskCacheFileCount;
			return this;
		}

		public ImageLoaderConfiguration build() {
			return new ImageLoaderConfiguration(this);
		}
	}
}
