/*
 * Callback contract for a dialog: a key callback that returns a boolean and a touch callback that
 * returns nothing.
 */
package com.qq.reader.view;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface DialogTouchListener {
	public boolean keyHandle(int keycode,KeyEvent event);
	public void touchHandle(MotionEvent event);
}
