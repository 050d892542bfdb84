/*
 * Full-screen dimming layer for guides that leaves one highlighted area uncovered. With a
 * HighlightArea set, it paints mask rectangles above, below and beside the area's bounds. For
 * shape 2 it also paints the bounds' corners outside the ellipse inscribed in them, so the opening
 * looks round. With no area set, it covers its whole rectangle.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.reader.dialog2.HighlightArea;

import com.qq.reader.common.utils.FlavorUtils;

import java.util.List;

public class GuideShadowView extends View {
    public Paint maskPaint;//蒙层画笔
    public Paint borderPaint;//描边画笔
    public HighlightArea highLightRect;

    public GuideShadowView(Context context) {
        super(context);
        // The mask and border paints share one color, picked by build flavor.
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        int color = 0;
        if (FlavorUtils.isOPPO()) {
            color = 0x00000000;
        } else {
            color = 0xb3000000;
        }
        maskPaint.setColor(color);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
    }

    public GuideShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (highLightRect != null) {
            Path path = new Path();
            // Float copy of the bounds, needed by arcTo.
            RectF area = new RectF(highLightRect.bounds);
            //渲染圆角
            if (highLightRect.shape == 2) {
                // The rectangle is traced down the left, along the bottom and up the right, while
                // the two arcs go round the ellipse the other way. The default winding fill
                // therefore leaves the ellipse empty and fills only the four corners.
                path.moveTo(area.left, area.top);
                path.lineTo(area.left, area.bottom);
                path.lineTo((area.right + area.left) / 2, area.bottom);
                path.arcTo(area, 90, 180, false);
                path.arcTo(area, 270, 180, false);
                path.lineTo(area.right, area.bottom);
                path.lineTo(area.right, area.top);
                path.lineTo((area.right + area.left) / 2, area.top);
                canvas.drawPath(path, borderPaint);
            }
            //上蒙层
            Rect topMask = new Rect(0, 0, getRight(), highLightRect.bounds.top);
            //左蒙层
            Rect leftMask = new Rect(0, highLightRect.bounds.top, highLightRect.bounds.left, highLightRect.bounds.bottom);
            //右蒙层
            Rect rightMask = new Rect(highLightRect.bounds.right, highLightRect.bounds.top, getRight(), highLightRect.bounds.bottom);
            //下蒙层
            Rect bottomMask = new Rect(0, highLightRect.bounds.bottom, getRight(), getBottom());

            canvas.drawRect(topMask, maskPaint);
            canvas.drawRect(leftMask, maskPaint);
            canvas.drawRect(rightMask, maskPaint);
            canvas.drawRect(bottomMask, maskPaint);
        } else {
            Rect rect = new Rect(getLeft(), getTop(), getRight(), getBottom());
            canvas.drawRect(rect, maskPaint);
        }
    }

    public void setHighLightRect(List<HighlightArea> highLightRects) {
    }

    /**
     * Does not invalidate; the new area appears on the next draw.
     */
    public void setHighLightRect(HighlightArea highLightRect) {
        this.highLightRect = highLightRect;
    }

}
