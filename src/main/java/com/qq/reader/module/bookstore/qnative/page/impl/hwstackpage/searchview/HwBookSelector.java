/*
 * Builds and drives a stack of filter rows for a book category screen. initData turns a list of
 * tag lists into one HwSelectorView row per list, each backed by a BookSelectorAdapter of Tab
 * entries, then hides the rows that the entry source given as fromJump does not use. mSelectedTab
 * and mSelectedState hold the chosen tab and its position for each row index, and the adapters,
 * the click listener and the result builder all share them. A tap goes through TabClickListener,
 * which updates that row, rebuilds a JSON string from every row with getSelectResult and posts it
 * to the handler as code 10000002. initSelector must run before initData or reset, since both use
 * the container that initView looks up.
 */
package com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书城分类选择器
 */
public class HwBookSelector implements HwSelectorView.ExpandViewListener{

    private static final String TAG = "HwBookSelector";

    /**
     * Receives the messages posted on a tab click and on an expand change; onExpandChanged skips
     * sending when it is null.
     */
    private WeakReferenceHandler mHandler;
    /**
     * Entry source string, compared against fixed values to decide which rows are hidden and which
     * ids are forced into the result.
     */
    private String mFromJump;
    private Activity mActivity;
    /**
     * Set by initView; holds one HwSelectorView per data row, followed by the shadow view that
     * addShadow appends.
     */
    private LinearLayout mSelectorContainer;

    //记录每一行选择的Tab
    private Tab[] mSelectedTab = new Tab[7];

    // 每一行选择的位置 -1 表示未选择
    private int[] mSelectedState = new int[]{-1, -1, -1, -1, -1, -1, -1};
    // 每一行 tablayout 的 adapter集合
    private List<BookSelectorAdapter> mClassifyAdapterList = new ArrayList<>();

    // 每一行 tablayout 的集合
    private List<HwSelectorView> mClassifyGridList = new ArrayList<>();

    private IExpandClassifyViewListener mExpandClassifyViewListener;

    /**
     * Callback invoked from onExpandChanged while the rows are collapsed.
     */
    public interface IExpandClassifyViewListener {
        void onExpandClassifyClick();
    }

    public void setExpandClassifyViewListener(IExpandClassifyViewListener iFilterStatusChangeListener) {
        mExpandClassifyViewListener = iFilterStatusChangeListener;
    }

    /**
     * Stores its arguments only; no view exists until initSelector is called.
     */
    public HwBookSelector(Activity activity, WeakReferenceHandler handler, String fromJump){
        mActivity = activity;
        mHandler = handler;
        mFromJump = fromJump;
    }

    public View initSelector() {
        return initView();
    }

    private View initView() {

        // Inflated without a parent, so the caller must attach the returned view; the grid
        // container inside it is kept for later row insertion.
        final View rootView = LayoutInflater.from(ReaderApplication.getInstance()).inflate(R.layout.classityselectedlayout, null);
        mSelectorContainer = rootView.findViewById(R.id.ll_classify_grid);
        return rootView;
    }

    /**
     * Returns to the empty state initData starts from: no rows, no adapters, no chosen tabs and
     * every position -1. The position array is refilled in place, so a caller holding the array
     * from getSelectedState sees the reset too.
     */
    public void reset() {
        if(mSelectorContainer.getChildCount() > 0) {
            mSelectorContainer.removeAllViews();
        }
        mClassifyGridList.clear();
        mClassifyAdapterList.clear();
        Arrays.fill(mSelectedTab, null);
        for (int i = 0; i < mSelectedState.length; i++) {
            mSelectedState[i] = -1;
        }
    }

    public void initData(List<List<SearchTagItem>> datas) {

        // A null or empty list leaves the current rows untouched, because reset is only reached
        // past this check.
        if(datas == null || datas.isEmpty()) {
            return;
        }

        reset();
        for (int i = 0; i < datas.size(); i++) {
            List<SearchTagItem> classifyList = datas.get(i);
            HwSelectorView selectorView = new HwSelectorView(mActivity);
            // Registering this object lets any row's expand event reach onExpandChanged, which
            // collapses all rows.
            selectorView.setExpandViewListener(this);
            // The row index passed here is what TabClickListener later uses to find this row in
            // mClassifyAdapterList and mClassifyGridList, so it must match the order in which rows
            // are added below.
            BookSelectorAdapter adapter = new BookSelectorAdapter(mActivity, i);
            selectorView.setAdapter(adapter);
            mSelectorContainer.addView(selectorView);
            // Only the last row drops its divider; for three lists, rows 0 and 1 keep it and row 2
            // hides it.
            if (i == datas.size() - 1) {
                selectorView.showDivider(false);
            }
            if(classifyList != null && classifyList.size() > 0){
                for (int j = 0; j < classifyList.size(); j++) {
                    SearchTagItem item = classifyList.get(j);
                    adapter.addTab(new Tab(item.mSearchId, item.mName, item.mIsSelected));
                    // If several items in one list are flagged selected, each later one overwrites
                    // the earlier, so the last flagged item wins. mSelectedTab has seven slots,
                    // covering row indices 0 to 6.
                    if(item.mIsSelected) {
                        mSelectedTab[i] = adapter.getTab(j);
                        mSelectedState[i] = j;
                    }
                }
            }

            adapter.notifyDataSetChanged();
            mClassifyGridList.add(selectorView);
            mClassifyAdapterList.add(adapter);
        }

        // Hiding runs only after all rows exist, because each show helper checks the row count
        // before touching an index.
        hideUselessClassifyCard();
        // The shadow is appended last, so it sits below every row and is not counted in
        // mClassifyGridList.
        addShadow();
    }

    /**
     * Adds an 8dp strip with the category_shadow drawable beneath the rows.
     */
    private void addShadow() {

        View shadow = new View(mActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.dip2px(8));
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.category_shadow);
        shadow.setBackground(drawable);
        shadow.setLayoutParams(lp);

        mSelectorContainer.addView(shadow);
    }

    /**
     * Maps fromJump to the rows to hide, using fixed positions: 1 category, 2 tag, 3 status, 4
     * price, 5 word count, 6 update time, with 0 the combined row. The listen zone source hides
     * the whole container instead of single rows, and an unmatched source hides nothing.
     */
    private void hideUselessClassifyCard() {
        if (TextUtils.equals("classify_from_end_ book", mFromJump)) {  // 从完结精品进入界面
            showStatusView(false);
        } else if (TextUtils.equals("classify_from_month", mFromJump)) {
            showPriceView(false);
        } else if(TextUtils.equals("classify_from_search", mFromJump)) {
            // 从搜索结果页进入 全部显示
        } else if (TextUtils.equals("classify_from_free_zone_search", mFromJump)) {
            showCategoryView(false);
            showTagView(false);
            showPriceView(false);
            showWordCountView(false);
            showTimeView(false);

        } else if (TextUtils.equals("classify_from_month_zone_search", mFromJump)) {
            showCategoryView(false);
            showTagView(false);
            showPriceView(false);
            showWordCountView(false);
            showTimeView(false);
        } else if (TextUtils.equals("classify_from_movie_area", mFromJump)) {
            showCategoryView(false);
        } else if (TextUtils.equals("classify_from_listen_zone_search", mFromJump)) {
            mSelectorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each show helper works on one fixed row index and does nothing when fewer rows exist; with
     * four rows, for example, showPriceView changes nothing because index 4 is absent.
     */
    private void showSynthesizeView(boolean visible) {
        if (mClassifyGridList.size() > 0) {
            if (visible) {
                mClassifyGridList.get(0).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(0).setVisibility(View.GONE);
        }
    }

    private void showCategoryView(boolean visible) {
        if (mClassifyGridList.size() > 1) {
            if (visible) {
                mClassifyGridList.get(1).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(1).setVisibility(View.GONE);
        }
    }

    private void showTagView(boolean visible) {
        if (mClassifyGridList.size() > 2) {
            if (visible) {
                mClassifyGridList.get(2).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(2).setVisibility(View.GONE);
        }
    }

    private void showStatusView(boolean visible) {
        if (mClassifyGridList.size() > 3) {
            if (visible) {
                mClassifyGridList.get(3).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(3).setVisibility(View.GONE);
        }
    }

    private void showPriceView(boolean visible) {
        if (mClassifyGridList.size() > 4) {
            if (visible) {
                mClassifyGridList.get(4).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(4).setVisibility(View.GONE);
        }
    }

    private void showWordCountView(boolean visible) {
        if (mClassifyGridList.size() > 5) {
            if (visible) {
                mClassifyGridList.get(5).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(5).setVisibility(View.GONE);
        }
    }

    private void showTimeView(boolean visible) {
        if (mClassifyGridList.size() > 6) {
            if (visible) {
                mClassifyGridList.get(6).setVisibility(View.VISIBLE);
            } else
                mClassifyGridList.get(6).setVisibility(View.GONE);
        }
    }

    //多组actionId重新拼装
    private String getSelectResult() {

        //综合Id
        String synthesizeActionId = getActionIdByIndex(0);
        String classifyMainActionId = getCategoryId(); //分类
        String tagActionId = getTagId();//标签
        String statusActionId = getStatusSelectedId();//状态
        String priceActionId = getPriceSelectedId(); //价格区间
        String wordCountActionId = getWordCountSelectedId();//字数
        String updateTimeActionId = getUpdateTimeSelectedId();//更新时间
        // The order here is tag, status, price, update time, word count, combined, which differs
        // from the row order. The tag part may be empty, so with no tag chosen and the other parts
        // returning 3, -1, -1, -1 and 0 the string is ",3,-1,-1,-1,0".
        String classifyAttrSplicing = tagActionId + ","
                + statusActionId + ","
                + priceActionId + ","
                + updateTimeActionId + "," + wordCountActionId + "," + synthesizeActionId;

        JSONObject jsonObject = new JSONObject();
        try {
            // The main category id goes under its own key, while all other rows travel together in
            // actionTag.
            jsonObject.put("actionId", classifyMainActionId);
            jsonObject.put("actionTag", classifyAttrSplicing);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getPriceSelectedId() {

        String  selectIdPrice;
        // The month, free zone and month zone sources use a fixed id (-1, 0 and 1) regardless of
        // any tab in row 4; every other source reads row 4.
        if (TextUtils.equals("classify_from_month", mFromJump))
            selectIdPrice = "-1";  //价格，包月
        else if (TextUtils.equals("classify_from_free_zone_search", mFromJump))
            selectIdPrice = "0";  //价格，免费
        else if (TextUtils.equals("classify_from_month_zone_search", mFromJump))
            selectIdPrice = "1";  //价格，包月
        else
            selectIdPrice = getActionIdByIndex(4);  //价格通过下标对应来取id
        return selectIdPrice;
    }

    private String getStatusSelectedId() {

        String statusActionId;
        // Uses equalsIgnoreCase, so case differences in fromJump still match here, unlike the
        // TextUtils.equals check in hideUselessClassifyCard.
        if("classify_from_end_ book".equalsIgnoreCase(mFromJump)){//从完本界面跳转的
            statusActionId = "-1";  //状态，不限
        } else {
            statusActionId = getActionIdByIndex(3);
        }
        return statusActionId;
    }

    private String getUpdateTimeSelectedId() {
        String actionId;
        // Both branches read row 6, so the result is that row's chosen id, or -1 when the row is
        // missing.
        if (TextUtils.equals("classify_from_search", mFromJump)  && mClassifyAdapterList.size() > 6)
            actionId = getActionIdByIndex(6);
        else
            actionId = getActionIdByIndex(6);
        return actionId;
    }

    private String getWordCountSelectedId() {
        // Stays -1 for the two zone search sources and whenever there are five rows or fewer;
        // otherwise it is row 5's chosen id.
        String actionId = "-1";

        if(TextUtils.equals("classify_from_free_zone_search", mFromJump)
                || TextUtils.equals("classify_from_month_zone_search", mFromJump)) {
            actionId = "-1"; //加载全部，字数不做限制
        } else if ((TextUtils.equals("classify_from_month", mFromJump) ||
                TextUtils.equals("classify_from_end_ book", mFromJump))
                && mClassifyAdapterList.size() > 5) {
            actionId = getActionIdByIndex(5);  //字数，默认不限
        } else if (mClassifyAdapterList.size() > 5) {
            actionId = getActionIdByIndex(5);  //字数，默认不限
        }

        return actionId;
    }

    /**
     * A row with nothing chosen falls back to its first tab, so an unselected row still
     * contributes the id of tab 0. An out-of-range index or an empty row throws here, and the
     * callers catch it.
     */
    private Tab getSelectedTab(int index){
        Tab tab = mSelectedTab[index];
        if(tab == null) {
            tab = mClassifyAdapterList.get(index).getTab(0);
        }
        return tab;
    }

    //多组actionId获取的公用方法
    private String getActionIdByIndex(int index) {
        // The default -1 is returned whenever the row is absent or empty, because any exception
        // from getSelectedTab is swallowed.
        String actionId = "-1";
        try {
            Tab tab = getSelectedTab(index);
            actionId = String.valueOf(tab.actionId);
        } catch (Exception e) {
        }
        return actionId;
    }

    //获取分类Id
    private String getCategoryId() {
        String categoryId = "-1";
        // The two zone search sources always report -1 for category, without looking at row 1.
        if ("classify_from_free_zone_search".equalsIgnoreCase(mFromJump)
                || "classify_from_month_zone_search".equalsIgnoreCase(mFromJump)) {
        } else {
            try {
                Tab tab = getSelectedTab(1);
                categoryId = String.valueOf(tab.actionId);
            } catch (Exception e) {
            }
        }
        return categoryId;
    }

    private String getTagId() {
        String tagId = "-1";
        if ("classify_from_free_zone_search".equalsIgnoreCase(mFromJump)
                || "classify_from_month_zone_search".equalsIgnoreCase(mFromJump)) {
        } else {
            try {
                Tab tab = getSelectedTab(2);
                tagId = String.valueOf(tab.actionId);
            } catch (Exception e) {
            }
        }
        // A -1 tag is sent as an empty string, which leaves the tag part of actionTag blank.
        if ("-1".equals(tagId)) {
            tagId = "";
        }
        return tagId;
    }

    /**
     * Replaces the position array with the caller's array itself, so later clicks and reset write
     * into that array. It needs at least one entry per row; a negative or too-large entry leaves
     * that row with every flag cleared and its previous mSelectedTab entry unchanged.
     */
    public void initSelectedState(int[] selectedState) {
        mSelectedState = selectedState;
        for (int index = 0; index < mClassifyAdapterList.size(); index++) {
            BookSelectorAdapter adapter = mClassifyAdapterList.get(index);
            if (adapter == null) {
                continue;
            }
            adapter.cleanSelectState();
            if (adapter.getCount() > mSelectedState[index] && mSelectedState[index] >= 0) {
                mSelectedTab[index] = adapter.getTab(mSelectedState[index]);
                mSelectedTab[index].isSelected = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live array, so the caller's changes affect what later clicks and reset see.
     */
    public int[] getSelectedState() {
        return mSelectedState;
    }
    public Tab[] getSelectedTabInfo() {
        return mSelectedTab;
    }

    @Override
    public void onExpandChanged() {

        // Collapses every expanded row. The listener is called once for each non-null row, not
        // once per change, so with seven rows it fires seven times.
        for(int i = 0; i < mClassifyGridList.size(); i++) {
            HwSelectorView view = mClassifyGridList.get(i);
            if(view != null) {
                if(view.isExpand()) {
                    view.collapseView(view.isExpandViewOnSameLine());
                    view.setExpandStatus(false);
                }

                if(mExpandClassifyViewListener != null){
                    mExpandClassifyViewListener.onExpandClassifyClick();
                }
            }
        }
        // Posts code 10000005 with no payload after all rows are collapsed.
        if(mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = 10000005;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Created per item in getView; it binds a row index and a tab position so that a click updates
     * just that row's selection.
     */
    class TabClickListener implements View.OnClickListener {
        private int gridIndex;
        private int tabIndex;

        public TabClickListener(int index, int childIndex) {
            gridIndex = index;
            tabIndex = childIndex;

        }

        @Override
        public void onClick(View item) {
            try {
                BookSelectorAdapter adapter = mClassifyAdapterList.get(gridIndex);
                HwSelectorView gridView = mClassifyGridList.get(gridIndex);

                // The chosen tab is stored first, then every flag in the row is cleared, then that
                // tab is flagged, so only it ends up true.
                mSelectedTab[gridIndex] = adapter.getTab(tabIndex);
                adapter.cleanSelectState();
                mSelectedTab[gridIndex].isSelected = true;
                adapter.notifyDataSetChanged();

                mSelectedState[gridIndex] = tabIndex;

                // Child views are cleared first and the tapped view is marked last, so only it
                // keeps the selected state; getView never unsets that state on a recycled view.
                cleanSelected(gridView);
                final Message msg = mHandler.obtainMessage();
                // The payload is the JSON string from getSelectResult, posted under code 10000002.
                msg.obj = getSelectResult();
                msg.what = 10000002;
                mHandler.sendMessage(msg);
                item.setSelected(true);
            } catch (Exception e) {
                Log.d("Native", "ClassifySelectedContainer onClick" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears only when every adapter item has a child view; with 4 children against 10 items, for
     * example, nothing is cleared.
     */
    private void cleanSelected(HwSelectorView gridView) {
        int count = gridView.getChildCount();
        int adapterCount = gridView.getAdapter().getCount();
        if (count == adapterCount) {
            for (int i = 0; i < gridView.getChildCount(); i++) {
                View view = gridView.getChildAt(i);
                view.setSelected(false);
            }
        }
    }

    public class BookSelectorAdapter extends BaseAdapter {
        private ArrayList<Tab> mList = new ArrayList<>();
        /**
         * Parallel to mList: each width starts at 0.0f when the tab is added and is filled in once
         * getView renders that position.
         */
        private ArrayList<Float> mChildWidthList = new ArrayList<>();
        private Context mContext;
        private int mIndex;

        public BookSelectorAdapter(Context context, int index) {
            mContext = context;
            mIndex = index;
        }

        public void addTab(Tab tab){
            mList.add(tab);
            mChildWidthList.add(0.0f);
        }

        public float getChildWidth(int childIndex){
            return mChildWidthList.get(childIndex);
        }

        public Tab getTab(int index){
            return mList.get(index);
        }

        public void cleanSelectState() {
            Iterator<Tab> iterator = mList.iterator();
            while (iterator.hasNext()) {
                iterator.next().isSelected = false;
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the Tab; getTab gives the object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Tab tab = mList.get(position);
            View view;
            // A recycled view keeps its earlier selected state, which this method only ever sets
            // to true; the text color follows the view's state, not just the tab flag.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.classify_selected_item, null);
            } else {
                view = convertView;
            }
            final TextView itemView = (TextView) ViewHolder.get(view, R.id.classify_item);
            itemView.setText(tab.title);
            if (tab.isSelected){
                view.setSelected(true);
            }
            if (view.isSelected()) {
                itemView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_highlight));
            } else {
                itemView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_C106));
            }
            // Width is the measured title plus 16dp, stored at this position and read back through
            // getChildWidth.
            float itemWidth = Utility.measureTextWidth(itemView.getPaint(), tab.title) + Utility.dip2px(16);
            Log.i(HwSelectorView.TAG, "itemWidth = " + itemWidth + " tab.title = " + tab.title);
            mChildWidthList.set(position, itemWidth);
            // A new listener on each bind ties this view to mIndex and the current position, which
            // changes when the view is recycled.
            view.setOnClickListener(new TabClickListener(mIndex, position));
            return view;
        }
    }

    /**
     * A mutable row entry. isSelected is changed by cleanSelectState, initSelectedState and
     * clicks, and mSelectedTab holds references to these same objects.
     */
    public class Tab{
        public int actionId;
        public String title;
        public boolean isSelected; //是否选中

        public Tab(int actionId, String title, boolean selected){
            this.actionId = actionId;
            this.title = title;
            isSelected = selected;
        }
    }

    /**
     * Makes every row visible again, undoing hideUselessClassifyCard, but leaves the container's
     * own visibility as it is.
     */
    public void showAll(){

        for(int i = 0; i < mClassifyGridList.size(); i++) {
            mClassifyGridList.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * hide and show act on the whole container, independently of the visibility of single rows.
     */
    public void hide(){

        if(mSelectorContainer.getVisibility() != View.GONE) {
            mSelectorContainer.setVisibility(View.GONE);
        }
    }

    public void show(){

        if(mSelectorContainer.getVisibility() != View.VISIBLE) {
            mSelectorContainer.setVisibility(View.VISIBLE);
        }
    }
}
