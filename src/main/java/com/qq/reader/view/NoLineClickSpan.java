/*
 * Draws its text in one fixed color without underline, with a background only while isPressed is
 * true; clicks do nothing.
 */
package com.qq.reader.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickSpan extends ClickableSpan {
	public boolean isPressed = false;
	public String searchKey = null;

	@Override
	public void onClick(View widget) {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(0xff12191f);
		ds.bgColor = isPressed ? 0xff4c7399 : 0x00000000;
		ds.setUnderlineText(false);
	}
}
