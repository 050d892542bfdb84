/*
 * Adds per-gesture touch arbitration to a ViewPager: on each down it keeps its parent from
 * intercepting, and on each move it lets the parent take over only when the drag is mainly
 * vertical and longer than a tenth of its own height. The raw coordinates of the down and the
 * latest move stay in public fields.
 */
package com.qq.reader.module.feed.topbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DotsViewPager extends ViewPager {
    public int lastDownRawX  =0;
    public int lastDownRawY =0;
    public int moveRawX  =0;
    public int moveRawY =0;

    public DotsViewPager(Context context) {
        super(context);
    }

    public DotsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownRawX  = (int)ev.getRawX();
                lastDownRawY  = (int)ev.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true); // 自己处理事件（自己拦截事件）
                break;
            case MotionEvent.ACTION_MOVE:
                moveRawX = (int)ev.getRawX();
                moveRawY = (int)ev.getRawY();
                // With a height of 400 and a down at (100,100), a move to (110,150) is 50 vertical
                // against 10 horizontal, over the limit of 40, so the parent may intercept; a move
                // to (110,130) stays with the pager.
                if(Math.abs(moveRawX - lastDownRawX) < Math.abs(moveRawY -  lastDownRawY)
                        && Math.abs(moveRawY -  lastDownRawY) > this.getMeasuredHeight()/10) {
                    getParent().requestDisallowInterceptTouchEvent(false); // 让父 view 处理事件（让父 view 拦截事件）
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true); // 自己处理事件（自己拦截事件）
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getLastDownRawX() {
        return lastDownRawX;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lays itself out again with its current bounds on attach, passing changed as false.
        onLayout(false, this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
    }
}
