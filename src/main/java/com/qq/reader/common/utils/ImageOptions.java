/*
 * Builds the image loader display options lazily, one cached instance per purpose. Static setters
 * pass a view, a URL and one of those options to the shared loader. Every option set follows the
 * same recipe in build: one placeholder for the loading, empty and failed states, memory and disk
 * caching, and RGB_565 bitmaps. Only the placeholder differs. The getters are synchronized, so
 * concurrent first calls create a single instance.
 */
package com.qq.reader.common.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.imageloader.core.DisplayOptions;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;

/**
 * Display options for {@link ImageLoader} and the image setters the data-binding layouts call.
 */
public class ImageOptions {
    /**
     * Each field stays null until its getter is first called, then is reused as long as the class
     * stays loaded.
     */
    private static DisplayOptions coverOptions;
    private static DisplayOptions cardOptions;
    private static DisplayOptions defaultOptions;
    private static DisplayOptions endPagerCoverOptions;
    private static DisplayOptions playerCoverOptions;
    private static DisplayOptions avatarOptions;

    /**
     * RGB_565 uses two bytes per pixel instead of four and has no alpha channel, so transparent
     * areas of an image are not kept.
     */
    private static DisplayOptions build(int placeholder) {
        return new DisplayOptions.DisplayOptionsBuilder()
                .setLoadingImage(placeholder)
                .setEmptyImage(placeholder)
                .setFailImage(placeholder)
                .cacheInMemory()
                .cacheOnDisk()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static synchronized DisplayOptions getCoverOptions() {
        if (coverOptions == null) {
            // Cover, default and player options share the same loading-color placeholder but are
            // kept as separate instances.
            coverOptions = build(R.color.localstore_img_loading);
        }
        return coverOptions;
    }

    public static synchronized DisplayOptions getCardOptions() {
        if (cardOptions == null) {
            cardOptions = build(R.color.book_store_default_cover_color);
        }
        return cardOptions;
    }

    public static synchronized DisplayOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = build(R.color.localstore_img_loading);
        }
        return defaultOptions;
    }

    /**
     * Not synchronized itself, but it only forwards to the synchronized getCoverOptions, so it
     * returns the same instance.
     */
    public static DisplayOptions getDefaultCoverOptions() {
        return getCoverOptions();
    }

    public static synchronized DisplayOptions getEndPagerCoverOptions() {
        if (endPagerCoverOptions == null) {
            endPagerCoverOptions = build(R.color.book_store_default_cover_color);
        }
        return endPagerCoverOptions;
    }

    public static synchronized DisplayOptions getPlayerCoverOptions() {
        if (playerCoverOptions == null) {
            playerCoverOptions = build(R.color.localstore_img_loading);
        }
        return playerCoverOptions;
    }

    private static synchronized DisplayOptions getAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = build(R.drawable.profile_default_avatar);
        }
        return avatarOptions;
    }

    /**
     * Loads a cover into the view; an empty address leaves the view as it is.
     */
    public static void loadImage(ImageView view, String url) {
        // Unlike displayImage, a null or empty URL returns before the loader is called, so the
        // view keeps its current image instead of getting a placeholder.
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, view, getDefaultOptions(), DisCacheDispatch.TYPE_OF_DEFAULT);
    }

    public static void displayImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        // A null or empty URL is passed to the loader as is, so the loader's handling of the empty
        // case applies.
        ImageLoader.getInstance().displayImage(url, view, getDefaultOptions(), DisCacheDispatch.TYPE_OF_DEFAULT);
    }

    public static void displayAvatar(ImageView view, String url) {
        if (view == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, view, getAvatarOptions(), DisCacheDispatch.TYPE_OF_DEFAULT);
    }

    public static void setImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        // Only setImage and its alias use the cover options and the cover disk cache type; the
        // other setters use the default type.
        ImageLoader.getInstance().displayImage(url, view, getCoverOptions(), DisCacheDispatch.TYPE_OF_COVER);
    }

    public static void setImageUrl(ImageView view, String url) {
        // An alias of setImage, so both names give the same behaviour.
        setImage(view, url);
    }
}
