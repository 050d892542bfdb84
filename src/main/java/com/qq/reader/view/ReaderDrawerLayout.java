/*
 * Subclasses the AndroidX DrawerLayout, forwarding all three view constructors unchanged to the
 * superclass so it can be built in code or inflated.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class ReaderDrawerLayout extends DrawerLayout {
	/**
	 * Adds no methods, so implementers supply only the DrawerListener callbacks.
	 */
	public interface ReaderDrawerListener extends DrawerLayout.DrawerListener {
	}
	public ReaderDrawerLayout(Context context) {
		super(context);
	}
	
	public ReaderDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReaderDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
