package com.qq.reader.common.imageloader.core;

import android.view.View;

import com.qq.reader.common.imageloader.core.assist.FailReason;
import com.qq.reader.common.imageloader.core.listener.ImageLoadingListener;

/**
 * An ImageLoadingListener for loads without a target view: start, failure and cancel are told
 * with the image url only.
 */
public abstract class ImageLoadListener implements ImageLoadingListener {

    public abstract void onLoadingStarted(String imageUri);

    public abstract void onLoadingFailed(String imageUri);

    public abstract void onLoadingCancelled(String imageUri);

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        onLoadingStarted(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadingFailed(imageUri);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        onLoadingCancelled(imageUri);
    }
}
