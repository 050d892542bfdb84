package com.qq.reader.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.qq.reader.core.utils.BitmapUtils;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

public class CircleShadowTransformation extends BitmapTransformation {
    /**
     * ID, color and borderW form the disk-cache key, so changing ID invalidates entries cached by this
     * transformation.
     */
    public static final String ID = "com.qq.reader.common.utils.CircleShadowTransformation.1";
    public static final int VERSION = 1;
    public int borderW;
    public int color;

    public CircleShadowTransformation(int color, int borderwith) {
        this.color = color;
        borderW = borderwith;
    }

    /**
     * Equality compares color and borderW, so only instances with the same values are the same transformation.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleShadowTransformation
                && ((CircleShadowTransformation) obj).color == color
                && ((CircleShadowTransformation) obj).borderW == borderW;
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + color) * 31 + borderW;
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapUtils.getShadowCircleBitmap(toTransform, color, borderW, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // color and borderW are part of the disk-cache key.
        messageDigest.update((ID + "," + color + "," + borderW).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "CircleShadowTransformation()";
    }
}
