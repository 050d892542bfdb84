/*
 * Image view that spins while its public spinning flag is true. advanceRotation adds 15 degrees,
 * invalidates, and posts a handler message 12 ms later whose handling calls advanceRotation again,
 * and onDraw rotates the canvas about the view centre by the summed angle. Spinning must be set
 * true before the first advanceRotation call; setting it false ends the loop at the next tick.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotatedImage extends ImageView {
	
	
	public RotatedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RotatedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RotatedImage(Context context) {
		super(context);
	}

	public float angle = 0;


	public Handler tickHandler = new Handler() {
		public void handleMessage(Message msg) {
			tick(RotatedImage.this);
		}
	};

	public static void tick(RotatedImage imageView) {
		imageView.advanceRotation();
	}

	public boolean spinning = false;

	// Rotates by 15 degrees and schedules the next step while spinning
	public final void advanceRotation() {
		if (!spinning)
			return;
		angle += 15;
		invalidate();

		tickHandler.sendMessageDelayed(tickHandler.obtainMessage(), 12);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.save();
		// Wraps only once the angle passes 360. For example, 345 + 15 = 360 is still drawn as is,
		// and the next step, 375, is drawn as 0.
		if(angle > 360)
			angle = 0;
		canvas.rotate(angle, this.getMeasuredWidth() / 2.0F, this
					.getMeasuredHeight() / 2.0F);
		super.onDraw(canvas);
		canvas.restore();

	}

}
