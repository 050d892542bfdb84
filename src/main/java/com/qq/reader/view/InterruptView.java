/*
 * Full-screen, clickable image that swallows each touch release and reports its raw screen
 * coordinates to an optional listener.
 */
package com.qq.reader.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.reader.dialog2.GuideHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截点击事件的View
 *
 */
public class InterruptView extends ImageView{
	public List<GuideHost>items = new ArrayList<GuideHost>();
	public InterruptListener interruptListener;
	public InterruptView(Context context) {
		super(context);
		setPadding(0,0,0,0);
		setScaleType(ScaleType.FIT_XY);
		setClickable(true);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	public static interface InterruptListener{
		public void onInterrupt(int x,int y);
	}
	
	public final void notifyInterrupt(int x,int y){
		if(interruptListener != null){
			interruptListener.onInterrupt(x,y);
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		// The guide hosts list is emptied whenever the view leaves the window.
		items.clear();
		super.onDetachedFromWindow();
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
    	// Only the release is consumed and reported; down and move still reach ImageView's normal
    	// handling.
    	if(event.getAction() == MotionEvent.ACTION_UP){
    		notifyInterrupt(x, y);
    		return true;
    	}
    	
        return super.onTouchEvent(event);
    }

	public void setInterruptListener(InterruptListener interruptListener) {
		this.interruptListener = interruptListener;
	}
    
    
}
