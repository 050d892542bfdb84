/*
 * After the normal text is drawn, a wavy stroke in the current text colour goes under each
 * laid-out line, from the line's left edge to its right. Wave size and stroke width scale with
 * screen density.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws a wavy line under every line of its text (used for quoted passages).
 */
public class UnderWavyTextView extends TextView {

    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();
    public float waveLength;
    public float waveHeight;

    public UnderWavyTextView(Context context) {
        super(context);
        init();
    }

    public UnderWavyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnderWavyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a full wave is 12 px long, its control points lie 3 px off the base, and
        // the stroke is 2 px wide.
        waveLength = 6 * density;
        waveHeight = 1.5f * density;
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // The layout is null until the text has been laid out, so no waves are drawn then.
        if (layout == null) {
            return;
        }
        wavePaint.setColor(getCurrentTextColor());
        int left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        for (int line = 0; line < layout.getLineCount(); line++) {
            float startX = left + layout.getLineLeft(line);
            float endX = left + layout.getLineRight(line);
            // The base sits waveHeight above the line bottom, so the lower control points land on
            // the bottom itself.
            float y = top + layout.getLineBottom(line) - waveHeight;
            wavePath.reset();
            wavePath.moveTo(startX, y);
            boolean up = true;
            // Each step draws half a wave, alternating up and down, and the last step is clamped
            // to endX. A 28 px line with 12 px waves gets five half-waves, the last one only 4 px
            // wide.
            for (float x = startX; x < endX; x += waveLength / 2) {
                float nextX = Math.min(x + waveLength / 2, endX);
                wavePath.quadTo((x + nextX) / 2, up ? y - waveHeight : y + waveHeight, nextX, y);
                up = !up;
            }
            canvas.drawPath(wavePath, wavePaint);
        }
    }
}
