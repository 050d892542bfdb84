/*
 * Carries the app's earlier image API over to Glide, and every request uses the application
 * context. A lazily created singleton offers several displayImage overloads that all end in the
 * five-argument ImageView form. That form handles a null view or an empty url itself. With no
 * listener it hands the view straight to Glide. With a listener it loads a bitmap into a view
 * target that forwards completion, failure and clearing to that listener. loadImage fetches with
 * no view and first moves to the main thread. pause and resume switch all Glide requests of the
 * application context, each only once per change.
 */
package com.qq.reader.common.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qq.reader.common.imageloader.core.assist.FailReason;
import com.qq.reader.common.imageloader.core.imageaware.ImageViewAware;
import com.qq.reader.common.imageloader.core.listener.ImageLoadingListener;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * The app's older image loading API (url, view, options, cache type), carried out by Glide on the
 * application context. The cache type only names which disk cache the caller thinks of; Glide
 * keeps one cache for all.
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";
    /**
     * volatile so that double-checked locking never hands another thread a half-built instance.
     */
    private static volatile ImageLoader sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written only inside the synchronized pause and resume, which use it to avoid repeating the
     * Glide call.
     */
    private boolean paused;

    public static ImageLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    private Context context() {
        return BaseApplication.Companion.getINSTANCE();
    }

    public void displayImage(String url, ImageView view, DisplayOptions options, int cacheType) {
        displayImage(url, view, options, null, cacheType);
    }

    public void displayImage(String url, ImageViewAware imageAware, DisplayOptions options,
                             ImageLoadingListener listener, int cacheType) {
        // With a null wrapper or no wrapped view, nothing happens and the listener is never
        // called.
        ImageView view = imageAware == null ? null : imageAware.getWrappedView();
        if (view == null) {
            return;
        }
        displayImage(url, view, options, listener, cacheType);
    }

    public void displayImage(final String url, final ImageView view, DisplayOptions options,
                             final ImageLoadingListener listener, int cacheType) {
        if (view == null) {
            return;
        }
        // Without options, Glide's defaults apply: no placeholders and its default caching.
        RequestOptions requestOptions = options != null ? options.toRequestOptions() : new RequestOptions();
        // An empty url makes no request: the empty image is set by hand and the listener gets an
        // UNKNOWN failure, with no start reported first.
        if (TextUtils.isEmpty(url)) {
            if (options != null && options.getEmptyImage() != 0) {
                view.setImageResource(options.getEmptyImage());
            }
            if (listener != null) {
                listener.onLoadingFailed(url, view, new FailReason(FailReason.FailType.UNKNOWN, null));
            }
            return;
        }
        try {
            if (listener == null) {
                // Without a listener, Glide applies the placeholders from the request options
                // itself.
                Glide.with(context()).load(url).apply(requestOptions).into(view);
                return;
            }
            // The start is reported before the placeholder is set and before the request begins.
            listener.onLoadingStarted(url, view);
            if (options != null && options.getLoadingImage() != 0) {
                view.setImageResource(options.getLoadingImage());
            }
            // Kept final so the anonymous target can use it when the load fails.
            final int failImage = options != null ? options.getFailImage() : 0;
            // asBitmap, so the listener receives a Bitmap rather than a Drawable.
            Glide.with(context()).asBitmap().load(url).apply(requestOptions).into(new CustomViewTarget<ImageView, Bitmap>(view) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    view.setImageBitmap(resource);
                    listener.onLoadingComplete(url, view, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (failImage != 0) {
                        view.setImageResource(failImage);
                    }
                    listener.onLoadingFailed(url, view, new FailReason(FailReason.FailType.IO_ERROR, null));
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // Clearing the target, for example when the view is reused for another
                    // request, is reported as a cancel.
                    listener.onLoadingCancelled(url, view);
                }
            });
        } catch (Exception e) {
            // The exception is only logged; a listener already told of the start gets no further
            // call.
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * Fetches the image into the caches without showing it; the listener (may be null) gets the
     * bitmap.
     */
    public void loadImage(final String url, final ImageLoadingListener listener, int cacheType) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Glide's into must be called on the main thread, hence the thread check below.
        final Runnable load = new Runnable() {
            @Override
            public void run() {
                RequestBuilder<Bitmap> builder = Glide.with(context()).asBitmap().load(url);
                builder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onLoadingComplete(url, null, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onLoadingFailed(url, null, new FailReason(FailReason.FailType.IO_ERROR, null));
                        }
                    }

                    // Nothing to release, because the bitmap is only passed on and not held.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        };
        // On the main thread the load runs at once; from any other thread it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load.run();
        } else {
            mainHandler.post(load);
        }
    }

    public synchronized void pause() {
        // Repeated pause calls reach Glide only once.
        if (!paused) {
            paused = true;
            Glide.with(context()).pauseRequests();
        }
    }

    public synchronized void resume() {
        // resume reaches Glide only after a pause.
        if (paused) {
            paused = false;
            Glide.with(context()).resumeRequests();
        }
    }

    public boolean isPaused() {
        return paused;
    }
}
