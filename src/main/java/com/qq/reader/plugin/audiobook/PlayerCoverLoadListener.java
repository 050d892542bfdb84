/*
 * Image load listener for the player cover. Its only override passes load completion straight to
 * the adapter's version, so it adds no behavior of its own.
 */
package com.qq.reader.plugin.audiobook;

import android.graphics.Bitmap;
import android.view.View;

import com.qq.reader.common.imageloader.core.listener.ImageLoadListenerAdapter;

final class PlayerCoverLoadListener extends ImageLoadListenerAdapter {
    final PlayerActivity activity;

    PlayerCoverLoadListener(PlayerActivity playeractivity) {
        super();
        activity = playeractivity;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
    }
}
