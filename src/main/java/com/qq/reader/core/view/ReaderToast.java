/*
 * Each instance builds its system Toast lazily on the first show and reuses it afterwards. Every
 * step that touches the Toast goes through runOnMain, so those steps run in call order on the main
 * looper, while text and gravity are stored in fields first and read when the main-thread step
 * runs.
 */
package com.qq.reader.core.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast that may be created and shown from any thread: the system toast is made and shown on the
 * main thread. A duration other than Toast.LENGTH_SHORT/LENGTH_LONG is taken as milliseconds and
 * mapped to the nearer system length.
 */
public class ReaderToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Millisecond threshold: a custom duration of at least this becomes LENGTH_LONG.
     */
    private static final int LONG_DELAY_MS = 3500;

    private final Context mContext;
    private CharSequence mText;
    private final int mDuration;
    private Toast mToast;
    private boolean mHasGravity = false;
    private int mGravity;
    private int mXOffset;
    private int mYOffset;

    private ReaderToast(Context context, CharSequence text, int duration) {
        // The application context keeps a posted or long-lived toast from holding an activity.
        mContext = context.getApplicationContext();
        mText = text;
        mDuration = toSystemDuration(duration);
    }

    public static ReaderToast makeText(Context context, CharSequence text, int duration) {
        return new ReaderToast(context, text, duration);
    }

    public static ReaderToast makeText(Context context, int resId, int duration) {
        return new ReaderToast(context, context.getResources().getText(resId), duration);
    }

    /**
     * A toast with an icon: the system toast here shows the text only, the icon is not drawn.
     */
    public static ReaderToast makeText(Context context, CharSequence text, int iconResId, int duration, boolean showIcon) {
        return new ReaderToast(context, text, duration);
    }

    private static int toSystemDuration(int duration) {
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            return duration;
        }
        // 2000 maps to LENGTH_SHORT, while 3500 or 5000 map to LENGTH_LONG; 0 and 1 are the system
        // constants themselves and pass through unchanged.
        return duration >= LONG_DELAY_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    /**
     * Before the first show only mText changes; the posted step finds no Toast and does nothing.
     */
    public void setText(CharSequence text) {
        mText = text;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.setText(mText);
                }
            }
        });
    }

    public void setText(int resId) {
        setText(mContext.getResources().getText(resId));
    }

    /**
     * Applied only when show creates the Toast, so calls after the first show leave the placement
     * unchanged.
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        mHasGravity = true;
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    public void show() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(mContext, mText, mDuration);
                    if (mHasGravity) {
                        mToast.setGravity(mGravity, mXOffset, mYOffset);
                    }
                } else {
                    // A later show reuses the Toast with the current text instead of stacking a
                    // new one.
                    mToast.setText(mText);
                }
                mToast.show();
            }
        });
    }

    /**
     * Queued like show, so a cancel issued after a pending show runs after it; before any show it
     * does nothing.
     */
    public void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the step runs at once, so calls from there take effect synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN_HANDLER.post(r);
        }
    }
}
