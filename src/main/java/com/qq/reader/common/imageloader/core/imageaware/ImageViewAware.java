package com.qq.reader.common.imageloader.core.imageaware;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Holds the target ImageView weakly, so a pending load does not keep a closed screen alive.
 */
public class ImageViewAware {
    private final WeakReference<ImageView> viewRef;

    public ImageViewAware(ImageView imageView) {
        viewRef = new WeakReference<>(imageView);
    }

    public ImageView getWrappedView() {
        return viewRef.get();
    }

    public boolean isCollected() {
        return viewRef.get() == null;
    }
}
