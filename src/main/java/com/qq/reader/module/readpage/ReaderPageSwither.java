package com.qq.reader.module.readpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.view.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of the reading page that holds the page views and switches between them. It tells its
 * listeners about page turns (progress, chapter, page), the footer, the colors and the flip mode.
 */
public class ReaderPageSwither extends FrameLayout implements ColorPickerView.ColorChangeListener,
        ColorPickerView.SelectionListener {

    /**
     * Told about every page turn and every change of the page look.
     */
    public interface PageChangeListener {
        void PageChange(double percent);

        void PageChangeChapter(int chapterIndex);

        void PageChangeByPage(String pageIndex);

        void PageFooterVisible(boolean visible);

        void PageBgColorChange(int bgColorType);

        void PageColorChange(int textColorId);
    }

    /**
     * Views around the page (advertisement, footer) that follow the page switches.
     */
    public interface PageSwitchListener {
        default void onDirectionChanged(int direction) {
        }

        default void onPercentChanged(double percent, boolean isForward) {
        }

        default void onChapterChanged(String chapter) {
        }

        default void onFlipModeChanged(boolean flipOver) {
        }

        default void onColorChanged(int newColor) {
        }

        default void onPageColorChange(int textColor) {
        }

        default void onProgressChanged(double progress, boolean updateBar) {
        }

        default void onPageIndexChanged(int index) {
        }
    }

    /**
     * Makes the view of one page.
     */
    public interface ViewFactory {
        View makeView(ReaderPageSwither switcher);
    }

    public interface PageViewFactory {
        View createPageView(ReaderPageSwither switcher);
    }

    public static final int DIRECTION_FORWARD = 1;
    public static final int DIRECTION_BACKWARD = -1;

    private final List<PageChangeListener> mPageChangeListeners = new ArrayList<>();
    private final List<PageSwitchListener> mPageSwitchListeners = new ArrayList<>();
    private boolean mChapterCommentHidden = false;
    private boolean mAutoScrolling = false;
    private boolean mFlipOver = true;
    private int mTopViewBuyButtonY;
    private double mPercent;

    public ReaderPageSwither(Context context) {
        super(context);
    }

    public ReaderPageSwither(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the two page views (shown and next) made by the factory.
     */
    public void setFactory(ViewFactory factory) {
        removeAllViews();
        addView(factory.makeView(this));
        addView(factory.makeView(this));
    }

    public void setPageViewFactory(PageViewFactory factory) {
        removeAllViews();
        addView(factory.createPageView(this));
        addView(factory.createPageView(this));
    }

    public void setPageChangeListener(PageChangeListener listener) {
        if (listener != null && !mPageChangeListeners.contains(listener)) {
            mPageChangeListeners.add(listener);
        }
    }

    public void removePageChangeListener(PageChangeListener listener) {
        mPageChangeListeners.remove(listener);
    }

    public void addPageSwitchListener(PageSwitchListener listener) {
        if (listener != null && !mPageSwitchListeners.contains(listener)) {
            mPageSwitchListeners.add(listener);
        }
    }

    public void removePageSwitchListener(PageSwitchListener listener) {
        mPageSwitchListeners.remove(listener);
    }

    /**
     * A page was turned: percent is the reading progress of the book (0..1).
     */
    public void onPageChanged(double percent, boolean isForward) {
        mPercent = percent;
        for (PageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.PageChange(percent);
        }
        for (PageSwitchListener listener : new ArrayList<>(mPageSwitchListeners)) {
            listener.onDirectionChanged(isForward ? DIRECTION_FORWARD : DIRECTION_BACKWARD);
            listener.onPercentChanged(percent, isForward);
            listener.onProgressChanged(percent, true);
        }
    }

    public void onChapterChanged(int chapterIndex, String chapterName) {
        for (PageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.PageChangeChapter(chapterIndex);
        }
        for (PageSwitchListener listener : new ArrayList<>(mPageSwitchListeners)) {
            listener.onChapterChanged(chapterName);
        }
    }

    public void onPageIndexChanged(int index, String pageName) {
        for (PageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.PageChangeByPage(pageName);
        }
        for (PageSwitchListener listener : new ArrayList<>(mPageSwitchListeners)) {
            listener.onPageIndexChanged(index);
        }
    }

    public void setFooterVisible(boolean visible) {
        for (PageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.PageFooterVisible(visible);
        }
    }

    public void onBgColorChanged(int bgColorType) {
        for (PageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.PageBgColorChange(bgColorType);
        }
    }

    /**
     * The text color changed: textColorId for the page listeners, color for the views around.
     */
    public void onTextColorChanged(int textColorId, int color) {
        for (PageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.PageColorChange(textColorId);
        }
        for (PageSwitchListener listener : new ArrayList<>(mPageSwitchListeners)) {
            listener.onColorChanged(color);
            listener.onPageColorChange(color);
        }
    }

    /** The colour picker's colour being picked: the text's (A) or the background's (B). */
    @Override
    public void onColorChanged(int color, boolean selectedA) {
        if (getContext() instanceof ReaderPageActivity) {
            ((ReaderPageActivity) getContext()).applyPickedColor(color, selectedA);
        }
    }

    /** The colours picked when the picker closes (-1 for a side not picked). */
    @Override
    public void onSelectionChanged(int selectionA, int selectionB) {
        if (selectionA != -1) {
            onColorChanged(selectionA, true);
        }
        if (selectionB != -1) {
            onColorChanged(selectionB, false);
        }
    }

    public void setFlipOver(boolean flipOver) {
        mFlipOver = flipOver;
        for (PageSwitchListener listener : new ArrayList<>(mPageSwitchListeners)) {
            listener.onFlipModeChanged(flipOver);
        }
    }

    public boolean isFlipOver() {
        return mFlipOver;
    }

    public double getPercent() {
        return mPercent;
    }

    public boolean isChapterCommentHidden() {
        return mChapterCommentHidden;
    }

    public void setChapterCommentHidden(boolean hidden) {
        mChapterCommentHidden = hidden;
    }

    public boolean isAutoScrolling() {
        return mAutoScrolling;
    }

    public void setAutoScrolling(boolean autoScrolling) {
        mAutoScrolling = autoScrolling;
    }

    public int getTopViewBuyButtonY() {
        return mTopViewBuyButtonY;
    }

    public void setTopViewBuyButtonY(int y) {
        mTopViewBuyButtonY = y;
    }

    private int mViewMode = 2;
    private QBookCore mBookCore;

    /** The page view on top, the one shown. */
    public ReaderTextPageView getTopPage() {
        return (ReaderTextPageView) getChildAt(getChildCount() - 1);
    }

    /** The engine of the book shown. */
    public QBookCore getBookCore() {
        return mBookCore;
    }

    public void setBookCore(QBookCore bookCore) {
        mBookCore = bookCore;
    }

    /** The view mode of the pages (1 line, 2 page; the read-aloud mode uses 2). */
    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
    }

    /** Turns the reading page to its next page; false at the end of the book. */
    public boolean nextPage(boolean animate, int duration) {
        return getContext() instanceof ReaderPageActivity && ((ReaderPageActivity) getContext()).nextPage();
    }
}
