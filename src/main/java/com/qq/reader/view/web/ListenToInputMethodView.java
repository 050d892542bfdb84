/*
 * RelativeLayout that passes key events to an optional listener before the input method sees them,
 * and lets that listener's answer decide whether the event counts as handled.
 */
package com.qq.reader.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * Layout that lets a listener handle key events before the input method does
 * 
 */
public class ListenToInputMethodView extends RelativeLayout {

	public interface OnKeyPreImeListener {
		boolean onKeyPreIme(KeyEvent event);
	}

	public ListenToInputMethodView(Context context) {
		super(context);
	}

	public ListenToInputMethodView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListenToInputMethodView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// Children always receive the event through super first. When a listener is set, its
		// return value replaces theirs, so an event a child consumed can still be reported as
		// unhandled.
		boolean isPreInput = super.dispatchKeyEventPreIme(event);
		if (null != keyImeListener) {
			return keyImeListener.onKeyPreIme(event);
		}
		return isPreInput;
	}

	/**
	 * Null means no listener; setting it back to null restores the plain RelativeLayout result.
	 */
	public OnKeyPreImeListener keyImeListener = null;

	public void setKeyImeListener(OnKeyPreImeListener listener) {
		this.keyImeListener = listener;
	}

}
