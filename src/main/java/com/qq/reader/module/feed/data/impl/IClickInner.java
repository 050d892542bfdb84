/*
 * Touch callbacks for a gesture's down and move events, and for its end, whose event may be null.
 */
package com.qq.reader.module.feed.data.impl;

import android.view.MotionEvent;

import androidx.annotation.Nullable;

public interface IClickInner {
    void onDown(MotionEvent motionEvent);

    void onMove(MotionEvent motionEvent);

    void onUpOrCancel(@Nullable MotionEvent motionEvent);
}
