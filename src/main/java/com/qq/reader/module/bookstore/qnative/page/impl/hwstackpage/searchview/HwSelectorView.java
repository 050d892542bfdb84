/*
 * Lays out the items of a ClassifySelector.TabAdapter as wrapped rows inside a vertical
 * LinearLayout. Item 0 is a fixed-width title cell on the first row, and blank cells of the same
 * width indent each later row. setAdapter registers a DataSetObserver, so each data change calls
 * rebuildGrid, which discards all rows and recomputes them from item widths and the screen width.
 * When more than two rows result, rebuildGrid adds a down arrow after the second row and an up
 * arrow after the last, then hides everything past the second row. expand, showExpandedItems and
 * showCollapsedItems toggle visibility by child index, so they rely on the child order rebuildGrid
 * produced.
 */
package com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.category.filter.ClassifySelector;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class HwSelectorView extends LinearLayout {
    public static final String TAG = HwSelectorView.class.getSimpleName();
    /**
     * Source of item views and widths; while it is null, rebuildGrid returns at once. Assign it
     * through setAdapter so the change observer follows it.
     */
    public ClassifySelector.TabAdapter adapter = null;
    /**
     * Rows in the order they were built, plus any arrow view given its own line. rebuildGrid uses
     * its size to find the last row's child index, so every entry must match an addView call.
     */
    public ArrayList<LinearLayout> lineLayouts;
    /**
     * Kept so setAdapter can unregister it from the adapter it was registered on before switching.
     */
    public DataSetObserver dataSetObserver;
    /**
     * Notified before the visibility changes in expand and in the up-arrow click handler; may be
     * null.
     */
    public ExpandViewListener expandViewListener;
    public boolean expandStatus; //展开/关闭状态
    public boolean arrowInline;  //两根横杆和折叠/展开按钮是否同一行
    /**
     * Set by the down-arrow click and cleared by the up-arrow click; rebuildGrid checks it at the
     * end, so a data change re-expands a grid the user had opened.
     */
    public boolean autoExpand;

    /**
     * Read only when a build produces more than two rows; the divider is then added as the last
     * child.
     */
    public boolean showDivider;

    public interface ExpandViewListener {
        void onExpandChanged();
    }

    /**
     * All three constructors set the same defaults; vertical orientation stacks each row and arrow
     * line top to bottom.
     */
    public HwSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineLayouts = new ArrayList<>();
        expandStatus = false;
        arrowInline = false;
        autoExpand = false;
        showDivider = true;
        setVerticalLayout();
    }

    public HwSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineLayouts = new ArrayList<>();
        expandStatus = false;
        arrowInline = false;
        autoExpand = false;
        showDivider = true;
        setVerticalLayout();
    }

    public HwSelectorView(Context context) {
        super(context);
        lineLayouts = new ArrayList<>();
        expandStatus = false;
        arrowInline = false;
        autoExpand = false;
        showDivider = true;
        setVerticalLayout();
    }


    /**
     * Empties every row before removing the rows themselves, so item views are detached from their
     * row parents too. Resetting lineLayouts makes list size and child indexes start again from
     * zero.
     */
    public final void clearRows() {
        for (LinearLayout linearLayout : lineLayouts) {
            linearLayout.removeAllViews();
        }
        removeAllViews();
        lineLayouts.clear();
    }

    /**
     * Width of the left column: item 0 is wrapped in a container of this width, and each later row
     * starts with a blank title view of the same width, so items line up under the first row's
     * items.
     */
    private int getFirstTagWidth() {
        return CommonUtility.dip2px(76);
    }

    public final void setVerticalLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public boolean isExpandStatus() {
        return expandStatus;
    }

    public boolean isArrowInline() {
        return arrowInline;
    }

    /**
     * Rows are packed greedily: an item stays on the current row while the running width fits,
     * otherwise it opens a new row. Example at 3px per dp on a 1080px screen: the budget is 1080 -
     * 48 - 24 = 1008. Widths 228, 300 and 300 sum to 828; a fourth item of 300 gives 1128 > 1008,
     * so row two starts, the budget drops to 960 and the running width restarts at 300 + 228 =
     * 528.
     */
    public final void rebuildGrid() {
        Log.i(TAG, "HwClassifyGrid  reload");
        // With no adapter, the existing rows are left as they are.
        if (adapter == null) return;

        this.setBackgroundColor(ReaderApplication.getInstance().getResources().getColor(R.color.screen_bg_color));
        Resources resources = ReaderApplication.getInstance().getResources();
        clearRows();
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        LayoutInflater inflater = (LayoutInflater) ReaderApplication
                .getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        float wholeWidth = getScreenWidth();
        wholeWidth -= CommonUtility.dip2px(16); //左侧规格view margin剩余宽度  16dp
        wholeWidth -= CommonUtility.dip2px(8); //右侧规格view margin剩余宽度  8dp
        Log.i(TAG, "HwClassifyGrid  wholeWidth = " + wholeWidth);

        // Running width of the row being filled; a null lineLayout forces the first item to open a
        // row.
        float width = 0;
        LinearLayout lineLayout = null;
        // thirdLineList gathers the indexes of items placed while exactly two rows exist, that is,
        // the second row. lastRowIndexes holds those on the row being filled, which ends as the
        // last row.
        ArrayList<Integer> thirdLineList = new ArrayList<>();
        ArrayList<Integer> lastRowIndexes = new ArrayList<>();
        for (int col = 0; col < adapter.getCount(); ++col) {
            View child = adapter.getView(col, null, this);
            float childWidth = adapter.getItemWidth(col);
            if (col == (adapter.getCount() - 1)) { //最后一个规格还需加上右侧预留的空间 16dp
                childWidth = adapter.getItemWidth(col) + CommonUtility.dip2px(16);  //右侧规格view margin剩余宽度  16dp
                Log.i(TAG, "HwClassifyGrid last item childWidth = " + childWidth);
            }
            width += childWidth;
            Log.i(TAG, "HwClassifyGrid width = " + width + "  childWidth = " + childWidth);
            if (lineLayout == null || width > wholeWidth) {
                lineLayout = new LinearLayout(getContext());
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                lineLayout.setLayoutParams(params);
                lineLayouts.add(lineLayout);
                if (lineLayouts.size() == 2) { //从第二行起为折叠/展开按钮预留 16dp
                    wholeWidth -= CommonUtility.dip2px(16);
                }
                addView(lineLayout);
                // Every row after the first begins with an empty title view. The running width is
                // reset to include it, because the overflowing item moves to the new row.
                if (col != 0) {
                    View lineTitleView = inflater.inflate(R.layout.row_item_title_view, null);
                    TextView rowText = lineTitleView.findViewById(R.id.texthint);
                    rowText.setText("");
                    lineTitleView.setLayoutParams(
                            new LayoutParams(getFirstTagWidth(), LayoutParams.WRAP_CONTENT));
                    lineLayout.addView(lineTitleView);
                    width = childWidth + getFirstTagWidth();
                } else {
                    //首行拼接规格标题和规格
                    LinearLayout tagItemLinearLayout = new LinearLayout(getContext());
                    // Item 0 is not added as a regular cell: it goes into this fixed-width
                    // vertical container with an 8dp left margin, forming the first row's title
                    // column.
                    tagItemLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    tagItemLinearLayout.setLayoutParams(new LayoutParams(getFirstTagWidth(), LayoutParams.WRAP_CONTENT));

                    LayoutParams itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    itemParams.gravity = Gravity.LEFT;
                    itemParams.setMargins(CommonUtility.dip2px(8), 0, 0, 0);
                    child.setLayoutParams(itemParams);
                    tagItemLinearLayout.addView(child);
                    lineLayout.addView(tagItemLinearLayout);
                }
                // Opening a new row means the previous row is no longer the last one.
                lastRowIndexes.clear();
            }

            // Runs after any row creation for this item, so the item that opened the second row is
            // counted in it.
            if (lineLayouts.size() == 2) {
                thirdLineList.add(col);
            }
            lastRowIndexes.add(col);
            // Item 0 was already placed inside the title container.
            if (col != 0) {
                lineLayout.addView(child);
            }
        }
        // Collapsing applies only with three or more rows. With one or two rows, no arrows,
        // divider or hidden children are produced, and arrowInline and expandStatus keep their
        // values.
        if (lineLayouts.size() > 2) { //添加折叠/展开按钮
            float thirdLineLefWidth = 0;
            for (int i = 0; i < thirdLineList.size(); i++) {
                thirdLineLefWidth += adapter.getItemWidth(thirdLineList.get(i));
            }
            Log.i(TAG, "thirdLineLefWidth = " + thirdLineLefWidth);

            // Space left on the second row: screen width minus the title column and that row's
            // item widths. Example: if the 76dp dimension is 228px and the items sum to 600px on a
            // 1080px screen, 252px remain. That exceeds a 48px margin, so the arrow joins the row
            // with a left margin of 252 - 96 = 156px.
            float thirdLineLeftLeftWidth = ((int) getScreenWidth()) - resources.getDimensionPixelOffset(R.dimen.common_dp_76) - thirdLineLefWidth;
            int margin = resources.getDimensionPixelOffset(R.dimen.common_dp_16);

            LinearLayout arrowView = (LinearLayout) inflater.inflate(R.layout.arrow_tag_view, null);
            ImageView imageView = arrowView.findViewById(R.id.arrow_top);
            imageView.setImageResource(R.drawable.arrow_down_grey);

            LayoutParams tagViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            tagViewParams.gravity = Gravity.CENTER;
            Log.i(TAG, "thirdLineLeftLeftWidth = " + thirdLineLeftLeftWidth);
            tagViewParams.setMargins((int) thirdLineLeftLeftWidth - margin - margin, 0, 0, 0);
            arrowView.setLayoutParams(tagViewParams);

            // Inline when more than one margin is free. Otherwise the arrow becomes its own line
            // at child index 2, directly under the second row, and is recorded in lineLayouts.
            if (thirdLineLeftLeftWidth > margin) {

                //两根横杆和折叠/展开按钮放一行
                LinearLayout linearLayout = (LinearLayout) getChildAt(1);
                linearLayout.addView(arrowView);
                arrowInline = true;
            } else {
                //另起一行添加折叠/展开按钮
                int padding = CommonUtility.dip2px(8);
                arrowView.setPadding(padding, padding, padding, padding);
                lineLayouts.add(arrowView);
                addView(arrowView, 2);
                arrowInline = false;
            }
            // Expanding from the arrow sets autoExpand, so later rebuilds reopen the grid.
            arrowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoExpand = true;
                    expand(arrowInline);
                }
            });

            // Same placement rule for the up arrow, measured against the last row built.
            float rightSecLineWidth = 0;

            int secLineCount = lastRowIndexes.size();
            for (int i = 0; i < secLineCount; i++) {
                rightSecLineWidth += adapter.getItemWidth(lastRowIndexes.get(i));
            }

            float rightSecLineLeftWidth = ((int) getScreenWidth()) - resources.getDimensionPixelOffset(R.dimen.common_dp_76 ) - rightSecLineWidth;
            LinearLayout secArrowView = (LinearLayout) inflater.inflate(R.layout.arrow_tag_view, null);

            ImageView secImageView = secArrowView.findViewById(R.id.arrow_top);
            secImageView.setImageResource(R.drawable.arrow_up_grey);

            LayoutParams secArrowViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            secArrowViewParams.gravity = Gravity.CENTER;
            secArrowViewParams.setMargins((int) rightSecLineLeftWidth - margin - margin, 0, 0, 0);
            secArrowView.setLayoutParams(secArrowViewParams);

            boolean arrowInSecLineSameLine = rightSecLineLeftWidth > margin;
            if (arrowInSecLineSameLine) {
                //两根横杆和折叠/展开按钮放一行
                LinearLayout linearLayout = (LinearLayout) getChildAt(lineLayouts.size() - 1);
                linearLayout.addView(secArrowView);
            } else {
                //另起一行添加折叠/展开按钮
                int padding = CommonUtility.dip2px(8);
                secArrowView.setPadding(padding, padding, padding, padding);
                lineLayouts.add(secArrowView);
                // After the add, lineLayouts.size() - 1 equals the current child count, so the
                // arrow line is appended after the last row.
                addView(secArrowView, lineLayouts.size() - 1);
            }

            // Added after both arrows, so the divider is the last child and falls in the range
            // hidden while collapsed.
            if (showDivider) {
                View divider = new View(getContext());
                LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtility.dip2px(1));
                dividerParams.setMargins(CommonUtility.dip2px(84), CommonUtility.dip2px(2), CommonUtility.dip2px(16), 0);
                divider.setBackgroundColor(getContext().getResources().getColor(R.color.color_C107));
                divider.setLayoutParams(dividerParams);
                addView(divider);
            }

            // Notifies the listener, restores the collapsed view and clears autoExpand, so the
            // next rebuild stays collapsed.
            secArrowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(expandViewListener!=null){
                        expandViewListener.onExpandChanged();
                    }
                    showCollapsedItems(arrowInline);
                    setExpandStatus(false);
                    autoExpand = false;
                }
            });

            // Initial collapsed state. With the arrow inline, everything after the second row is
            // hidden. With the arrow on its own line, index 2 is that arrow and must stay visible,
            // so hiding starts at 3.
            if (arrowInline) {
                for (int i = 2; i < this.getChildCount(); i++) {
                    getChildAt(i).setVisibility(GONE);
                }
            } else {
                for (int i = 3; i < this.getChildCount(); i++) {
                    getChildAt(i).setVisibility(GONE);
                }
            }
            // A rebuild triggered by a data change thus keeps an expanded grid expanded; expand
            // also notifies the listener.
            if (autoExpand) {
                expand(arrowInline);
            }
        }
    }

    /**
     * Relies on the layout rebuildGrid built. In inline mode the down arrow is the last child of
     * the second row (index 1), so it is shown again. The up arrow, extra rows and divider sit at
     * index 2 or later and are hidden.
     */
    public void showCollapsedItems(boolean arrowInline) {
        if (arrowInline) {
            LinearLayout secLinearLayout = (LinearLayout) getChildAt(1);
            int childCount = secLinearLayout.getChildCount();
            LinearLayout linearLayout = (LinearLayout) getChildAt(1);
            View allViews = linearLayout.getChildAt(childCount - 1);
            allViews.setVisibility(View.VISIBLE);

            for (int i = 2; i < this.getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
        } else {
            getChildAt(2).setVisibility(VISIBLE);
            for (int i = 3; i < this.getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /**
     * Reverse of showCollapsedItems: the down arrow is hidden and every child after it is shown,
     * including the up arrow and divider. Pass the arrowInline value rebuildGrid computed, since
     * the two modes hide different indexes.
     */
    public void showExpandedItems(boolean arrowInline) {
        if (arrowInline) {
            LinearLayout secLinearLayout = (LinearLayout) getChildAt(1);
            int childCount = secLinearLayout.getChildCount();
            LinearLayout linearLayout = (LinearLayout) getChildAt(1);
            View allViews = linearLayout.getChildAt(childCount - 1);
            allViews.setVisibility(View.GONE);

            for (int i = 2; i < this.getChildCount(); i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        } else {
            getChildAt(2).setVisibility(GONE);
            for (int i = 3; i < this.getChildCount(); i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The listener runs before the visibility changes; expandStatus is set last.
     */
    public final void expand(boolean arrowInline) {
        if(expandViewListener!=null){
            expandViewListener.onExpandChanged();
        }
        showExpandedItems(arrowInline);
        setExpandStatus(true);
    }

    public ClassifySelector.TabAdapter getAdapter() {
        return adapter;
    }

    /**
     * All row-fitting math in rebuildGrid uses this full screen width, not this view's measured
     * width.
     */
    public float getScreenWidth() {
        return DisplayUtils.getScreenWidth(ReaderApplication.getInstance());
    }

    /**
     * Takes effect on the next rebuildGrid call; the current children are not changed.
     */
    public void setShowDivider(boolean showDivider){
        this.showDivider = showDivider;
    }

    public void setAdapter(ClassifySelector.TabAdapter adapter) {
        // the observer is registered on the previous adapter, so detach it from there
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
        // A null adapter leaves the old rows in place, because rebuildGrid returns early.
        this.adapter = adapter;
        if (this.adapter != null) {
            // Rebuilds the whole grid on every data change.
            dataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuildGrid();
                }
            };
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        rebuildGrid();
    }

    /**
     * Only records the flag; visibility is changed by showExpandedItems or showCollapsedItems.
     */
    public void setExpandStatus(boolean status){
        expandStatus = status;
    }

    public void setExpandViewListener(ExpandViewListener expandViewListener) {
        this.expandViewListener = expandViewListener;
    }
}
