/*
 * A horizontally scrolling strip whose single LinearLayout child holds one view per adapter page.
 * setViewPager registers the internal page listener and builds the tabs; until a pager is bound,
 * rebuilding and scroll tracking do nothing. As the pager scrolls, the listener writes
 * currentPosition and currentPositionOffset, and on selection it writes selectedPosition. onDraw
 * reads these to place the indicator between two tabs, and updateTabStyles reads selectedPosition
 * to colour texts. Each pager event is forwarded to two optional outside listeners after the strip
 * has updated itself, and red dots are kept as a set of positions drawn over the tabs.
 */
package com.qq.reader.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of tabs bound to a ViewPager: tapping a tab selects its page, and an indicator line
 * under the tabs follows the pager while it scrolls. Tab views come from the adapter when it is
 * a {@link TitleTabProvider} or {@link TabViewProvider}, otherwise they are texts of the page
 * titles. Tabs can carry a red dot.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Adapter that builds the title view of each tab. */
    public interface TitleTabProvider {
        View getTitleView(int position);
    }

    /** Adapter that builds the whole view of each tab. */
    public interface TabViewProvider {
        View getTabView(int position);
    }

    /** Lets the screen restyle the tab texts after the selection changed. */
    public interface UpdateTabTextListener {
        void updateTabText(LinearLayout tabsContainer, int position);
    }

    /**
     * The scroll view's only child; tab i is child i, which the drawing, scrolling and styling
     * code all rely on.
     */
    private final LinearLayout tabsContainer;
    /**
     * A single instance, so setViewPager can remove it before adding it and never registers it
     * twice on the same pager.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ViewPager.OnPageChangeListener titlePageListener;
    private UpdateTabTextListener updateTabTextListener;

    /**
     * Number of adapter pages at the last rebuild; loops and drawing check it together with the
     * container's child count.
     */
    private int tabCount;
    /**
     * Page whose tab the indicator starts from; currentPositionOffset, from 0 to 1, is how far the
     * line has moved toward the next tab.
     */
    private int currentPosition;
    /**
     * Page whose tab text takes the selected colour; set on page selection and after the layout
     * that follows a rebuild.
     */
    private int selectedPosition;
    private float currentPositionOffset;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * ARGB colour; 0 turns the indicator off in onDraw.
     */
    private int indicatorColor = 0xff1e88e5;
    private int indicatorHeight;
    private int indicatorBottomPadding;
    private int lineLeftPadding;
    private int lineRightPadding;
    private int dotRadius;

    /**
     * When true each tab gets an equal share of the width (weight 1), otherwise it keeps its own
     * width and the row scrolls.
     */
    private boolean shouldExpand = false;
    private boolean compatible = false;
    private boolean roundImageMode = false;
    private int tabPadding;
    /**
     * In dp; applied with COMPLEX_UNIT_DIP.
     */
    private int tabTextSize = 15;
    private int tabTextColor = 0xff666666;
    private int selectedTabTextColor = 0xff222222;
    private Typeface tabTypeface = null;
    /**
     * A value below 0 means the typeface is used with its own style.
     */
    private int tabTypefaceStyle = Typeface.NORMAL;
    /**
     * Positions of tabs that show a red dot; as a set, marking a position twice keeps one entry.
     */
    private final Set<Integer> redDots = new HashSet<>();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport lets the tab row stretch to the strip width so expanded tabs can share it;
        // setWillNotDraw(false) is needed because otherwise onDraw, which paints the indicator and
        // dots, would be skipped.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Defaults converted from dp to pixels: a 2dp line, 12dp side padding per tab and a 3dp
        // dot radius.
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        dotRadius = dp(3);
        indicatorPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.RED);
    }

    private int dp(float value) {
        // The cast truncates: at density 2.75, 3dp is 8.25 and becomes 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Throws for a null pager or one with no adapter, so the adapter must be set on the pager
        // first.
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have an adapter instance.");
        }
        // Removing before adding makes repeated calls with the same pager safe from duplicate
        // callbacks.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * A second page listener, for the screen's title handling.
     */
    public void setOnPageChaneListenerForTitle(ViewPager.OnPageChangeListener listener) {
        this.titlePageListener = listener;
    }

    public void setUpdateTabTextListener(UpdateTabTextListener listener) {
        this.updateTabTextListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Without a bound pager there is nothing to build, so setters that call this before
        // setViewPager change only their field.
        if (pager == null) {
            return;
        }
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab;
            // TitleTabProvider is checked first, so an adapter implementing both interfaces gets
            // its title views.
            if (adapter instanceof TitleTabProvider) {
                tab = ((TitleTabProvider) adapter).getTitleView(i);
            } else if (adapter instanceof TabViewProvider) {
                tab = ((TabViewProvider) adapter).getTabView(i);
            } else {
                // Plain adapters get a centred single-line TextView of the page title, empty when
                // the title is null.
                TextView text = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                text.setText(title == null ? "" : title);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                tab = text;
            }
            addTab(i, tab);
        }
        // Styles at once with the previous selectedPosition; the real selection is applied after
        // layout below.
        updateTabStyles();
        // Tab positions are known only after layout, so the current item, scroll and styles are
        // set in a one-shot layout listener that unregisters itself first.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPosition = pager.getCurrentItem();
                selectedPosition = currentPosition;
                scrollToChild(currentPosition, 0);
                updateTabStyles();
            }
        });
    }

    private void addTab(final int position, View tab) {
        // A null view from a provider becomes an empty placeholder, keeping the child index equal
        // to the page index.
        if (tab == null) {
            tab = new View(getContext());
        }
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // The tab only asks the pager to switch; selection and styling come back
                    // through PageListener.onPageSelected.
                    pager.setCurrentItem(position);
                }
            }
        });
        // Replaces any horizontal padding the provider's view had, and sets vertical padding to 0.
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, lp);
    }

    /**
     * Applies text size, typeface and colours (selected tab highlighted) to text tabs, then lets
     * the screen's listener restyle them.
     */
    public void updateTabStyles() {
        // With compatible set the loop does not run, leaving only the listener call below; tabs
        // that are not TextViews are skipped as well.
        for (int i = 0; !compatible && i < tabCount && i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextSize);
                if (tabTypeface != null) {
                    // A style of 0 or more goes to setTypeface(Typeface, int), which can
                    // synthesize bold or italic when the typeface lacks it.
                    if (tabTypefaceStyle >= 0) {
                        tab.setTypeface(tabTypeface, tabTypefaceStyle);
                    } else {
                        tab.setTypeface(tabTypeface);
                    }
                }
                tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
            }
        }
        if (updateTabTextListener != null) {
            // Runs even in compatible mode, after the built-in styling, so the screen's restyling
            // wins.
            updateTabTextListener.updateTabText(tabsContainer, selectedPosition);
        }
    }

    /**
     * Picks the tab layout for the number of tabs: up to wrapThreshold tabs share the width,
     * more tabs keep their own width and the row scrolls.
     */
    public void stateWrapInit(List<?> tabs, int wrapThreshold) {
        // Example: 3 tabs with threshold 4 share the width; 5 tabs, or an empty or null list, keep
        // their own widths and scroll.
        int count = tabs == null ? 0 : tabs.size();
        setShouldExpand(count > 0 && count <= wrapThreshold);
    }

    public void setCurrentItem(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        // A rebuild is needed because the weight lives in each tab's layout params, which are set
        // only when tabs are added.
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    /**
     * Insets of the indicator line inside its tab, in pixels.
     */
    public void setLineRightAndLeftPadding(int left, int right) {
        this.lineLeftPadding = left;
        this.lineRightPadding = right;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        // Resolves the colour resource without a theme.
        setIndicatorColor(getResources().getColor(resId));
    }

    /** The colour behind the tabs. */
    public void setTabBackground(int color) {
        tabsContainer.setBackgroundColor(color);
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorBottomPadding(int padding) {
        this.indicatorBottomPadding = padding;
        invalidate();
    }

    /**
     * Text size of the tabs in dp.
     */
    public void setTextSize(int size) {
        this.tabTextSize = size;
        updateTabStyles();
    }

    public void setTextColor(int color, int selectedColor) {
        this.tabTextColor = color;
        this.selectedTabTextColor = selectedColor;
        updateTabStyles();
    }

    /**
     * Typeface of the tabs; a style below 0 keeps the typeface's own style.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * With compatible set, tabs are restyled only by the screen's listener.
     */
    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public boolean isRoundImageMode() {
        return roundImageMode;
    }

    public void setRoundImageMode(boolean roundImageMode) {
        this.roundImageMode = roundImageMode;
        invalidate();
    }

    public void showRedIcon(int position, boolean show) {
        setRedDot(position, show);
    }

    public void setRedDot(int position, boolean show) {
        if (show) {
            // Only redraws; a position that has no tab stays in the set and is skipped when
            // drawing.
            redDots.add(position);
        } else {
            redDots.remove(position);
        }
        invalidate();
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    private void scrollToChild(int position, int offset) {
        // Skips when there are no tabs or no child exists yet for the position.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // offset is in pixels into the tab, so during a swipe the strip scrolls along with the
        // indicator.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Except at the very start, the target tab is placed a third of the strip width from the
        // left edge. Example: tab left 600, offset 0 and width 900 give scrollX 300;
        // HorizontalScrollView.scrollTo clamps results outside the content.
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor, without tabs, or before a tab exists for the
        // current position.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // During a swipe the line is interpolated linearly between the current and next tab:
        // offset 0.25 between a tab spanning 0 to 100 and one spanning 100 to 260 gives left 25
        // and right 140.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        if (indicatorColor != 0) {
            indicatorPaint.setColor(indicatorColor);
            // The line sits indicatorBottomPadding above the strip's bottom, is indicatorHeight
            // tall, and is inset by the left and right line paddings.
            float bottom = height - indicatorBottomPadding;
            canvas.drawRect(lineLeft + lineLeftPadding, bottom - indicatorHeight, lineRight - lineRightPadding,
                    bottom, indicatorPaint);
        }
        for (Integer position : redDots) {
            // Positions left over from a larger tab set are skipped here but stay in the set.
            if (position == null || position < 0 || position >= tabsContainer.getChildCount()) {
                continue;
            }
            View tab = tabsContainer.getChildAt(position);
            // Each dot is half a tab padding in from the tab's right edge and a quarter of the
            // strip height below the tab's top.
            canvas.drawCircle(tab.getRight() - tabPadding / 2f, tab.getTop() + height / 4f, dotRadius, dotPaint);
        }
    }

    /**
     * The strip's own pager listener; each event first updates the strip, then goes to the
     * delegate and then to the title listener.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset is the fraction of the way toward page position+1; it drives both the
            // strip scroll and the indicator drawing.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            if (titlePageListener != null) {
                titlePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When a swipe settles, the strip snaps to the pager's current item with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
            if (titlePageListener != null) {
                titlePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // State and styles are updated before forwarding, so outside listeners already see the
            // new selection.
            selectedPosition = position;
            // the line goes under the chosen tab at once: a tapped tab's page may come without its scroll being reported
            currentPosition = position;
            currentPositionOffset = 0f;
            invalidate();
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
            if (titlePageListener != null) {
                titlePageListener.onPageSelected(position);
            }
        }
    }
}
