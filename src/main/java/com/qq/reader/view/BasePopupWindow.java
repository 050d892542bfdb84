/*
 * Wraps popup content in a frame layout that stacks a semi-transparent black mask over it for
 * night mode. Touch exceptions inside the popup are logged and swallowed instead of propagating.
 * Only the constructors that receive a content view build the wrapper and the mask. The
 * width-and-height and no-argument forms use the plain FixedPopupWindow behavior.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.reader.common.utils.CommonConfig;
import com.tencent.mars.xlog.Log;

public class BasePopupWindow extends FixedPopupWindow {
    private ImageView mMaskView;
    /**
     * Replaces the caller's view as the popup content, so the caller's view becomes its first
     * child.
     */
    private TouchSafeFrameLayout wrapperView;


    public BasePopupWindow() {
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
        wrapTheContentView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        wrapTheContentView(contentView, width, height);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        wrapTheContentView(contentView, width, height);
    }

    /**
     * The mask is added after the content, so it draws on top of it; each child gets its own
     * LayoutParams of the requested size.
     */
    private void wrapTheContentView(View contentView, int width, int height) {
        wrapperView = new TouchSafeFrameLayout(contentView.getContext());
        mMaskView = new ImageView(contentView.getContext());
        mMaskView.setImageDrawable(new ColorDrawable(Color.parseColor("#77000000")));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        wrapperView.addView(contentView, lp);
        lp = new FrameLayout.LayoutParams(width, height);
        wrapperView.addView(mMaskView, lp);
        setContentView(wrapperView);
        // In night mode the mask is shown only below Android 10 (Q); on Q and later, and in day
        // mode, it stays hidden.
        if (CommonConfig.isNightMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mMaskView.setVisibility(View.GONE);
            } else {
                mMaskView.setVisibility(View.VISIBLE);
            }
        } else {
            mMaskView.setVisibility(View.GONE);
        }
    }


    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    /**
     * Lets callers override the initial mask state regardless of SDK level.
     */
    public void setNightMode(boolean nightMode) {
        mMaskView.setVisibility(nightMode ? View.VISIBLE : View.GONE);
    }


    private class TouchSafeFrameLayout extends FrameLayout {
        public TouchSafeFrameLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // If dispatch throws, the exception is logged and true is returned, so the event
            // counts as consumed.
            boolean result = true;
            try {
                result = super.dispatchTouchEvent(event);
            } catch (Exception e) {
                Log.printErrStackTrace("CatchErrorFrameLayout", e, null, null);
            }
            return result;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean result = true;
            try {
                result = super.onTouchEvent(event);
            } catch (Exception e) {
                Log.printErrStackTrace("CatchErrorFrameLayout", e, null, null);
                e.printStackTrace();
            }
            return result;
        }
    }
}
