/*
 * Runs a two-view ticker in which two LineView children fill the frame on top of each other. Each
 * step binds the next item to the hidden view, slides it from animDistance up to 0 while the shown
 * view slides to -animDistance, and then swaps the two references. A main-thread Handler repeats
 * scrollTask while scrolling is true, so startAutoScroll must come after setData. A list of fewer
 * than two items never scrolls.
 */
package com.qq.reader.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qq.reader.common.entity.TextAdvBean;
import com.qq.reader.common.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text banner that shows its lines in turn: each line stays still for a while, then
 * the next one slides in from below while the current one slides out at the top. Every line that
 * comes into view is reported to the exposure listener.
 */
public class AutoScrollTextView extends FrameLayout {

    public interface OnExposureEventListener {
        void onExposure();
    }

    private static final long DEFAULT_STILL_TIME = 3000L;
    private static final int DEFAULT_ANIM_DURATION = 500;

    private final List<TextAdvBean> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The two views swap roles at every step: currentLine is the one in view and nextLine is the
     * invisible spare.
     */
    private LineView currentLine;
    private LineView nextLine;
    private int currentIndex;
    private long stillTime = DEFAULT_STILL_TIME;
    private int animDuration = DEFAULT_ANIM_DURATION;
    private int animDistance;
    /**
     * Checked by scrollTask, so the loop ends as soon as stopAutoScroll clears it.
     */
    private boolean scrolling;
    private OnExposureEventListener exposureListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            scrollToNext();
            // Steps are spaced by the still time plus the slide, so a line rests the full still
            // time after its slide ends; with the defaults that is 3000 + 500 = 3500 ms.
            handler.postDelayed(this, stillTime + animDuration);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animDistance = Utility.dip2px(48);
        currentLine = new LineView(context);
        nextLine = new LineView(context);
        nextLine.setVisibility(View.INVISIBLE);
        addView(currentLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nextLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * How long a line stays still before the next one comes.
     */
    public void setTextStillTime(long millis) {
        stillTime = millis;
    }

    /**
     * Duration of the slide and the distance the lines travel.
     */
    public void setAnimation(int durationMillis, int distancePx) {
        animDuration = durationMillis;
        animDistance = distancePx;
    }

    public void setOnExposureEventListener(OnExposureEventListener listener) {
        exposureListener = listener;
    }

    /**
     * Index (in the data) of the line showing now.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * New lines; the first one shows at once.
     */
    public void setData(List<TextAdvBean> beans) {
        // The beans are copied into this view's own list, so later changes to the caller's list do
        // not reach the banner; a null list counts as empty.
        data.clear();
        if (beans != null) {
            data.addAll(beans);
        }
        currentIndex = 0;
        if (data.isEmpty()) {
            // With no data the shown line is cleared to empty text with no icon, and no exposure
            // is reported.
            currentLine.bind(null);
        } else {
            showLine(data.get(0));
        }
    }

    /**
     * Shows bean now, without sliding.
     */
    public void setCurrentView(TextAdvBean bean) {
        // indexOf relies on TextAdvBean equality. A bean that is not in the data still shows, but
        // currentIndex keeps its old value, so the next step continues from that index.
        int index = data.indexOf(bean);
        if (index >= 0) {
            currentIndex = index;
        }
        showLine(bean);
    }

    public void startAutoScroll() {
        // Removes any pending step first, so repeated calls never queue two loops; the first step
        // comes after one still time.
        stopAutoScroll();
        if (data.size() > 1) {
            scrolling = true;
            handler.postDelayed(scrollTask, stillTime);
        }
    }

    public void resumeAutoScroll() {
        if (!scrolling) {
            startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Drops every pending step; call when the banner goes away.
     */
    public void destroyHandler() {
        stopAutoScroll();
        handler.removeCallbacksAndMessages(null);
    }

    private void showLine(TextAdvBean bean) {
        // Stops any running slide and puts the view back in place in case setData or
        // setCurrentView arrives in the middle of a slide.
        currentLine.animate().cancel();
        currentLine.setTranslationY(0);
        currentLine.bind(bean);
        nextLine.setVisibility(View.INVISIBLE);
        if (bean != null && exposureListener != null) {
            exposureListener.onExposure();
        }
    }

    private void scrollToNext() {
        if (data.size() < 2) {
            return;
        }
        // Wraps around: with 3 lines the index goes 0, 1, 2, 0.
        currentIndex = (currentIndex + 1) % data.size();
        final LineView outgoing = currentLine;
        final LineView incoming = nextLine;
        incoming.bind(data.get(currentIndex));
        // The incoming line starts one distance below its place while the outgoing one rises by
        // the same distance, so both lines move together.
        incoming.setTranslationY(animDistance);
        incoming.setVisibility(View.VISIBLE);
        outgoing.animate().translationY(-animDistance).setDuration(animDuration).start();
        incoming.animate().translationY(0).setDuration(animDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                // When the slide ends, the old line is hidden and reset to 0, ready to come in
                // next time.
                outgoing.setVisibility(View.INVISIBLE);
                outgoing.setTranslationY(0);
            }
        }).start();
        // The swap happens at once, before the slide ends, so later calls already see the new line
        // as current.
        currentLine = incoming;
        nextLine = outgoing;
        if (exposureListener != null) {
            exposureListener.onExposure();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop is not restarted on reattach; a caller must call startAutoScroll or
        // resumeAutoScroll again.
        stopAutoScroll();
    }

    /**
     * One line: the icon and the text.
     */
    private static class LineView extends LinearLayout {
        private final ImageView icon;
        private final TextView text;

        LineView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int iconSize = Utility.dip2px(16);
            icon = new ImageView(context);
            LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
            iconParams.rightMargin = Utility.dip2px(6);
            addView(icon, iconParams);
            text = new TextView(context);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            // Zero width with weight 1 gives the text all the space the icon leaves; a single line
            // with an end ellipsis cuts long content.
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        void bind(TextAdvBean bean) {
            text.setText(bean == null ? "" : bean.getContent());
            // A missing bean or an empty icon URL hides the icon with GONE, so the text starts at
            // the left edge.
            if (bean == null || TextUtils.isEmpty(bean.getIconUrl())) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(bean.getIconUrl()).into(icon);
            }
        }
    }
}
