/*
 * Draws an image with rounded corners and an optional rounded border. onDraw lets the image view
 * paint the picture, then opens a layer that is merged with MULTIPLY. It fills that layer with a
 * white rounded rectangle, plus white squares over chosen corners. When the layer is merged, its
 * transparent corners clear the picture's corners and the white areas leave it unchanged. onLayout
 * builds the corner squares when resetAngle is set, and init reads the radius, border and corner
 * flags from XML attributes.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.DisplayUtils;
import com.tencent.mars.xlog.Log;

/**
 * 详情页的书籍封面边角圆角化。<br/>
 */
public class CoverImageViewForAngle extends AppCompatImageView {

    /**
     * Used only as the paint for the hardware layer type set in init.
     */
    public final Paint imagePaint = new Paint();
    /**
     * MULTIPLY merge paint for the mask layer. A transparent mask pixel gives alpha 0, and a white
     * one keeps the picture.
     */
    public final Paint multiplyPaint = new Paint();
    /**
     * Opaque white fill for the mask shapes.
     */
    public final Paint cornerPaint = new Paint();
    public final Rect clipRect = new Rect();
    /**
     * Refilled from the canvas clip on every draw.
     */
    public final RectF viewBounds = new RectF();

    /**
     * 边角圆角弧度，默认无圆角（0）
     */
    public float radius = 0.0f;

    /**
     * 是否绘制边框
     */
    public boolean drawBorder = true;

    /**
     * 边框宽度
     */
    public int borderWidth = DisplayUtils.dp2px(getContext(), 1.0f);

    /**
     * 边框颜色
     */
    public int borderColor = getResources().getColor(R.color.book_cover_stroke_color);

    /**
     * 用于绘制边框
     */
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 是否需要重设遮罩大小，当上下左右不需要完全圆角时，遮罩需要根据需求重绘
     */
    public boolean resetAngle;

    /**
     * A true flag fills that corner's square white, so that corner stays square. The flags are
     * read only when resetAngle is true.
     */
    public boolean topLeftAngle;

    public boolean topRightAngle;

    public boolean bottomLeftAngle;

    public boolean bottomRightAngle;

    /**
     * Built in onLayout, and null until a layout runs with resetAngle on.
     */
    public RectF topLeftRect;

    public RectF topRightRect;

    public RectF bottomLeftRect;

    public RectF bottomRightRect;

    public CoverImageViewForAngle(Context context) {
        this(context, null);
    }

    public CoverImageViewForAngle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverImageViewForAngle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        /* 设置线条抗锯齿 */
        cornerPaint.setAntiAlias(true);
        /* 设置要使用的颜色 */
        cornerPaint.setColor(Color.argb(255, 255, 255, 255));

        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        multiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        setLayerType(View.LAYER_TYPE_HARDWARE, imagePaint);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoverImageViewForAngle);
            drawBorder = a.getBoolean(R.styleable.CoverImageViewForAngle_drawBorderForAngle, true);
            // From XML the radius defaults to radius_m, so it stays 0 only when there are no
            // attributes.
            radius = a.getDimension(R.styleable.CoverImageViewForAngle_imageRadiusForAngle,
                    getResources().getDimension(R.dimen.radius_m));
            resetAngle = a.getBoolean(R.styleable.CoverImageViewForAngle_reset_angle, false);
            topLeftAngle = a.getBoolean(R.styleable.CoverImageViewForAngle_top_left, false);
            topRightAngle = a.getBoolean(R.styleable.CoverImageViewForAngle_top_right, false);
            bottomLeftAngle = a.getBoolean(R.styleable.CoverImageViewForAngle_bottom_left, false);
            bottomRightAngle = a.getBoolean(R.styleable.CoverImageViewForAngle_bottom_right, false);

            Log.d("CoverImageView", "init radius " + radius);

            a.recycle();
        }
        // Border width and color come from the field defaults, and XML does not change them.
        if (drawBorder) {
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask follows the current clip, so it covers the area being drawn.
        canvas.getClipBounds(clipRect);
        viewBounds.set(clipRect);
        super.onDraw(canvas);
        canvas.saveLayer(viewBounds, multiplyPaint, Canvas.ALL_SAVE_FLAG);
        // Clears the new layer to fully transparent, so only the shapes drawn next keep the
        // picture visible.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(viewBounds, radius, radius, cornerPaint);

        if (resetAngle) {
            if (topLeftAngle) {
                canvas.drawRect(topLeftRect, cornerPaint);
            }
            if (topRightAngle) {
                canvas.drawRect(topRightRect, cornerPaint);
            }
            if (bottomLeftAngle) {
                canvas.drawRect(bottomLeftRect, cornerPaint);
            }
            if (bottomRightAngle) {
                canvas.drawRect(bottomRightRect, cornerPaint);
            }
        }


        // Restoring merges the mask layer onto the picture with MULTIPLY, which cuts out the
        // rounded corners.
        canvas.restore();

        // The border is drawn after the merge, so the mask does not cut it.
        if (drawBorder) {
            canvas.drawRoundRect(viewBounds, radius, radius, borderPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The corner squares are radius by radius and use the view's laid-out size. They
        // are built only here, and onDraw needs them whenever resetAngle is true.
        if (resetAngle) {
            viewBounds.set(0, 0, right - left, bottom - top);
            topLeftRect = new RectF(0, 0, radius, radius);
            // For example, a width of 200 and a radius of 12 give a top-right square from x 188 to
            // 200 and y 0 to 12.
            topRightRect = new RectF(viewBounds.right - radius, 0, viewBounds.right, radius);
            bottomLeftRect = new RectF(0, viewBounds.bottom - radius, radius, viewBounds.bottom);
            bottomRightRect = new RectF(viewBounds.right - radius, viewBounds.bottom - radius, viewBounds.right, viewBounds.bottom);
        }
    }


}
