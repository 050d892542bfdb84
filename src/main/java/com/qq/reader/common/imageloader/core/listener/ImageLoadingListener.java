/*
 * Four callbacks for one image request, each given the requested URI and target view; the failure
 * callback adds a FailReason and the completion callback adds the decoded bitmap.
 */
package com.qq.reader.common.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.qq.reader.common.imageloader.core.assist.FailReason;

/**
 * Progress of one {@link com.qq.reader.common.imageloader.core.ImageLoader} request; called on
 * the main thread.
 */
public interface ImageLoadingListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
