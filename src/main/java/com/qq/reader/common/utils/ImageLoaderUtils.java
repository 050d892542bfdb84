/*
 * Holds the shared image-loader display settings used across the reader screens and small helpers
 * that start an image load with them. Most getters build a DisplayImageOptions on first call,
 * store it in a public static field and return that same object on every later call. The load
 * helpers pick one getter's options and pass them with the view and URL to the ImageLoader
 * singleton. All built options cache in memory and on disk and decode as RGB_565. The blur-radius
 * overload of getGaussBlurCommonOptions is the one getter that builds a fresh object on each call
 * instead of caching it.
 */
package com.qq.reader.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qq.reader.baseui.R;
import com.qq.reader.core.imageloader.core.DisplayImageOptions;
import com.qq.reader.core.imageloader.core.ImageLoader;
import com.qq.reader.core.imageloader.core.display.FadeInBitmapDisplayer;
import com.qq.reader.core.imageloader.core.display.RoundedBitmapDisplayer;
import com.qq.reader.core.imageloader.core.display.SimpleBitmapDisplayer;
import com.qq.reader.core.imageloader.core.process.BitmapProcessorForGaussBlur;
import com.qq.reader.core.imageloader.core.process.BitmapProcessorForRoundCornor;

public class ImageLoaderUtils {

    /**
     * The option fields are public, so code that reads them directly instead of through a getter
     * sees null until that getter has run once.
     */
    public static DisplayImageOptions commonRoundCornorOptions;

    public static DisplayImageOptions commonGaussBlurOptions;

    public static DisplayImageOptions avtarSearchCircleCommonOptions;

    public static DisplayImageOptions avtarCircleCommonOptions;

    public static DisplayImageOptions localstoreCommonOptions;

    public static DisplayImageOptions stackCommonOptions;

    public static DisplayImageOptions activateShowerOptions;

    public static DisplayImageOptions avtarCommonOptions;

    public static DisplayImageOptions myMessageAvtarOptions;

    public static DisplayImageOptions readerEndPagerPicOptions;

    public static DisplayImageOptions defaultLoadingOptions;// 使用默认的loading图

    public static DisplayImageOptions readerRoundOptions4;

    /**
     * Unlike the other fields, this holds an unbuilt Builder, so anything set on it stays on the
     * shared instance.
     */
    public static DisplayImageOptions.Builder fadeInCommonBuilder;

    /**
     * Each getter is static synchronized and so locks the class: two threads calling getters at
     * once cannot both see null and build two objects. The check-then-build happens once per
     * field. RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 100x150 image takes
     * 30,000 bytes instead of 60,000, at the cost of any transparency.
     */
    public static synchronized DisplayImageOptions getActivateShowerOptions() {
        if (activateShowerOptions == null) {
            activateShowerOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.activate_img_loading)
                    .showImageForEmptyUri(R.color.activate_img_loading)
                    .showImageOnFail(R.color.activate_img_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return activateShowerOptions;
    }

    /**
     * Caches into readerEndPagerPicOptions despite the method name, so any other code that reads
     * or sets that field shares this bookshelf placeholder configuration.
     */
    public static synchronized DisplayImageOptions getBookShelfTextAdOptions() {
        if (readerEndPagerPicOptions == null) {
            readerEndPagerPicOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_booshelf_adtext_default)
                    .showImageForEmptyUri(
                            R.drawable.icon_booshelf_adtext_default)
                    .showImageOnFail(R.drawable.icon_booshelf_adtext_default)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return readerEndPagerPicOptions;
    }

    public static synchronized DisplayImageOptions getDefaultLoadingOptions() {
        if (defaultLoadingOptions == null) {
            defaultLoadingOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.external_ad_default_loading)
                    .showImageForEmptyUri(
                            R.drawable.external_ad_default_loading)
                    .showImageOnFail(R.drawable.external_ad_default_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return defaultLoadingOptions;
    }

    /**
     * Returns the same Builder object to every caller rather than a copy. A caller that changes a
     * setting before build() changes it for all later callers too, so callers should only call
     * build() or set only what every caller wants. On failure the view is cleared to transparent,
     * not the loading colour.
     */
    public static synchronized DisplayImageOptions.Builder getDisplayBuilder() {
        if (fadeInCommonBuilder == null) {
            fadeInCommonBuilder = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.localstore_img_loading)
                    .showImageForEmptyUri(R.color.localstore_img_loading)
                    .showImageOnFail(android.R.color.transparent)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(400));
        }
        return fadeInCommonBuilder;
    }

    /**
     * The blur is set as a preProcessor with the library's default radius. The call with an int
     * radius is a separate overload that skips this cache.
     */
    public static synchronized DisplayImageOptions getGaussBlurCommonOptions() {
        if (commonGaussBlurOptions == null) {
            commonGaussBlurOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.localstore_img_loading)
                    .showImageForEmptyUri(R.color.localstore_img_loading)
                    .showImageOnFail(R.color.localstore_img_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer())
                    .preProcessor(
                            new BitmapProcessorForGaussBlur(
                                    BitmapProcessorForGaussBlur.DEFAULTRADIUS))
                    .build();
        }
        return commonGaussBlurOptions;
    }

    /**
     * Uses the same avatar placeholder and settings as getHeadIconOptions, but keeps its own
     * cached instance in myMessageAvtarOptions.
     */
    public static synchronized DisplayImageOptions getHeadIconMessageOptions() {
        if (myMessageAvtarOptions == null) {
            myMessageAvtarOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.profile_default_avatar)
                    .showImageForEmptyUri(R.drawable.profile_default_avatar)
                    .showImageOnFail(R.drawable.profile_default_avatar)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return myMessageAvtarOptions;
    }

    /**
     * Sets no placeholders and no displayer, so the view keeps whatever it showed while loading,
     * and on an empty URI or failure, with the displayer left to the library's own default.
     */
    public static synchronized DisplayImageOptions getHeadIconNoDefaultOptions() {
        if (avtarCommonOptions == null) {
            avtarCommonOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return avtarCommonOptions;
    }

    /**
     * Shares avtarCircleCommonOptions with getProfileHeadIconOptions. The two build identical
     * options, so whichever of them runs first creates the instance both return.
     */
    public static synchronized DisplayImageOptions getHeadIconOptions() {
        if (avtarCircleCommonOptions == null) {
            avtarCircleCommonOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.profile_default_avatar)
                    .showImageForEmptyUri(R.drawable.profile_default_avatar)
                    .showImageOnFail(R.drawable.profile_default_avatar)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return avtarCircleCommonOptions;
    }

    /**
     * Omits showImageOnLoading, so during a load the view keeps its previous content. Only an
     * empty URI or a failure switches it to the default avatar.
     */
    public static synchronized DisplayImageOptions getHeadIconSearchOptions() {
        if (avtarSearchCircleCommonOptions == null) {
            avtarSearchCircleCommonOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.profile_default_avatar)
                    .showImageOnFail(R.drawable.profile_default_avatar)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return avtarSearchCircleCommonOptions;
    }

    public static synchronized DisplayImageOptions getLocalstoreCommonOptions() {
        if (localstoreCommonOptions == null) {
            localstoreCommonOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.localstore_img_loading)
                    .showImageForEmptyUri(R.color.localstore_img_loading)
                    .showImageOnFail(R.color.localstore_img_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return localstoreCommonOptions;
    }

    /**
     * Builds into the same avtarCircleCommonOptions field as getHeadIconOptions with the same
     * settings, so after either call both return one object.
     */
    public static synchronized DisplayImageOptions getProfileHeadIconOptions() {
        if (avtarCircleCommonOptions == null) {
            avtarCircleCommonOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.profile_default_avatar)
                    .showImageForEmptyUri(R.drawable.profile_default_avatar)
                    .showImageOnFail(R.drawable.profile_default_avatar)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return avtarCircleCommonOptions;
    }

    /**
     * 获取4dip圆角的配置
     */
    public static synchronized DisplayImageOptions getReaderRoundOptions4() {
        // The corner radius comes from CommonUtility.dip2px at first build and is then kept for
        // the life of the cached object. Rounding here is done by the displayer, not by a bitmap
        // processor.
        if (readerRoundOptions4 == null) {
            readerRoundOptions4 = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.localstore_img_loading)
                    .showImageForEmptyUri(R.color.localstore_img_loading)
                    .showImageOnFail(R.color.localstore_img_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(CommonUtility.dip2px(4.0F)))
                    .build();
        }
        return readerRoundOptions4;
    }

    /**
     * Rounding here is done by a postProcessor with the library's default radius, while the
     * gauss-blur options set theirs as a preProcessor. The displayer stays the plain
     * SimpleBitmapDisplayer.
     */
    public static synchronized DisplayImageOptions getRoundCornorOptions() {
        if (commonRoundCornorOptions == null) {
            commonRoundCornorOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.localstore_img_loading)
                    .showImageForEmptyUri(R.color.localstore_img_loading)
                    .showImageOnFail(R.color.localstore_img_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .postProcessor(
                            new BitmapProcessorForRoundCornor(
                                    BitmapProcessorForRoundCornor.DEFAULTRADIUS))
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return commonRoundCornorOptions;
    }

    /**
     * Uses the book-store cover colour for loading, empty and failed states, so a missing cover
     * shows that colour instead of an icon.
     */
    public static synchronized DisplayImageOptions getStackTabCommonOption() {
        if (stackCommonOptions == null) {
            stackCommonOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.book_store_default_cover_color)
                    .showImageForEmptyUri(R.color.book_store_default_cover_color)
                    .showImageOnFail(R.color.book_store_default_cover_color)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }
        return stackCommonOptions;
    }

    public static void initImageLoader() {
    }

    /**
     * Each load helper passes the view, URL, the matching cached options and a fixed integer to
     * the ImageLoader singleton. The first call to a helper also triggers that getter's one-time
     * build.
     */
    public static void loadActivateShowerIcon(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getActivateShowerOptions(), 1);
    }

    public static void loadBookShelfTextAdIcon(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getBookShelfTextAdOptions(), 4);
    }

    public static void loadHeadIcon(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getHeadIconOptions(), 0);
    }

    public static void loadHeadIconMessage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getHeadIconMessageOptions(), 0);
    }

    public static void loadHeadIconNoDefault(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getHeadIconNoDefaultOptions(), 0);
    }

    public static void loadHeadIconSearch(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getHeadIconSearchOptions(), 0);
    }

    public static void loadLocalstoreIcon(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getLocalstoreCommonOptions(), 4);
    }

    /**
     * Same pattern with the stack-tab options and the same trailing argument as the bookshelf and
     * local-store helpers.
     */
    public static void loadStackTabCommonIcon(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view,
                getStackTabCommonOption(), 4);

    }

    /**
     * Builds a new DisplayImageOptions on every call with the given blur radius, and never reads
     * or writes commonGaussBlurOptions. Callers that reuse a radius get separate equal objects.
     */
    public static synchronized DisplayImageOptions getGaussBlurCommonOptions(
            int blurRadius) {
        DisplayImageOptions blurOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.localstore_img_loading)
                    .showImageForEmptyUri(R.color.localstore_img_loading)
                    .showImageOnFail(R.color.localstore_img_loading)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new SimpleBitmapDisplayer())
                    .preProcessor(new BitmapProcessorForGaussBlur(blurRadius))
                    .build();
        return blurOptions;
    }

}
