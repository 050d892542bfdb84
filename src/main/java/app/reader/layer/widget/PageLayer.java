/*
 * Base class for one overlay on the reading page. Its content view is visible only when hasContent
 * is set and neither hiddenByMenu nor hiddenByDialog is set. onRangeStart sets hasContent when
 * some line on the page passes shouldDraw, and LayerManager pushes the two hidden flags. While a
 * page animation runs, the view is hidden and pendingHide stops range updates from showing it
 * again; onAnimationEnd then recomputes visibility and replays any pending click. Subclasses
 * supply contentView, shouldDraw and the binding hooks. The base shouldDraw returns false, so a
 * plain PageLayer never has content.
 */
package app.reader.layer.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.reader.callback.PageAnimator;
import app.reader.callback.RangeListener;
import app.reader.nightmode.ReaderLayerCallback;

import lib.render.page.data.ReaderLayerEvent;
import lib.render.page.data.ReaderLayerPage;
import app.core.text.line.TextLine;

import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.module.readpage.voteview.VoteViewGroup;
import com.qq.reader.view.ReaderViewGroup;

/**
 * 页面图层
 * <p>
 */
public class PageLayer implements PageAnimator.AnimationListener, VoteViewGroup.VoteViewListener,
        RangeListener, ReaderLayerCallback {

    public View contentView;

    public Handler handler;

    public String bookId;

    public LayerListener listener;

    /**
     * 当前层是否显示内容。这个状态作用于整个层。
     *
     * @see #updateVisibility();
     */
    public boolean hasContent = false;

    /**
     * 是否隐藏层， 在菜单或弹窗显示时，需要隐藏层，避免被遮挡。
     *
     * @see #setHiddenByMenu(boolean)
     */
    public boolean hiddenByMenu = false;

    public boolean hiddenByDialog = false;

    /**
     * Set only between onAnimationStart and onAnimationEnd; while it is set, onRangeStart leaves
     * visibility alone.
     */
    public volatile boolean pendingHide = false;

    /**
     * When this is true at animation end, onViewClick is called once and the flag is cleared.
     * Nothing in this class sets it to true.
     */
    public volatile boolean pendingShow = false;

    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onAnimationStart() {
        // Hides the view without clearing hasContent, so onAnimationEnd can restore it.
        contentView.setVisibility(View.INVISIBLE);
        pendingHide = true;
    }

    @Override
    public void onAnimationEnd() {
        // Visibility is recomputed before pendingHide is cleared, and a pending click fires only
        // after the view has its final state.
        updateVisibility();
        pendingHide = false;
        if (pendingShow) {
            onViewClick(contentView);
            pendingShow = false;
        }
    }

    @Override
    public void onAnchorPosChanged(int apos) {
    }

    @Override
    public void onStartPosChanged(int spos) {
    }

    public void onAttachActivity(Activity activity) {
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 本层对应的内容view
     *
     * @return
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 绘制本图层
     *
     * @param canvas
     * @param textLine
     */
    public boolean drawLayer(Canvas canvas, TextLine textLine) {
        // Returns false only when there is no content view, and true even when shouldDraw rejects
        // the line and nothing is painted.
        if (contentView == null) {
            return false;
        }

        // The decision is made per text line, using that line's posId.
        boolean shouldDraw = shouldDraw(textLine.getPosId());
        if (shouldDraw) {
            contentView.draw(canvas);
        }
        return true;
    }

    /**
     * 查找本层需要显示的数据并刷新显示状态
     *
     * @param page
     */
    @Override
    public void onRangeStart(ReaderLayerPage page) {
        // The loop scans the page's events, and the first one whose line passes shouldDraw is
        // bound and ends the scan. onDataBound gets that event, or the last event checked if none
        // matched, or null for a null or empty page. For example, with three events and a match at
        // index 1, both hooks get event 1; with no match, onDataBound gets event 2 and hasContent
        // is false.
        hasContent = false;
        ReaderLayerEvent data = null;
        if (page != null) {
            for (int i = 0; i < page.getSize(); ++i) {
                data = page.get(i);
                if (shouldDraw(data.getLine().getPosId())) {
                    hasContent = true;
                    onItemBound(page, data);
                    break;
                }
                hasContent = false;
            }
            // During an animation, visibility is left for onAnimationEnd to apply, so the view
            // stays hidden.
            if (!pendingHide) {
                updateVisibility();
            }
        }
        onDataBound(data);
    }

    @Override
    public void onRangeUpdate(ReaderLayerPage data) {

    }

    @Override
    public void onRangeEnd(ReaderLayerPage page) {

    }

    public void setListener(LayerListener l) {
        this.listener = l;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHiddenByDialog(boolean hidden){
        hiddenByDialog = hidden;
        // Setting the flag hides the view at once. Clearing it recomputes visibility from all
        // three flags, so the view stays hidden while the menu flag is still set.
        if (hiddenByDialog) {
            contentView.setVisibility(View.INVISIBLE);
        } else {
            updateVisibility();
        }
    }

    /**
     * 更改相应示图的显示状态
     *
     * @param hidden
     */
    public void setHiddenByMenu(boolean hidden) {
        // Like setHiddenByDialog, clearing this flag recomputes visibility from all flags.
        // contentView must be non-null.
        hiddenByMenu = hidden;
        if (hiddenByMenu) {
            contentView.setVisibility(View.INVISIBLE);
        } else {
            updateVisibility();
        }
    }

    /**
     * 根据当前状态设置是否可见
     * <p>
     * 如果当前没有内容/弹窗显示/或菜单显示时，不可见
     */
    public void updateVisibility() {
        // The view shows only when all three conditions allow it. For example, with hasContent
        // true and hiddenByMenu true, clearing hiddenByDialog still leaves the view INVISIBLE.
        if (!hasContent || hiddenByMenu  || hiddenByDialog) {
            contentView.setVisibility(View.INVISIBLE);
            return;
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据绑定完毕
     */
    public void onDataBound(ReaderLayerEvent data) {

    }

    /**
     * Subclasses override this to claim lines. The default rejects every posId, so the layer
     * neither draws nor gains content.
     */
    public boolean shouldDraw(int posId) {
        return false;
    }

    public void onItemBound(ReaderLayerPage range, ReaderLayerEvent item) {

    }

    @Override
    public void onViewClick(View view) {
        // Tells the registered listener which layer was clicked; without a listener the click is
        // dropped.
        if (listener != null) {
            listener.onLayerChanged(this);
        }
    }

    @Override
    public void onFling(int velocity) {

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {

    }

    public void bindSwitcher(ReaderPageSwither switcher) {
        // Only a content view that is a ReaderViewGroup receives the switcher; for any other view
        // the call does nothing.
        if (contentView != null && contentView instanceof ReaderViewGroup) {
            ((ReaderViewGroup)contentView).setSwitherListener(switcher);
        }
    }

    /**
     * Called with the clicked layer from onViewClick, including clicks replayed after an
     * animation.
     */
    public static interface LayerListener {
        /**
         * 图层内容被点击时触发本回调
         *
         * @param layer
         */
        void onLayerChanged(PageLayer layer);

    }

}
