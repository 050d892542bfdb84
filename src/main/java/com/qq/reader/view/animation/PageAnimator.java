package com.qq.reader.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Slide animation of a page: entering from the right, leaving to the right. After leaving, the
 * callback opens the next screen.
 */
public class PageAnimator {

    /**
     * Switches the page animations on.
     */
    public static boolean enabled = true;

    public static final long DURATION = 300;

    public final AnimationCallback callback;

    public PageAnimator(AnimationCallback callback) {
        this.callback = callback;
    }

    public static void playEnterAnimation(View view) {
        if (view == null || !enabled) {
            return;
        }
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.setTranslationX(width);
        view.animate().translationX(0).setDuration(DURATION).setListener(null).start();
    }

    public void playExitAnimation(View view) {
        if (view == null || !enabled) {
            callback.jumpActivity();
            return;
        }
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.animate().translationX(width).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.jumpActivity();
            }
        }).start();
    }
}
