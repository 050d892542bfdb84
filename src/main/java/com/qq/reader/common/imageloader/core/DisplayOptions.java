/*
 * An immutable set of image display options, built through DisplayOptionsBuilder and turned into
 * Glide RequestOptions. The builder starts with no placeholders, where a resource id of 0 means
 * none, with both caches off, and with ARGB_8888. build copies the builder's fields into a new
 * instance, so later changes to the builder do not affect options already built. toRequestOptions
 * maps the flags onto Glide's memory and disk cache switches and the three placeholders. It asks
 * for the 565 decode format only for RGB_565, and it does not read the memory cache field.
 */
package com.qq.reader.common.imageloader.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.common.imageloader.core.cache.LruMemoryCache;

/**
 * How {@link ImageLoader} shows an image: placeholders for loading, empty address and failure,
 * caching and decode format. Translated to Glide request options by {@link #toRequestOptions()}.
 */
public class DisplayOptions {
    private final int loadingImage;
    /**
     * Shown for a missing url: Glide uses it as the fallback for a null model, and ImageLoader
     * sets it directly for an empty url.
     */
    private final int emptyImage;
    private final int failImage;
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    /**
     * Any config other than RGB_565 leaves Glide's default decode format in place.
     */
    private final Bitmap.Config bitmapConfig;
    private final LruMemoryCache memoryCache;

    private DisplayOptions(DisplayOptionsBuilder builder) {
        loadingImage = builder.loadingImage;
        emptyImage = builder.emptyImage;
        failImage = builder.failImage;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        bitmapConfig = builder.bitmapConfig;
        memoryCache = builder.memoryCache;
    }

    public int getLoadingImage() {
        return loadingImage;
    }

    public int getEmptyImage() {
        return emptyImage;
    }

    public int getFailImage() {
        return failImage;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public LruMemoryCache getMemoryCache() {
        return memoryCache;
    }

    public RequestOptions toRequestOptions() {
        // Caches are opt-in: without cacheInMemory() the memory cache is skipped, and without
        // cacheOnDisk() nothing is written to disk.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(!cacheInMemory)
                .diskCacheStrategy(cacheOnDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        // An id of 0 means the caller set nothing, so no placeholder is passed to Glide.
        if (loadingImage != 0) {
            options = options.placeholder(loadingImage);
        }
        if (emptyImage != 0) {
            options = options.fallback(emptyImage);
        }
        if (failImage != 0) {
            options = options.error(failImage);
        }
        // Only RGB_565 changes the format; an ARGB_8888 or null config leaves Glide's default.
        if (bitmapConfig == Bitmap.Config.RGB_565) {
            options = options.format(DecodeFormat.PREFER_RGB_565);
        }
        return options;
    }

    public static class DisplayOptionsBuilder {
        private int loadingImage;
        private int emptyImage;
        private int failImage;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        /**
         * The default, which keeps the Glide default format in toRequestOptions.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private LruMemoryCache memoryCache;

        public DisplayOptionsBuilder setLoadingImage(int resId) {
            loadingImage = resId;
            return this;
        }

        public DisplayOptionsBuilder setEmptyImage(int resId) {
            emptyImage = resId;
            return this;
        }

        public DisplayOptionsBuilder setFailImage(int resId) {
            failImage = resId;
            return this;
        }

        public DisplayOptionsBuilder cacheInMemory() {
            cacheInMemory = true;
            return this;
        }

        public DisplayOptionsBuilder cacheOnDisk() {
            cacheOnDisk = true;
            return this;
        }

        public DisplayOptionsBuilder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public DisplayOptionsBuilder memoryCache(LruMemoryCache cache) {
            memoryCache = cache;
            return this;
        }

        /**
         * Copies the current field values; the builder can be reused or changed afterwards.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
