/*
 * Gives every ImageLoadingListener callback an empty body, so a subclass overrides only the events
 * it cares about, such as completion. Any event left unoverridden, such as a failure or cancel, is
 * silently ignored.
 */
package com.qq.reader.common.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.qq.reader.common.imageloader.core.assist.FailReason;

/**
 * An ImageLoadingListener that ignores every event; subclasses override the ones they need.
 */
public class ImageLoadListenerAdapter implements ImageLoadingListener {
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
