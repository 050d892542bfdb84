/*
 * Shows one center-cropped ImageView that fills the frame. While the view is pressed, a 20% black
 * layer is drawn over it. Each pressed-state change triggers a redraw, and the mask is drawn after
 * the children so it lies on top of the image.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An image with a mask: the inner ImageView (getImageView, where the image is loaded) is covered
 * by a translucent dark layer while the view is pressed.
 */
public class ImageMaskView extends FrameLayout {

    /**
     * Alpha 0x33 is 51 of 255, about 20% opaque black.
     */
    private static final int MASK_COLOR = Color.argb(0x33, 0, 0, 0);

    private final ImageView mImageView;

    public ImageMaskView(Context context) {
        this(context, null);
    }

    public ImageMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Turns on the frame's own drawing.
        setWillNotDraw(false);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forces a redraw when the pressed state changes, so the mask appears and disappears with
        // the touch.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isPressed()) {
            // Drawn after super.dispatchDraw, so it covers the image rather than lying under it.
            canvas.drawColor(MASK_COLOR);
        }
    }
}
