/*
 * A clickable span whose look follows its public isPressed flag: the pressed state uses different
 * text and background colors, and there is never an underline. Clicks do nothing here, and
 * onTouchEvent is the method LongClickLinkMovementMethod calls for touches on the span.
 */
package com.qq.reader.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;

public class LongClickableSpan extends ClickableSpan {
	public boolean isPressed = false;
	public String searchKey = null;

	@Override
	public void onClick(View widget) {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(isPressed ? ReaderApplication.getInstance().getResources().getColor(R.color.oppo_color_c203) : ReaderApplication
				.getInstance().getResources().getColor(R.color.oppo_color_c201));
		// The unpressed background is fully transparent, so only the pressed state draws a
		// highlight behind the text.
		ds.bgColor = isPressed ? ReaderApplication.getInstance()
				.getResources().getColor(R.color.comment_book_link_bg_pressed) : 0x00000000;
		ds.setUnderlineText(false);
	}

	public void onTouchEvent(View widget, MotionEvent event) {

	}
}
