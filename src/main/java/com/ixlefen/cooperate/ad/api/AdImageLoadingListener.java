package com.ixlefen.cooperate.ad.api;

import android.graphics.Bitmap;
import android.view.View;

/**
 *
 * iamge load listener for ad
 * a simple interface decouple of the implements of image loader
 */
public interface AdImageLoadingListener {
    /**
     * Exactly one of these two reports the result of a load.
     */
    void onSuccess(String imageUri, View view, Bitmap bitmap);
    /**
     * failReason is a message string, not a Throwable.
     */
    void onFailed(String imageUri, View view, String failReason);
}
