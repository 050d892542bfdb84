/*
 * Image view that draws with rounded corners when radius is positive. draw renders the normal view
 * into an offscreen ARGB bitmap, and the four corner methods then erase the area outside a quarter
 * circle of that radius using a DST_OUT paint. The result is copied onto the real canvas. With a
 * radius of zero or less, drawing takes the plain ImageView path. draw stores scrollX and scrollY
 * before the corner methods run, since those methods shift every point by them. init must run
 * first to create both paints.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public float radius = 0;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }
    
    public RoundImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    
    public final void init(Context context, AttributeSet attrs)
    {
        mCornerPaint=new Paint();
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setAntiAlias(true);
        // Corner shapes are cut out of the rendered bitmap
        mCornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        mBitmapPaint= new Paint();
        mBitmapPaint.setXfermode(null);
    }
    
    public Paint mCornerPaint;
    
    public Paint mBitmapPaint;

    public int scrollX;
    
    public int scrollY;

    @Override
    public void draw(Canvas canvas)
    {
        // Written as a negation so that a NaN radius also takes the plain path.
        if(!(this.radius>0))
        {
            super.draw(canvas);
        }
        else
        {
            scrollX=getScrollX();
            scrollY=getScrollY();
            // The bitmap is enlarged by the scroll offsets so the corner paths, which are shifted
            // by the same offsets, stay inside it. For example, a 100x80 view scrolled by (0, 20)
            // gets a 100x100 bitmap, and its bottom corners sit at y = 100.
            Bitmap bitmap=Bitmap.createBitmap(this.getWidth()+this.scrollX, this.getHeight()+scrollY, Bitmap.Config.ARGB_8888);
            Canvas boundCanvas=new Canvas(bitmap);
            super.draw(boundCanvas);
            drawTopLeftCorner(boundCanvas);
            drawTopRightCorner(boundCanvas);
            drawBottomLeftCorner(boundCanvas);
            drawBottomRightCorner(boundCanvas);
            // mBitmapPaint has no transfer mode, so the corners cleared by DST_OUT stay
            // transparent when the bitmap is placed at the canvas origin.
            canvas.drawBitmap(bitmap, 0, 0, mBitmapPaint);
            // A new bitmap is made every frame, so on a software canvas each one is recycled as soon
            // as it is copied; a hardware canvas only records it, so it is left to the collector.
            if(!canvas.isHardwareAccelerated())
            {
                bitmap.recycle();
            }
        }
    }

    /**
     * Traces the corner's two edges, then the arc of the circle inscribed in the 2r square at that
     * corner, from 0 to 90 degrees (right side to bottom side), and closes the path. Filling it
     * with the DST_OUT paint clears only the sliver outside the arc.
     */
    public final void drawBottomRightCorner(Canvas canvas)
    {
        Path corner= new Path();
        corner.moveTo(this.getWidth()-radius+scrollX, this.getHeight()+scrollY);
        corner.lineTo(this.getWidth()+scrollX, this.getHeight()+scrollY);
        corner.lineTo(this.getWidth()+scrollX, this.getHeight()-radius+scrollY);
        corner.arcTo(new RectF(this.getWidth()-2*radius+scrollX, this.getHeight()-2*radius+scrollY, this.getWidth()+scrollX, this.getHeight()+scrollY), 0, 90);
        corner.close();
        canvas.drawPath(corner, mCornerPaint);
    }

    public final void drawTopRightCorner(Canvas canvas)
    {
        Path corner= new Path();
        corner.moveTo(this.getWidth()+scrollX, radius+scrollY);
        corner.lineTo(this.getWidth()+scrollX, scrollY);
        corner.lineTo(this.getWidth()-radius+scrollX, scrollY);
        corner.arcTo(new RectF(this.getWidth()-2*radius+scrollX, 0+scrollY, this.getWidth()+scrollX, 2*radius+scrollY), -90, 90);
        corner.close();
        canvas.drawPath(corner, mCornerPaint);
    }

    public final void drawBottomLeftCorner(Canvas canvas)
    {
        Path corner= new Path();
        corner.moveTo(scrollX, this.getHeight()-radius+scrollY);
        corner.lineTo(scrollX, this.getHeight()+scrollY);
        corner.lineTo(radius+scrollX, this.getHeight()+scrollY);
        corner.arcTo(new RectF(scrollX, this.getHeight()-2*radius+scrollY, 2*radius+scrollX, this.getHeight()+scrollY), 90, 90);
        corner.close();
        canvas.drawPath(corner, mCornerPaint);
    }

    public final void drawTopLeftCorner(Canvas canvas)
    {
        Path corner= new Path();
        corner.moveTo(scrollX, radius+scrollY);
        corner.lineTo(scrollX, scrollY);
        corner.lineTo(radius+scrollX, scrollY);
        // The arc starts at the top of the oval (-90) and sweeps 90 degrees counter-clockwise to
        // its left side, ending at the point where the path began.
        corner.arcTo(new RectF(scrollX, scrollY, 2*radius+scrollX, 2*radius+scrollY), -90, -90);
        corner.close();
        canvas.drawPath(corner, mCornerPaint);
    }

    /**
     * Only stores the value, so the new radius appears at the next draw because nothing here
     * requests a redraw.
     */
    public void setRadius(float radius)
    {
        this.radius=radius;
    }
    
}
