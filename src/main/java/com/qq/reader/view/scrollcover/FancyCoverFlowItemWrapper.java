/*
 * Holds one cover-flow child and, when reflection is on, shrinks it so that the bottom
 * reflectionRatio share of the height plus reflectionGap pixels stay free. The reflection, ratio
 * and gap setters store a value only when it changes and then re-measure the child with
 * measureChild. onMeasure does the same after the platform measurement and then narrows this view
 * by the same scaleFactor. onLayout centers the child horizontally at the top, and saturation is
 * kept in a ColorMatrix whose filter is stored in paint.
 */
package com.qq.reader.view.scrollcover;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FancyCoverFlowItemWrapper extends ViewGroup {

    public float reflectionRatio;
    /**
     * Derived in measureChild; it stays at 1.0 whenever reflected is false.
     */
    public float scaleFactor;
    public float saturation;
    public int position;
    public boolean reflected = false;
    public int reflectionGap;
    public Bitmap bitmap;
    public Paint paint;
    public ColorMatrix colorMatrix;

    public FancyCoverFlowItemWrapper(Context context) {
        super(context);

        init();
    }

    public int getPosition() {
        return position;
    }

    public FancyCoverFlowItemWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public FancyCoverFlowItemWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public final void init() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();

        // saturation starts at 0, so the inequality check in setSaturation passes and the
        // full-saturation filter is actually built.
        setSaturation(1.0f);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void measureChild() {
        final View child = getChildAt(0);
        if (child == null) {
            return;
        }

        final int height = getMeasuredHeight();

        // For height 400, ratio 0.25 and gap 10 this gives (400 * 0.75 - 10) / 400 = 290 / 400 =
        // 0.725.
        scaleFactor = reflected ? ((float) height * (1 - reflectionRatio) - reflectionGap) / (float) height : 1.0f;

        // AT_MOST lets the child be smaller than the scaled size, and the int casts truncate; in
        // the example above the height limit is 290.
        int childHeightSpec = MeasureSpec.makeMeasureSpec((int) ((float) height * scaleFactor), MeasureSpec.AT_MOST);
        int childWidthSpec = MeasureSpec.makeMeasureSpec((int) ((float) getMeasuredWidth() * scaleFactor),
                MeasureSpec.AT_MOST);

        child.measure(childWidthSpec, childHeightSpec);
    }

    public void setReflected(boolean view) {
        if (view != reflected) {
            reflected = view;
            // The layer is software while reflected and hardware otherwise; setLayerType only
            // exists from API 11, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                setLayerType(reflected ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE, null);
            measureChild();
        }
    }

    public void setReflectionRatio(float ratio) {
        if (ratio != reflectionRatio) {
            reflectionRatio = ratio;
            measureChild();
        }
    }

    public void setSaturation(float value) {
        if (value != saturation) {
            saturation = value;

            // ColorMatrix.setSaturation(0) gives grayscale and 1 gives the identity, so the
            // default leaves colors unchanged.
            colorMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }

    public void setPosition(int pValue) {
        position = pValue;
    }

    public void setReflectionGap(int value) {
        if (value != reflectionGap) {
            reflectionGap = value;
            measureChild();
        }
    }

    /**
     * Returning false stops context menu requests from the child at this view, so they never reach
     * ancestors.
     */
    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        return false;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // Nothing is repositioned unless the bounds changed; the child keeps its previous layout.
        if (!changed) {
            return;
        }

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // A new ARGB_8888 bitmap (4 bytes per pixel) is allocated only when there is none or its
        // size differs from the measured size.
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
        }

        final View child = getChildAt(0);
        final int cleft = child.getMeasuredWidth();
        final int ctop = child.getMeasuredHeight();
        // For w 300 and a child 200 wide, pleft is 50, so the child spans 50 to 250 from the top
        // edge.
        final int pleft = (w - cleft) / 2;
        child.layout(pleft, 0, w - pleft, ctop);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super sizes this view from the specs first, because measureChild reads the resulting
        // measured width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild();

        if (reflected) {
            // The child was limited to measuredWidth * scaleFactor, so narrowing this view by the
            // same factor still fits it.
            setMeasuredDimension((int) (getMeasuredWidth() * scaleFactor), getMeasuredHeight());
        }
    }

}
