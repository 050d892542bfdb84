package com.tencent.theme;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for the Tencent theme (skin) engine, which no registry serves. Skin resources are not swapped:
 * the engine only records the active skin root path; processors only keep their activity.
 * A bitmap drawable the skin engine could swap.
 */
public class SkinnableBitmapDrawable extends BitmapDrawable {

    public SkinnableBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
