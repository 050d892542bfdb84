/*
 * Image view that paints a translucent gray rounded rectangle over its image and, when enabled, a
 * strip along its left edge with rounded outer corners. Corner radius, border flag and stroke
 * width come from XML attributes in init. init runs once, from the three-argument constructor that
 * the other constructors chain to. onDraw reuses the preallocated paints, rects and path across
 * frames.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qq.reader.baseui.R;
import com.tencent.mars.xlog.Log;

public class AudioImageView extends AppCompatImageView {

    public AudioImageView(Context context) {
        this(context, null);
    }

    public AudioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float radius = 0;

    // 是否启用绘制边框功能
    public boolean drawBorder = true;

    // 边框宽度
    public float borderWidth = 1.0f;

    // 边框颜色
    public int borderColor = Color.parseColor("#646464");

    public AudioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    // 背景颜色画笔
    public final Paint paint = new Paint();

    // 背景矩形
    public final RectF rect = new RectF();

    // 边框画笔
    public Paint borderPaint = new Paint();

    public RectF borderRect = new RectF();

    // 边框路径
    public Path clipPath = new Path();

    /**
     * With null attrs, as from the one-argument constructor, the field defaults stay: radius 0,
     * border drawn, width 1px. With XML attrs, drawBorder defaults to false and the radius falls
     * back to the radius_m dimension.
     */
    public final void init(AttributeSet attrs) {
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(204, 204, 204, 204));

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AudioImageView);
            drawBorder = typedArray.getBoolean(R.styleable.AudioImageView_audioDrawBorder, false);
            radius = typedArray.getDimension(R.styleable.AudioImageView_audioImageRadius,
                    getResources().getDimension(R.dimen.radius_m));
            borderWidth = typedArray.getDimension(R.styleable.AudioImageView_audioImageRadius,
                    getResources().getDimension(R.dimen.radius_m));
            Log.d("AudioImageView", "init radius " + radius + "init borderWidth " + borderWidth);
            typedArray.recycle();
        }

        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         * 获取控件大小，绘制灰色圆角矩形
         */

        rect.set(0, 0, getWidth(), getHeight());
        // Drawn after super.onDraw, so the gray at alpha 204 covers the image instead of sitting
        // behind it.
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 在左边缘绘制圆角边框
        if (drawBorder) {
            borderRect.set(0, 0, borderWidth, getHeight());
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two left corners of the strip are rounded.
            clipPath.addRoundRect(borderRect, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, Path.Direction.CW);
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
