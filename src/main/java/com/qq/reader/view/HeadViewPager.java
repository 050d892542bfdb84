/*
 * Auto-advancing pager that hides the caller's adapter behind a looping wrapper and, on each timed
 * tick, moves to the next page and counts how often the ad at the current real page was shown.
 * startAutoScroll posts a single delayed message 0 on the weak-reference handler; handleMessage
 * advances one page unless a finger is down, as tracked by onTouchEvent. setAdapter keeps the
 * caller's adapter for getAdapter and the wrapper for getMyPagerAdapter, and paging decisions mix
 * both counts. Construction swaps in a FixedSpeedScroller by reflection.
 */
package com.qq.reader.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adv.service.AdvInfo;

import app.facade.ServiceRouter;

import com.qq.reader.core.utils.WeakReferenceHandler;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类似轮播图的效果 会自动滚动
 */
public class HeadViewPager extends ViewPager implements Handler.Callback {

    public PagerAdapter originalAdapter;
    public PagerAdapter wrappedAdapter;
    /**
     * Keyed by the ad id as a string; the value is how many ticks found that ad on the current
     * page.
     */
    public Map<String, Integer> exposureCounts = new HashMap<String, Integer>();
    public WeakReferenceHandler handler;
    /**
     * Set by onTouchEvent on down/move and cleared on up/cancel; handleMessage skips advancing
     * while it is true.
     */
    public boolean isTouching;// 点击事件的标示

    public HeadViewPager(Context context) {
        super(context);
        handler = new WeakReferenceHandler(this);
        initScroller(context);
    }

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WeakReferenceHandler(this);
        initScroller(context);
    }

    public void startAutoScroll() {
        // Clearing pending message 0 first keeps repeated calls from queueing several ticks.
        stopAutoScroll();
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    public void stopAutoScroll() {
        handler.removeMessages(0);
    }

    public void startAutoScrollDelayed(long delay) {
        stopAutoScroll();
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Final, so the constructors never run an override. It replaces ViewPager's private mScroller
     * field; if the field is missing or inaccessible, the error is only logged and the default
     * scroller stays.
     */
    public final void initScroller(Context context) {
        try {
            Class<?> clz = ViewPager.class;
            Field viewPagerField = clz.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            viewPagerField.set(this, new FixedSpeedScroller(context, null));
        } catch (NoSuchFieldException e) {
            Log.printErrStackTrace("HeadViewPager", e, null, null);
        } catch (IllegalArgumentException e) {
            Log.printErrStackTrace("HeadViewPager", e, null, null);
        } catch (IllegalAccessException e) {
            Log.printErrStackTrace("HeadViewPager", e, null, null);
        }

    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the unwrapped adapter, so counts read through it are real page counts, not the
        // looping count.
        return originalAdapter;
    }

    public PagerAdapter getMyPagerAdapter() {
        return wrappedAdapter;
    }

    public class LoopPagerAdapter extends PagerAdapter {

        public PagerAdapter delegate;

        public LoopPagerAdapter(PagerAdapter delegate) {
            super();
            this.delegate = delegate;
        }

        /**
         * With more than two real pages the wrapper reports 10000 virtual pages so swiping seems
         * endless; with two or fewer it reports the real count and does not loop.
         */
        @Override
        public int getCount() {
            return delegate.getCount() > 2 ? 10000 : delegate.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return delegate.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
           
            // Maps a virtual position to a real one, e.g. position 5 with 3 real pages gives 2.
            return delegate.instantiateItem(container,
                    position % delegate.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                Object object) {
            delegate.destroyItem(container, position % delegate.getCount(),
                    object);

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (getAdapter() != null) {
            if (getAdapter().getCount() > 1 && !isTouching) {
                
                int index = getCurrentItem() + 1;
                try{
                    // Only the ad at the same index as the current real page is counted; a short
                    // or null list counts nothing, and any exception is logged without stopping
                    // the advance.
                    List<AdvInfo> infos = ServiceRouter.getAdService().getAdvInfos("103747");
                    // E.g. current item 7 with 3 real pages gives page 1.
                    int page = getCurrentItem() % getAdapter().getCount();
                    if(infos != null && infos.size() > page) {
                        AdvInfo info = infos.get(page);
                        int nCount = exposureCounts.get(String.valueOf(info.getAdvId())) != null ? exposureCounts.get(String.valueOf(info.getAdvId())) : 0;
                        nCount ++;
                        exposureCounts.put(String.valueOf(info.getAdvId()), Integer.valueOf(nCount));
                    }
                    
                    
                }catch(Exception e) {
                    Log.printErrStackTrace("HeadViewPager", e, null, null);
                }
                
                // Compared against the wrapper's count: with 3 real pages, item 9999 gives index
                // 10000, so it returns to 0; with 2 real pages, item 1 gives 2 and also returns to
                // 0.
                if (index < getMyPagerAdapter().getCount()) {
                    setCurrentItem(index, true);
                } else {
                    setCurrentItem(0, true);
                }
            }
        }
        // The message is always consumed, and no new tick is posted here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                || ev.getAction() == MotionEvent.ACTION_MOVE) {
            isTouching = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter leaves both fields null; the original is stored only after the wrapper
        // has been installed.
        wrappedAdapter = adapter == null ? null : new LoopPagerAdapter(adapter);
        super.setAdapter(wrappedAdapter);
        originalAdapter = adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        // Plain calls always scroll smoothly.
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);

    }

}
