/*
 * An ImageView that acts as its own close control for an ad: getAdCloseView returns this same
 * instance, and the close type is an int that setAdCloseType stores and getAdCloseType returns
 * unchanged.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixlefen.cooperate.adsdk.interf.IAdCloseView;

public class AdCloseImageView extends ImageView implements IAdCloseView {
    /**
     * Starts at 0 until setAdCloseType assigns another value; nothing here limits its range.
     */
    public int mAdCloseType = 0;

    public AdCloseImageView(Context context) {
        super(context);
    }

    public AdCloseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCloseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ImageView getAdCloseView() {
        return this;
    }

    @Override
    public int getAdCloseType() {
        return mAdCloseType;
    }

    @Override
    public void setAdCloseType(int adCloseType) {
        this.mAdCloseType = adCloseType;
    }
}
