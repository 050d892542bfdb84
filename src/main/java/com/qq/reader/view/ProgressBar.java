/*
 * A bar that fills a rounded rectangle from the left edge in proportion to a 0 to 100 progress
 * value, painting the filled part with a gradient from startColor to endColor. setProgress stores
 * the value and schedules a redraw; onDraw recomputes the filled width from the clip bounds and
 * reuses the cached gradient while that width is unchanged.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.qq.reader.baseui.R;

public class ProgressBar extends View {


    public int endColor = 0xff00b386;
    public int startColor = 0xffffa421;
    /**
     * Percent; values above 100 draw nothing at all.
     */
    public double progress;
    public float cornerRadius = 1;
    public float lastWidth = 0;
    public LinearGradient gradient = null;

    public ProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // Replaces the default of 1 with a 2dp radius in pixels.
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_2);
    }

    public void setColor(int endColor){
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 100) {
            return;
        }
        Rect rect = canvas.getClipBounds();
        Paint paint = new Paint();

        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // E.g. a 200 px wide clip at progress 40 gives 200 * 40 / 100 = 80.
        float right = (float) ((rect.right - rect.left) * progress / 100);
        rectF.right = right;
        // rebuild the gradient only when the filled width changes
        if (gradient == null || lastWidth != right) {
            // The gradient ends at the filled edge, so the full start-to-end color range spans the
            // filled part however short it is.
            gradient = new LinearGradient(rect.left, rect.top, right, rect.bottom, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT);
            lastWidth = right;
        }

        paint.setShader(gradient);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        canvas.save();
        canvas.restore();

    }

    public void setProgress(double progress) {
        this.progress = progress;
        // postInvalidate rather than invalidate, so this may be called from a thread other than
        // the UI thread.
        postInvalidate();
    }

}
