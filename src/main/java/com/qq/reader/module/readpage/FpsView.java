/*
 * Draws a red frames-per-second counter in the top-left corner over its normal image content,
 * counting draw calls per interval of just over one second.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FpsView extends ImageView {

    public long lastFpsTime = -1;

    public int frameCount;

    public int fps;

    public final Paint paint = new Paint();

    public FpsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // The first draw starts the clock, and fps stays 0 until the first interval ends.
        if (lastFpsTime == -1) {
            lastFpsTime = SystemClock.elapsedRealtime();
            frameCount = 0;
        }
        long currTimeMs = SystemClock.elapsedRealtime();
        long statPeriod = currTimeMs - lastFpsTime;

        super.draw(canvas);
        paint.setColor(Color.RED);
        canvas.drawText(fps + " fps",20,20,paint);

        // The value shown is always the one from the previous interval; for example 58 draws
        // counted over 1005 ms become the fps shown from the next frame on.
        if (statPeriod > 1000) {
            lastFpsTime = currTimeMs;
            fps = frameCount;
            frameCount = 0;
        }
        // Counted after the check, so the frame that closes an interval becomes the first frame of
        // the next one.
        frameCount++;
    }
}
