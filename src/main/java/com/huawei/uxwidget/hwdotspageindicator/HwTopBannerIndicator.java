/*
 * Draws a row of dot indicators for a ViewPager with at least three pages and can advance the
 * pager on a timer. setViewPager wires everything: it stores the pager, sets the dot count, swaps
 * the pager's private scroller by reflection, observes the adapter, and registers this view as the
 * pager's page-change and touch listener. Page callbacks move the highlighted dot and are then
 * forwarded to pageChangeListener. Auto play runs through autoPlayRunnable on a Handler, keeps
 * rescheduling only while carouselInterval is positive, and is stopped or restarted by drags,
 * touches and window attach or detach. Layout computes dot centers from the measured size, and
 * onDraw paints them.
 */
package com.huawei.uxwidget.hwdotspageindicator;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.uxwidget.NotProguard;
import com.huawei.uxwidget.uxwidget.R;

import java.lang.reflect.Field;

/**
 * Takes its appearance from the PointIndicator styleable; sizes are in pixels and the diameters
 * are derived from the radii once, in initialize(), so later radius changes do not reach layout.
 */
public class HwTopBannerIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final String TAG = "HwTopBannerIndicator";

    /**
     * Set by setViewPager even when it then returns early for fewer than three pages; read by the
     * runnable, the attach listener and position updates.
     */
    public ViewPager viewPager;
    public boolean isRecycle = true;
    /**
     * When true, setViewPager also installs a default-interpolator DurationScroller kept in
     * scroller, so it must be set before setViewPager to take effect.
     */
    public boolean needChangeViewPagerScrollDuration = false;

    /**
     * Assigned only by replaceViewPagerScroller; until then setScrollDuration does nothing.
     */
    public DurationScroller scroller;

    /**
     * Number of dots; setViewPager sets it only for counts of three or more.
     */
    public int pageCount;
    /**
     * A dot index, not a pager item: updateSelectedPosition stores the pager item modulo
     * pageCount.
     */
    public int currentPage;

    // the global handler
    public Handler handler;

    /**
     * True from a window attach that finds a pager with an adapter until the next detach; decides
     * how onPageSelected updates the dot.
     */
    public boolean attached;

    // the color of the unselected dots
    // the color of the selected dot
    // small point radius
    // radius of the selected point
    // spacing between two neighbouring points
    public int unselectedColor;
    public int selectedColor;
    public float unselectedRadius;
    public float selectedRadius;
    public float circleSpacing;

    // layout alignment mode
    public int align;
    public Context context;

    // whether the large screen layout is used
    public boolean useLargeLayout = false;

    // whether the indicator belongs to a multi banner
    public boolean multiBanner;

    // The line color of the selection point
    public int strokeColor;

    // The line width of the selection point
    public float strokeWidth;

    // auto play interval in milliseconds, 0 = no auto play
    public float carouselInterval;

    // whether to auto play or not
    public boolean autoPlay;

    // whether auto play is allowed
    public boolean canAutoMove = true;

    /**
     * Advances the pager one item with animation, then reschedules itself after carouselInterval
     * while auto play is on and the interval is positive, and otherwise calls stopAutoPlay. With
     * no pager, no adapter or fewer than three pages it returns without rescheduling, which ends
     * the chain.
     */
    public Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if ((viewPager == null) || (viewPager.getAdapter() == null)) {
                return;
            }
            if (3 > pageCount) {
                return;
            }

            // The next item is not wrapped here; dot selection later takes it modulo pageCount.
            int i = 1 + viewPager.getCurrentItem();
            viewPager.setCurrentItem(i, true);
            if(isAutoPlay()) {
                if(i==0){
                    if (carouselInterval > 0) { //0 = no auto play
                        handler.post(autoPlayRunnable);
                    } else {
                        stopAutoPlay();
                    }
                } else {
                    if (carouselInterval > 0) { //0 = no auto play
                        handler.postDelayed(autoPlayRunnable, (int) carouselInterval);
                    } else {
                        stopAutoPlay();
                    }
                }
            } else {
                stopAutoPlay();
            }
        }
    };

    /**
     * Receives every page callback after the indicator has handled it, because setViewPager makes
     * the indicator the pager's listener.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    private DataSetObserver dataSetObserver;
    private PagerAdapter observedAdapter;
    public float numberTextSize;
    public int numberTextColor;
    public Paint strokePaint;
    /**
     * Returned by the pager's touch listener; true means the pager's own touch handling does not
     * run.
     */
    public boolean consumeTouchEvent = false;

    /**
     * Returns the raw pager item, which can exceed the dot range, rather than the dot index in
     * currentPage; 0 when no pager is set.
     */
    public int getCurrentPage() {
        if (viewPager == null) {
            return 0;
        }
        int currentPage = viewPager.getCurrentItem();
        return currentPage;
    }

    /**
     * if the View start to auto play, return true , else return false.
     */
    @NotProguard
    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * constructor function, initialize the attributes page
     *
     * @param context
     */
    public HwTopBannerIndicator(Context context) {
        this(context, null);
    }

    /**
     * constructor function, initialize the attributes page
     *
     * @param context
     * @param attrs
     */
    public HwTopBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructor function, initialize the attributes page
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public HwTopBannerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Each attribute falls back to a library resource when absent; dimensions are returned in
        // pixels.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.PointIndicator, defStyle, 0);

        // carousel Interval
        carouselInterval = typedArray.getFloat(R.styleable.PointIndicator_carouselInterval, 0.0f);
        // set auto play
        if (carouselInterval > 0.0f) {
            autoPlay = true;
        } else {
            autoPlay = false;
        }
        unselectedColor = typedArray.getColor(R.styleable.PointIndicator_unSelectedColor,
                getResources().getColor(R.color.indicator_unselected_color));
        selectedColor = typedArray.getColor(R.styleable.PointIndicator_selectedColor,
                getResources().getColor(R.color.indicator_selected_color));
        unselectedRadius = typedArray.getDimension(R.styleable.PointIndicator_unSelectedRadius,
                getResources().getDimensionPixelSize(R.dimen.indicator_default_unselected_dot_size));
        selectedRadius = typedArray.getDimension(R.styleable.PointIndicator_selectedRadius,
                getResources().getDimensionPixelSize(R.dimen.indicator_default_selected_dot_size));
        circleSpacing = typedArray.getDimension(R.styleable.PointIndicator_circleSpacing,
                getResources().getDimensionPixelSize(R.dimen.indicator_default_gap));
        align = typedArray.getInt(R.styleable.PointIndicator_PointIndicatorAlign, 0);
        strokeColor = typedArray.getColor(R.styleable.PointIndicator_topBannerIndicatorStrokeColor,
                getResources().getColor(R.color.indicator_stroke_color));
        strokeWidth = typedArray.getDimension(R.styleable.PointIndicator_strokeWidth,
                getResources().getDimensionPixelSize(R.dimen.indicator_default_strokewidth));
        multiBanner = typedArray.getBoolean(R.styleable.PointIndicator_isMultiBanner, false);

        numberTextColor = typedArray.getColor(R.styleable.PointIndicator_numberTextColor,
                getResources().getColor(R.color.number_indicator_textcolor));
        numberTextSize = typedArray.getDimension(R.styleable.PointIndicator_numberTextSize,
                getResources().getDimensionPixelSize(R.dimen.number_indicator_textsize));
        typedArray.recycle();
        // Must come after every attribute read, because it derives diameters and paints from the
        // fields just filled.
        initialize();
    }

    /**
     * Recomputes dot centers for the new count, then requests layout because the desired width
     * depends on pageCount, and redraws.
     */
    private void setPageCount(int count) {
        pageCount = count;
        computeDotPositions();
        requestLayout();
        invalidate();
    }

    /**
     * Does not depend on pageCount: both margins plus the selected diameter plus vertical padding,
     * e.g. margins 8 and 8 with a 12 px selected diameter and no padding give 28.
     */
    private int desiredHeight() {
        int desired;
        // dot diameter + two vertical layout spacing
        desired = (int) (topMargin + bottomMargin + selectedDiameter);
        // increased from top to bottom
        desired += getPaddingTop() + getPaddingBottom();
        return desired;
    }

    /**
     * Width of the dot row without padding: every dot at the small diameter, one dot widened to
     * the selected size, plus the gaps. E.g. 4 pages, diameters 6 and 10, spacing 8: 24 + 4 + 24 =
     * 52.
     */
    private float desiredWidth() {
        float desired;
        // selected number of dots * dot diameter + Space * number of bits + edge space
        desired = pageCount * unselectedDiameter +
                (selectedDiameter - unselectedDiameter) + (pageCount - 1) * circleSpacing;

        return desired;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // draw the unselected.
        if (pageCount >= 3) {
            // Nothing is drawn below three pages; unselected dots go first so the selected dot
            // paints over the small dot at the same center.
            drawUnselected(canvas);
            drawSelected(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;

        height = desiredHeight();
        // UNSPECIFIED keeps the desired height, AT_MOST caps it at the given size, EXACTLY uses
        // the given size.
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(widthMeasureSpec, height);

        // Dot centers depend on the measured width and height, so they are recomputed after every
        // measure.
        computeDotPositions();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stores the new size as the measured size first, so computeDotPositions reads the final
        // width and height.
        setMeasuredDimension(w, h);
        computeDotPositions();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // When attached, setSelectedPage skips the redraw if nothing changed; before attach the
        // position is refreshed and redrawn every time.
        if (attached) {
            setSelectedPage(position);
        } else {
            updateSelectedPosition();
            invalidate();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // A drag stops auto play; idle and settling restart it with a full interval, since
        // startAutoPlay first removes any pending run.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (carouselInterval > 0) {
                    startAutoPlay();
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                stopAutoPlay();
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                if (carouselInterval > 0) {
                    startAutoPlay();
                }
                break;
            default:
                break;
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * set ViewPager for PointIndicator, the pageCount also set
     *
     * @param viewpager
     * @param pageCount
     */
    @NotProguard
    public void setViewPager(ViewPager viewpager, int pageCount) {
        // A null pager or one without an adapter is only logged, and the previous state stays as
        // it was.
        if ((viewpager == null) || (viewpager.getAdapter() == null)) {
            Log.w(TAG, "setViewPage, viewPager = " + viewpager);
            return;
        }
        viewPager = viewpager;

        // The pager is kept, but below three pages nothing else is wired: no observer, no
        // listeners, no scroller swap, and pageCount keeps its previous value.
        if (3 > pageCount) {
            return;
        }
        setPageCount(pageCount);

        // Replaces the pager's private mScroller with a FastOutSlowIn DurationScroller. A
        // reflection failure only prints the stack trace and the pager keeps its scroller. This
        // instance is not stored in scroller, so setScrollDuration does not reach it.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            DurationScroller scroller = new DurationScroller(viewpager.getContext(),
                    new FastOutSlowInInterpolator());
            mScroller.set(viewpager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unregisters from the previously observed adapter so that repeated setViewPager calls
        // leave one observer registered.
        if ((dataSetObserver != null) && (observedAdapter != null)) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        DataSetObserver observer = new DataSetObserver() {
            public void onChanged() {
                // Keeps the stored pageCount on adapter changes; only dot positions, layout and
                // drawing are refreshed.
                setPageCount(HwTopBannerIndicator.this.pageCount);
            }
        };
        viewpager.getAdapter().registerDataSetObserver(observer);
        dataSetObserver = observer;
        observedAdapter = viewpager.getAdapter();

        // Code that needs the pager's page callbacks registers through this class's
        // setOnPageChangeListener, which gets each callback forwarded.
        viewPager.setOnPageChangeListener(this); // set the listener
        // Aligns the highlighted dot with the pager's current item before any page callback
        // arrives.
        updateSelectedPosition();

        // Runs after the reflection block above, so when enabled its default-interpolator scroller
        // replaces the FastOutSlowIn one.
        if(needChangeViewPagerScrollDuration){
            replaceViewPagerScroller();
        }

        // Touches pause auto play on down and resume it with a fresh interval on up or cancel,
        // acting only when an interval is configured.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (carouselInterval > 0) {
                            stopAutoPlay();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (carouselInterval > 0) {
                            startAutoPlay();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (carouselInterval > 0) {
                            startAutoPlay();
                        }
                        break;
                    default:
                        break;
                }
                // True marks the touch as consumed, so the pager does not scroll in response to
                // it.
                return isConsumeTouchEvent();
            }
        });
    }

    /**
     * if the status is consume touch event.
     * @param isConsume
     */
    public void setBoolean(boolean isConsume) {
        // Sets the value returned by the pager's touch listener installed in setViewPager.
        this.consumeTouchEvent = isConsume;
    }

    private boolean isConsumeTouchEvent() {
        return consumeTouchEvent;
    }

    /**
     * @param canAutoPlay if can auto play the view
     */
    public void setCanAutoMove(boolean canAutoPlay) {
        // When false, startAutoPlay returns at once, but a run already scheduled keeps firing
        // until stopAutoPlay.
        this.canAutoMove = canAutoPlay;
    }

    public void setIsNeedChangeViewPagerScrollDuration(boolean isNeed) {
        this.needChangeViewPagerScrollDuration = isNeed;
    }

    public void setIsRecycle(boolean isRecycle) {
        this.isRecycle = isRecycle;
    }

    /**
     * setPageChangeListener
     *
     * @param pageChangeListener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Set the scroll duration of the replaced scroller, limited to two thirds of the carousel interval.
     *
     * @param duration
     */
    public void setScrollDuration(int duration) {
        // Caps the duration at two thirds of carouselInterval. E.g. interval 3000 and duration
        // 2500: 2000 < 2500 so 2000 is used, while 1500 would be kept. The interval is cast before
        // multiplying, so 100.5 gives 100 * 2 / 3 = 66.
        if (scroller != null) {
            float interval = this.carouselInterval;
            int scrollDuration = 2.0f * interval / 3.0f < duration ? (int) interval * 2 / 3 : duration;
            scroller.setDuration(scrollDuration);
        }
    }

    /**
     * start to play the indicator.
     * Note that this method will be exposed to users to call, do not render obfuscated.
     */
    @NotProguard
    public void startAutoPlay() {

        // With canAutoMove false, autoPlay and any pending run stay unchanged.
        if(!canAutoMove){
            return;
        }
        autoPlay = true;

        // Created lazily because stopAutoPlay discards the handler; a Handler built this way uses
        // the calling thread's Looper.
        if (handler == null) {
            initHandler();
        }
        // first reomve the queue before adding the message to the queue
        handler.removeCallbacks(autoPlayRunnable);
        handler.postDelayed(autoPlayRunnable, (int) carouselInterval); // round down
    }

    /**
     * Stop auto playing the indicator.
     *
     */
    @NotProguard
    public void stopAutoPlay() {

        // Removes pending runs and drops the handler, so the next startAutoPlay creates a new one;
        // a second call finds no handler and only clears the flag.
        autoPlay = false;
        if (handler != null) {

            // Removes the Runnable object from the message queue
            // that clears all messages from the message queue
            handler.removeCallbacks(autoPlayRunnable);
        }
        handler = null;
    }

    private void initHandler() {
        handler = new Handler();
    }

    // the diameter of the small circle
    public float unselectedDiameter;

    // selected circle diameter
    public float selectedDiameter;

    // the center of it
    public float centerY;

    // the centers of small points / unselected points
    public float[] dotCenters;

    // the center of selected points
    public float selectedX;

    // the brush of the unselected dots
    public Paint unselectedPaint;

    // the brush of the selected dot
    public Paint selectedPaint;

    // top margin of dot
    public int topMargin;

    // buttom margin of dot
    public int bottomMargin;

    /**
     * True for the large and extra-large screen size classes; a null context counts as small.
     */
    private boolean isLargeScreen(Context ctx) {
        if (ctx == null) {
            return false;
        } else {
            int screenSize = ctx.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
    }

    /**
     * Centers the dot row between the paddings and places the first center half a selected
     * diameter in. E.g. measured width 100, no padding, row width 52, selected diameter 10: firstX
     * = 24 + 5 = 29, and with small diameter 6 and spacing 8 the centers are 29, 43, 57, 71.
     * centerY uses integer division, so a height of 29 gives 14.
     */
    private void computeDotPositions() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int availableWidth;
        float totalWidth;
        float firstX = left;
        availableWidth = getMeasuredWidth() - getPaddingRight() - left;
        totalWidth = desiredWidth();
        firstX += (availableWidth - totalWidth) / 2.0f;
        firstX += (selectedDiameter / 2);

        // small point center
        dotCenters = new float[pageCount];

        for (int i = 0; i < pageCount; ++i) {
            // the first center small point
            // the radius of the small point twice
            // the two selected point spacing
            dotCenters[i] = firstX + i * (unselectedDiameter + circleSpacing);
        }

        // the center of the ordinate of the small point
        centerY = getMeasuredHeight() / 2;

        // update the selected point position
        updateSelectedPosition();
    }

    private void updateSelectedPosition() {

        if (pageCount == 0) {
            // pageCount = 0, division by 0 expression
            return;
        }

        if (viewPager != null) {
            // Maps the pager item to a dot, e.g. item 6 with 4 pages gives dot 2; with no pager
            // the first dot is selected.
            currentPage = viewPager.getCurrentItem() % pageCount;
        } else {
            currentPage = 0;
        }

        if ((pageCount > 0) && (dotCenters != null)) {
            // If dotCenters is missing or too short, selectedX keeps its previous value.
            if (dotCenters.length > currentPage) {
                selectedX = dotCenters[currentPage];
            }
        }
    }

    private void setSelectedPage(final int now) {
        // Skips when the pager item equals the stored dot index or there are no dots; otherwise
        // updateSelectedPosition overwrites the stored value with the modulo result.
        if ((now == currentPage) || (pageCount == 0)) {
            Log.w(TAG, "setSelectedPage : mCurrentPage = " + currentPage +
                    ", now = " + now +
                    ", mPageCount = " + pageCount);
            return;
        }

        this.currentPage = now;
        updateSelectedPosition();
        invalidate();
    }

    /**
     * Fill and ring share center and radius; the ring is drawn second so it stays visible on the
     * fill.
     */
    private void drawSelected(Canvas canvas) {
        if (canvas == null) {
            Log.w(TAG, "drawSelected, the canvas is null.");
            return;
        }

        canvas.drawCircle(selectedX, centerY, selectedDiameter / 2, selectedPaint);
        canvas.drawCircle(selectedX, centerY, selectedDiameter / 2, strokePaint);
    }

    private void initialize() {
        Resources res = getResources();

        // A multi banner forces the large layout; otherwise the screen size class decides.
        useLargeLayout = multiBanner ? true : isLargeScreen(context);

        // top margin of dot
        topMargin = res.getDimensionPixelSize(R.dimen.indicator_default_top_margin);

        // bottom margin of dot
        bottomMargin = res.getDimensionPixelSize(R.dimen.indicator_default_bottom_margin);

        // Fixed here from the XML radii; these diameters drive desired width, desired height and
        // dot centers.
        unselectedDiameter = unselectedRadius * 2;
        selectedDiameter = selectedRadius * 2;

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setColor(unselectedColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(selectedColor);

        // Stroke style draws the outline ring over every dot, selected or not.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(numberTextColor);
        textPaint.setTextSize(numberTextSize);

        // With auto play configured, the handler exists before attach; the attach listener then
        // schedules the first run.
        if (autoPlay) {
            initHandler();
        }

        // Ties auto play to the window: an attach counts only when a pager with an adapter is set,
        // and then starts or stops auto play according to the interval.
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View paramAnonymousView) {
                if ((viewPager == null) || (viewPager.getAdapter() == null)) {
                    return;
                }

                attached = true;
                if (carouselInterval > 0) { //0 = no auto play
                    startAutoPlay();
                } else {
                    stopAutoPlay();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View paramAnonymousView) {
                if ((viewPager == null) || (viewPager.getAdapter() == null)) {
                    Log.d("TAG", "viewpager is null !");
                } else {
                    // Re-selects the current item, marks the view detached and stops auto play;
                    // with no pager it only logs and attached keeps its value.
                    int currentItem = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(currentItem);
                    attached = false;
                    if (carouselInterval > 0) {
                        stopAutoPlay();
                    }
                }
            }
        });
    }

    /**
     * Uses unselectedRadius directly, which equals half of the unselectedDiameter used by layout.
     */
    private void drawUnselected(Canvas canvas) {
        if (canvas == null) {
            Log.w(TAG, "drawUnselected, the canvas is null.");
            return;
        }

        for (int i = 0; i < pageCount; ++i) {
            canvas.drawCircle(dotCenters[i], centerY, unselectedRadius, unselectedPaint);
            canvas.drawCircle(dotCenters[i], centerY, unselectedRadius, strokePaint);
        }
    }

    public Paint textPaint;

    /**
     * Installs a default-interpolator DurationScroller and keeps it in scroller so that
     * setScrollDuration can change its duration. It needs viewPager set, which setViewPager does
     * first; a reflection failure leaves the pager's current scroller in place.
     */
    private void replaceViewPagerScroller() {
        Field mScroller = null;
        try {
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new DurationScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
