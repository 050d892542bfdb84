package com.qq.reader.view.animation;

import android.view.View;

/**
 * Host of a {@link PageAnimator}: the view to animate and what to open when the exit animation
 * ends.
 */
public interface AnimationCallback {

    View getLayout();

    void jumpActivity();
}
