/*
 * A FrameLayout holding one ImageView that fills it. Each constructor creates and adds that child,
 * and the image setters forward to it.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AlphaCover extends FrameLayout {

    public ImageView imageView;

    public AlphaCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageView();
    }

    /**
     * Each constructor calls this once, so imageView is set before any setter can run.
     */
    public final void initImageView() {
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(-1, -1));
        addView(imageView);
    }

    public void setImageResource(int id) {
        imageView.setImageResource(id);
    }

    /**
     * Only calls the superclass, so clicks register on the whole frame rather than on the image.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public AlphaCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView();
    }

    public AlphaCover(Context context) {
        super(context);
        initImageView();
    }
}
