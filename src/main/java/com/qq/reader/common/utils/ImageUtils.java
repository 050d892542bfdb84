/*
 * Builds Glide request options for the app's kinds of image and loads URLs into ImageViews, custom
 * bitmap targets or listener-only requests. Most getters create their options lazily, once, under
 * the class lock, and return that shared instance. The load methods apply those options, or
 * Glide's defaults when null is passed, to a Glide request. Each public load first checks canLoad
 * and catches and logs exceptions rather than throwing them. Shortcut methods choose the options
 * for a screen and may size them to the view or to a book store style before delegating.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qq.reader.baseui.R;
import com.qq.reader.common.imageloader.core.DisplayOptions;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * Image loading through Glide with the app's shared request options (placeholders, caching,
 * corners). Loads for a destroyed activity are skipped instead of crashing.
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * Each of these fields stays null until its synchronized getter first runs; after that, every
     * caller gets the same instance.
     */
    private static RequestOptions localstoreCommonOptions;
    private static RequestOptions localstoreChannelOptions;
    private static RequestOptions oppoCommonOptions;
    private static RequestOptions roundCornorOptions4;
    private static RequestOptions stackTabCommonOption;
    private static RequestOptions advCommonOptions;
    private static RequestOptions bookShelfCommonOptions;
    private static RequestOptions headIconOptions;
    private static DisplayOptions defaultDisplayOptions;

    private static RequestOptions coverOptions(int placeholder) {
        // Returns a new instance on every call, and the placeholder doubles as the error image.
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, so a 300x400 cover takes
        // 240,000 bytes instead of 480,000.
        return new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * The static synchronized method locks the class, so two threads cannot both see null and
     * build separate instances.
     */
    public static synchronized RequestOptions getLocalstoreCommonOptions() {
        if (localstoreCommonOptions == null) {
            // A caller's change goes to a copy, so the shared options stay as built.
            localstoreCommonOptions = coverOptions(R.color.localstore_img_loading).autoClone();
        }
        return localstoreCommonOptions;
    }

    /**
     * The common cover options sized down to the view, so small covers do not decode big images.
     */
    public static RequestOptions getLocalstoreCommonOptions_min(ImageView view) {
        RequestOptions options = getLocalstoreCommonOptions();
        // Both layout sizes must be positive. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative, so such views keep the unsized shared options. A 90x120 layout decodes at
        // 90x120.
        if (view != null && view.getLayoutParams() != null
                && view.getLayoutParams().width > 0 && view.getLayoutParams().height > 0) {
            options = options.override(view.getLayoutParams().width, view.getLayoutParams().height);
        }
        return options;
    }

    public static synchronized RequestOptions getLocalstoreChannelOptions() {
        if (localstoreChannelOptions == null) {
            // Center-crops the image to fill the view. It uses the same loading colour as the
            // common cover options.
            localstoreChannelOptions = coverOptions(R.color.localstore_img_loading).centerCrop();
        }
        return localstoreChannelOptions;
    }

    public static synchronized RequestOptions getOPPOCommonOptions() {
        if (oppoCommonOptions == null) {
            oppoCommonOptions = coverOptions(R.color.book_store_default_cover_color);
        }
        return oppoCommonOptions;
    }

    /**
     * Cover options with rounded corners of the given radius in dp.
     */
    public static RequestOptions getRoundCornorOptions(float radiusDp) {
        // Builds a new instance on every call. RoundedCorners rejects a radius that is not above
        // zero, so a radius that dip2px turns into 0 is raised to 1 px.
        return coverOptions(R.color.localstore_img_loading)
                .transform(new RoundedCorners(Math.max(1, CommonUtility.dip2px(radiusDp))));
    }

    public static synchronized RequestOptions getRoundCornorOptions4() {
        if (roundCornorOptions4 == null) {
            // Caches the 4 dp variant, so frequent callers do not rebuild the transform.
            roundCornorOptions4 = getRoundCornorOptions(4.0f);
        }
        return roundCornorOptions4;
    }

    public static synchronized RequestOptions getStackTabCommonOption() {
        if (stackTabCommonOption == null) {
            stackTabCommonOption = coverOptions(R.color.book_store_default_cover_color);
        }
        return stackTabCommonOption;
    }

    public static synchronized RequestOptions getAdvCommonOptions() {
        if (advCommonOptions == null) {
            // Unlike coverOptions, no decode format is set here, so ad images keep Glide's default
            // format and their alpha.
            advCommonOptions = new RequestOptions()
                    .placeholder(R.drawable.external_ad_default_loading)
                    .error(R.drawable.external_ad_default_loading)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        return advCommonOptions;
    }

    public static synchronized RequestOptions getBookShelfCommonOptions() {
        if (bookShelfCommonOptions == null) {
            bookShelfCommonOptions = coverOptions(R.color.localstore_img_loading);
        }
        return bookShelfCommonOptions;
    }

    public static synchronized RequestOptions getHeadIconOptions() {
        if (headIconOptions == null) {
            // Crops avatars to a circle. No disk cache strategy is set, so Glide's default
            // applies.
            headIconOptions = new RequestOptions()
                    .placeholder(R.drawable.profile_default_avatar)
                    .error(R.drawable.profile_default_avatar)
                    .circleCrop();
        }
        return headIconOptions;
    }

    /**
     * Options for the {@link com.qq.reader.common.imageloader.core.ImageLoader} facade.
     */
    public static synchronized DisplayOptions getDefaultDisplayOptions() {
        if (defaultDisplayOptions == null) {
            // The loading, empty and fail states all show the same loading colour, and bitmaps
            // decode as RGB_565 like the Glide cover options.
            defaultDisplayOptions = new DisplayOptions.DisplayOptionsBuilder()
                    .setLoadingImage(R.color.localstore_img_loading)
                    .setEmptyImage(R.color.localstore_img_loading)
                    .setFailImage(R.color.localstore_img_loading)
                    .cacheInMemory()
                    .cacheOnDisk()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return defaultDisplayOptions;
    }

    /**
     * Glide.with rejects an activity that is already destroyed, so such loads are dropped here. A
     * null context is rejected too, while any context that is not an activity, such as the
     * application, always passes.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Falls back to the application instance when no context is given.
     */
    private static Context orApp(Context context) {
        return context != null ? context : BaseApplication.Companion.getINSTANCE();
    }

    // ---------------------------------------------------------------- display into a view

    public static void displayImage(Context context, String url, ImageView view) {
        // Uses the shared common cover options.
        displayImage(context, url, view, getLocalstoreCommonOptions());
    }

    public static void displayImage(Context context, String url, ImageView view, RequestOptions options) {
        // Returns silently when there is no view or the context cannot load, so callers get no
        // signal that nothing was requested.
        if (view == null || !canLoad(context)) {
            return;
        }
        try {
            // A Drawable request. Glide's into(view) replaces any earlier request on the same
            // view, so reused list items do not show stale images.
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);
            if (options != null) {
                builder = builder.apply(options);
            }
            builder.into(view);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public static void displayImage(Context context, String url, ImageView view, RequestOptions options,
                                    RequestListener<Bitmap> listener) {
        if (view == null || !canLoad(context)) {
            return;
        }
        try {
            // asBitmap makes the request produce a Bitmap, which is the type the
            // RequestListener<Bitmap> expects.
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
            if (options != null) {
                builder = builder.apply(options);
            }
            builder.listener(listener).into(view);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * Loads the bitmap into a custom target (no view).
     */
    public static void displayImage(Context context, String url, SimpleTarget<Bitmap> target) {
        // With null options no apply happens, and the target gets Glide's default handling.
        displayImage(context, url, target, null);
    }

    public static void displayImage(Context context, String url, SimpleTarget<Bitmap> target, RequestOptions options) {
        if (target == null || !canLoad(context)) {
            return;
        }
        try {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
            if (options != null) {
                builder = builder.apply(options);
            }
            // The caller owns the target and receives the bitmap through its callbacks.
            builder.into(target);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    // ---------------------------------------------------------------- load without a view

    public static void loadImage(Context context, String url, RequestListener<Bitmap> listener) {
        loadImage(context, url, null, listener);
    }

    /**
     * Fetches the bitmap (into the caches); the result reaches only the listener.
     */
    public static void loadImage(Context context, String url, RequestOptions options, RequestListener<Bitmap> listener) {
        if (!canLoad(context)) {
            return;
        }
        try {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
            if (options != null) {
                builder = builder.apply(options);
            }
            // submit() with no size loads at the original size unless the options override it. The
            // returned future is discarded, so only the listener sees the result or the failure.
            builder.listener(listener).submit();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    // ---------------------------------------------------------------- shortcuts

    public static void loadLocalstoreIcon(ImageView view, String url) {
        if (view == null) {
            return;
        }
        // The canLoad check happens inside displayImage, so only a null view needs handling here.
        displayImage(view.getContext(), url, view, getLocalstoreCommonOptions());
    }

    public static void loadLocalstoreIcon(ImageView view, String url, RequestListener listener) {
        // Unlike the one-argument shortcut, this overload checks canLoad itself because it calls
        // Glide directly. It loads a Drawable, not a Bitmap.
        if (view == null || !canLoad(view.getContext())) {
            return;
        }
        try {
            Glide.with(view.getContext()).load(url).apply(getLocalstoreCommonOptions()).listener(listener).into(view);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * A book store cover, decoded at the size of the layout style.
     */
    public static void loadBookStoreIcon(ImageView view, String url, BookStoreEnum style) {
        if (view == null) {
            return;
        }
        RequestOptions options = getLocalstoreCommonOptions();
        // A null style or an unknown cover style leaves the options unsized. A known style
        // overrides the decode size with its pixel width and height.
        BookStoreCoverStyle coverStyle = style == null ? null : BranchImageUtils.getBookStoreCoverStyle(style);
        if (coverStyle != null) {
            // override on the auto-cloning shared options yields a copy, so other covers keep
            // loading at their own size.
            options = options.override(coverStyle.getWidthPx(), coverStyle.getHeightPx());
        }
        displayImage(view.getContext(), url, view, options);
    }

    public static void loadAdvIcon(ImageView view, String url, RequestListener<Bitmap> listener) {
        if (view == null) {
            return;
        }
        // A null listener takes the plain Drawable path. A listener requires the Bitmap path,
        // whose listener type matches.
        if (listener == null) {
            displayImage(view.getContext(), url, view, getAdvCommonOptions());
        } else {
            displayImage(view.getContext(), url, view, getAdvCommonOptions(), listener);
        }
    }

    public static void pauseRequests(Context context) {
        if (canLoad(context)) {
            // Pauses only the requests of the request manager for this context. The app-wide
            // manager is used only for the application context.
            Glide.with(orApp(context)).pauseRequests();
        }
    }

    public static void resumeRequests(Context context) {
        if (canLoad(context)) {
            // Resumes requests paused by pauseRequests for the same context. It must be called
            // with the same context to undo the pause.
            Glide.with(orApp(context)).resumeRequests();
        }
    }
}
