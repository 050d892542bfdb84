/*
 * A ViewPager for a header banner that wraps the caller's adapter in LoopPagerAdapter, so a list
 * of more than two pages can be paged forward again and again, and that can advance one page on a
 * timer. setAdapter keeps both adapters: getAdapter returns the raw one, while the pager itself is
 * given the wrapper. startAutoPlay posts message 0 after five seconds to handler, which is built
 * around this view as its Handler.Callback. handleMessage then moves to the next page unless a
 * touch is in progress, which onTouchEvent records in userTouching. The constructors also swap in
 * FixedSpeedScroller through reflection.
 */
package com.qq.reader.audiobook.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qq.reader.core.utils.WeakReferenceHandler;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.util.HashMap;

public class HeadViewPager extends ViewPager implements Handler.Callback {
    /**
     * The caller's adapter as passed to setAdapter and returned by getAdapter; its positions run
     * from 0 to its count minus 1.
     */
    public PagerAdapter adapter;

    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL; while it is set,
     * handleMessage skips its page change.
     */
    public boolean userTouching;

    /**
     * The wrapper actually handed to ViewPager; it is null when setAdapter was given null.
     */
    public PagerAdapter loopAdapter;

    public WeakReferenceHandler handler;

    public HeadViewPager(Context context) {
        super(context);
        // allocated but never stored
        new HashMap<>();
        handler = new WeakReferenceHandler(this);
        initScroller(context);
    }

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // allocated but never stored
        new HashMap<>();
        handler = new WeakReferenceHandler(this);
        initScroller(context);
    }

    public void startAutoPlay() {
        // Drops any pending message 0 first, so repeated calls leave one scheduled advance instead
        // of several.
        stopAutoPlay();
        handler.sendEmptyMessageDelayed(0, 5 * 1000);
    }

    public void stopAutoPlay() {
        handler.removeMessages(0);
    }

    public final void initScroller(Context context) {
        try {
            // ViewPager keeps its scroller in the private field mScroller, and overwriting it
            // changes how page scrolls are animated. If the field is missing or can't be set, the
            // exception is logged and the default scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(context, null);
            scrollerField.set(this, scroller);

        } catch (NoSuchFieldException e) {
            Log.printErrStackTrace("HeadViewPager", e, null, null);
        } catch (IllegalArgumentException e) {
            Log.printErrStackTrace("HeadViewPager", e, null, null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace("HeadViewPager", e, null, null);
        }

    }

    /**
     * Returns the raw adapter, not the LoopPagerAdapter the pager holds, so callers see the real
     * page count.
     */
    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    public PagerAdapter getMyPagerAdapter() {
        return loopAdapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Needs at least two real pages. The next index is checked against the wrapper's count:
        // with 5 real pages the wrapper reports 10000, so from 9999 the pager jumps to 0; with 2
        // pages it reports 2, so from 1 the pager returns to 0.
        if (getAdapter() != null && getAdapter().getCount() > 1 && !userTouching) {
            int item = getCurrentItem() + 1;
            if (item < getMyPagerAdapter().getCount()) {
                setCurrentItem(item, true);
            } else {
                setCurrentItem(0, true);
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            userTouching = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            userTouching = false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The wrapper is built before super.setAdapter so the pager receives it; the raw adapter
        // is stored afterwards.
        loopAdapter = adapter == null ? null : new LoopPagerAdapter(adapter);
        super.setAdapter(loopAdapter);
        this.adapter = adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always animates the move.
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public class LoopPagerAdapter extends PagerAdapter {

        public PagerAdapter adapter;

        public LoopPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A virtual position maps back to a real one by modulo: with 3 real pages, position 7
            // becomes 7 % 3 = 1.
            adapter.destroyItem(container, position % adapter.getCount(), object);
        }

        @Override
        public int getCount() {
            // More than two real pages report 10000 virtual positions, so the user can keep paging
            // in one direction; two or fewer report the real count and get no wrap-around.
            return adapter.getCount() > 2 ? 10000 : adapter.getCount();
        }

        @Override
        public int getItemPosition(Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position % adapter.getCount());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }
    }
}
