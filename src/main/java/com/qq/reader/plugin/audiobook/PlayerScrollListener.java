/*
 * Shows the activity's shadow line whenever the scroll view moves away from its top, and hides it
 * again when the view returns to the top.
 */
package com.qq.reader.plugin.audiobook;

import android.view.View;

import com.qq.reader.view.CustomScrollView;

final class PlayerScrollListener implements CustomScrollView.ScrollListener {

    final PlayerActivity activity;

    PlayerScrollListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    @Override
    public final void onScrollToTop() {
        activity.mShadowLine.setVisibility(View.GONE);
    }

    @Override
    public final void onScrollFromTop() {
        activity.mShadowLine.setVisibility(View.VISIBLE);
    }
}
