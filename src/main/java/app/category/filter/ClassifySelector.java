/*
 * Builds a stack of filter rows inside a container, one HwSelectorView and TabAdapter per row, and
 * turns the chosen entry of each row into a JSON filter string sent to a handler. createView must
 * run first so that container exists. setData then resets all state, builds the rows from lists of
 * ClassifyTab, and hides rows according to the from string. selectedTabs and selectedIndexes are
 * per-row arrays shared by setData, setSelectedIndexes and the item click listener. A click
 * records the entry, refreshes the row, and posts a message whose obj is the buildActionJson
 * output and whose data carries the entry title.
 */
package app.category.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview.HwSelectorView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifySelector implements HwSelectorView.ExpandViewListener {
    /** 分类选择容器 */
    public LinearLayout container;
    /** 各分类行当前选中条目的索引 */
    public int[] selectedIndexes = {-1, -1, -1, -1, -1, -1, -1};
    /** 展开状态变化时的回调接口 */
    public SelectionListener listener;
    public Activity activity;
    /** 存储二级分类列表的适配器 */
    public List<TabAdapter> adapters = new ArrayList<>();
    /** 用来展示二级分类列表的自定义View列表 */
    public List<HwSelectorView> selectorViews = new ArrayList<>();
    /**
     * Receives code 10000002 on item clicks and code 10000005 on expand changes; onClick uses it
     * without a null check, so with a null handler a click is only logged.
     */
    public WeakReferenceHandler handler;
    /**
     * Source tag compared against fixed strings to decide which rows applyFromVisibility hides and
     * what the slot getters report.
     */
    public String from;
    /** 当前选择的列表条目 */
    public TabItem[] selectedTabs = new TabItem[7]; // max 7

    public ClassifySelector(Activity activity, WeakReferenceHandler handler, String from) {
        this.activity = activity;
        this.handler = handler;
        this.from = from;
    }

    public TabItem[] getSelectedTabs() {
        return selectedTabs;
    }

    /**
     * Falls back to the row's first entry when nothing was chosen, so an untouched row still
     * contributes its first id. Throws when row is past 6, past the adapters list, or names a row
     * with no entries; the slot getters catch that.
     */
    public final TabItem getTabOrDefault(int row) {
        TabItem tabItem = selectedTabs[row];
        return tabItem == null ? adapters.get(row).getTab(0) : tabItem;
    }

    public void hideContainer() {
        if (container.getVisibility() != View.GONE) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Hides rows by index for each known source. The setTabNVisible methods do nothing for a row
     * that was not built, so this only has an effect after setData has filled selectorViews.
     * classify_from_search and unknown sources hide nothing, and the listen-zone source hides the
     * whole container instead.
     */
    public final void applyFromVisibility() {
        if (TextUtils.equals("classify_from_end_ book", from)) {
            setTab3Visible(false);
        } else if (TextUtils.equals("classify_from_month", from)) {
            setTab4Visible(false);
        } else if (!TextUtils.equals("classify_from_search", from)) {
            if (TextUtils.equals("classify_from_free_zone_search", from) || TextUtils.equals("classify_from_month_zone_search", from)) {
                setTab1Visible(false);
                setTab2Visible(false);
                setTab4Visible(false);
                setTab5Visible(false);
                setTab6Visible(false);
            } else if (TextUtils.equals("classify_from_movie_area", from)) {
                setTab1Visible(false);
            } else if (TextUtils.equals("classify_from_listen_zone_search", from)) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建视图
     * @return 创建好的视图
     */
    public View createView() {
      return inflateView();
    }

    /**
     * 渲染视图，并初始化容器
     * @return 加载得到的根视图
     */
    public final View inflateView() {
        // container is only assigned here, so reset, setData, showContainer and hideContainer need
        // createView or inflateView to have run first.
        View root = LayoutInflater.from(ReaderApplication.getInstance()).inflate(R.layout.item_classify_select, null);
        container = (LinearLayout) root.findViewById(R.id.lltlay_select_classify_list);
        return root;
    }

    /**
     * 重置，清空所有子View，重置所有选中的索引
     */
    public void reset() {
        if (this.container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Clearing views, adapters and both selection arrays together keeps index i in each of
        // them pointing at the same row when setData rebuilds them.
        selectorViews.clear();
        adapters.clear();
        Arrays.fill(selectedTabs, null);
        int i = 0;
        while (true) {
            int[] indexes = selectedIndexes;
            if (i < indexes.length) {
                indexes[i] = -1;
                i++;
            } else {
                return;
            }
        }
    }

    public void showContainer() {
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在容器末尾添加分割线
     */
    public final void addDivider() {
        View view = new View(activity);
        // The divider spans the full width and is 8dp tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtility.dip2px(8.0f));
        view.setBackground(activity.getResources().getDrawable(R.drawable.hp_classify_bg_divider));
        view.setLayoutParams(layoutParams);
        // setData calls this after adding every row, so the divider ends up as the container's
        // last child.
        container.addView(view);
    }

    /**
     * 设置索引为3的分类行的可见性
     * @param visible 是否可见
     */
    public final void setTab3Visible(boolean visible) {
        // Does nothing when fewer than four rows exist, so a source whose data lacks this row can
        // still call it.
        if (selectorViews.size() > 3) {
            if (visible) {
                selectorViews.get(3).setVisibility(View.VISIBLE);
            } else {
                selectorViews.get(3).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same pattern for row 2; GONE also removes the row's space from the container's layout.
     */
    public final void setTab2Visible(boolean visible) {
        if (selectorViews.size() > 2) {
            if (visible) {
                selectorViews.get(2).setVisibility(View.VISIBLE);
            } else {
                selectorViews.get(2).setVisibility(View.GONE);
            }
        }
    }

    public final void setTab6Visible(boolean visible) {
        if(selectorViews.size() > 6){
            if (visible) {
                selectorViews.get(6).setVisibility(View.VISIBLE);
            } else {
                selectorViews.get(6).setVisibility(View.GONE);
            }
        }
    }

    public final void setTab5Visible(boolean visible) {
        if(selectorViews.size() > 5){
            if (visible) {
                selectorViews.get(5).setVisibility(View.VISIBLE);
            } else {
                selectorViews.get(5).setVisibility(View.GONE);
            }
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list leaves the current rows and selections untouched; otherwise everything
     * is reset and rebuilt. Row i gets adapter position i, which its click listeners use to find
     * the row again in adapters and selectorViews.
     */
    public void setData(List<List<ClassifyTab>> list) {
        if (list != null && !list.isEmpty()) {
            reset();
            for (int i = 0; i < list.size(); i++) {
                List<ClassifyTab> rowTabs = list.get(i);
                HwSelectorView hwSelectorView = new HwSelectorView(activity);
                hwSelectorView.setExpandViewListener(this);
                TabAdapter tabAdapter = new TabAdapter(activity, i);
                hwSelectorView.setAdapter(tabAdapter);
                container.addView(hwSelectorView);
                // Only the last row drops its own divider, because addDivider places one
                // full-width divider after all rows.
                if (i == list.size() - 1) {
                    hwSelectorView.setShowDivider(false);
                }
                if (rowTabs != null && rowTabs.size() > 0) {
                    for (int j = 0; j < rowTabs.size(); j++) {
                        ClassifyTab classifyTab = rowTabs.get(j);
                        tabAdapter.addTab(new TabItem(classifyTab.id, classifyTab.title, classifyTab.selected));
                        // If several entries in a row are flagged selected, the last one wins in
                        // both arrays; a row with none keeps -1 and a null tab, so getTabOrDefault
                        // reports its first entry. The arrays have seven slots, so selections fit
                        // only rows 0 to 6.
                        if (classifyTab.selected) {
                            selectedTabs[i] = tabAdapter.getTab(j);
                            selectedIndexes[i] = j;
                        }
                    }
                }
                tabAdapter.notifyDataSetChanged();
                selectorViews.add(hwSelectorView);
                adapters.add(tabAdapter);
            }
            // Visibility is applied only once all rows exist, because the setTabNVisible calls
            // skip rows not yet in selectorViews.
            applyFromVisibility();
            addDivider();
        }
    }

    /**
     * Returns the selected (or first) id of the row, or "-1" when that row is missing or empty.
     */
    public final String getSlotValue(int row) {
        // For a row 3 holding ids 7 and 9 with nothing selected, this returns "7"; any exception
        // from getTabOrDefault leaves "-1".
        String value = "-1";
        try {
            value = String.valueOf(getTabOrDefault(row).id);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Reports "-1" for the free-zone and month-zone searches, compared case-insensitively here;
     * for any other source it reports row 1's selected or first id, which buildActionJson sends as
     * actionId.
     */
    public final String getSlot1Value() {
        boolean equalsIgnoreCase = "classify_from_free_zone_search".equalsIgnoreCase(from);
        String value = "-1";
        if (!equalsIgnoreCase && !"classify_from_month_zone_search".equalsIgnoreCase(from)) {
            try {
                value = String.valueOf(getTabOrDefault(1).id);
            } catch (Exception ignored) {
            }
        }
        return value;
    }

    public final String getSlot2Value() {
        String value;
        if ("classify_from_free_zone_search".equalsIgnoreCase(from) || "classify_from_month_zone_search".equalsIgnoreCase(from)) {
            value = "-1";
        } else {
            try {
                value = String.valueOf(getTabOrDefault(2).id);
            } catch (Exception ignored) {
                value = "-1";
            }
        }
        // An unset row 2 becomes an empty string instead of "-1", so the first actionTag field is
        // blank; a real id of -1 in row 2 is blanked the same way.
        if ("-1".equals(value)) {
            return "";
        }
        return value;
    }

    public final String getSlot3Value() {
        return "classify_from_end_ book".equalsIgnoreCase(from) ? "-1" : getSlotValue(3);
    }

    /**
     * The month source reports "-1", the free-zone and month-zone searches report the fixed values
     * "0" and "1", and any other source reads row 4.
     */
    public final String getSlot4Value() {
        return TextUtils.equals("classify_from_month", from) ? "-1" : TextUtils.equals("classify_from_free_zone_search", from) ? "0" : TextUtils.equals("classify_from_month_zone_search", from) ? "1" : getSlotValue(4);
    }

    public final String getSlot5Value() {
        String value = "-1";
        // The nested conditions reduce to this: the two zone searches always report "-1", and any
        // other source reports row 5's id only when more than five adapters exist, else "-1". For
        // example, a month source with six rows whose row 5 entry has id 3 reports "3".
        return (!TextUtils.equals("classify_from_free_zone_search", from) && !TextUtils.equals("classify_from_month_zone_search", from)) ? (TextUtils.equals("classify_from_month", from) || TextUtils.equals("classify_from_end_ book", from)) && adapters.size() <= 5 ? value : adapters.size() > 5 ? getSlotValue(5) : value : value;
    }

    public final String getSlot6Value() {
        // Both branches read row 6, so the result is row 6's id or "-1" whatever the source.
        return TextUtils.equals("classify_from_search", from) && adapters.size() > 6 ? getSlotValue(6) : getSlotValue(6);
    }

    /**
     * 构建包含 actionId 与 actionTag 的 JSON 字符串：
     * actionId 取自第1行的选中条目，
     * actionTag 由其余各行的选中条目 id 以逗号拼接而成
     */
    public final String buildActionJson() {
        String slot0 = getSlotValue(0);
        String slot1 = getSlot1Value();
        String slot2 = getSlot2Value();
        String slot3 = getSlot3Value();
        String slot4 = getSlot4Value();
        String slot5 = getSlot5Value();
        String slot6 = getSlot6Value();
        // actionTag lists rows in the order 2, 3, 4, 6, 5, 0. With ids 10 to 16 chosen in rows 0
        // to 6 and an ordinary source, actionId is "11" and actionTag is "12,13,14,16,15,10"; a
        // free-zone search with the same rows gives actionId "-1" and actionTag ",13,0,16,-1,10".
        String slotJson = slot2 + "," + slot3 + "," + slot4 + "," + slot6 + "," + slot5 + "," + slot0;
        JSONObject json = new JSONObject();
        try {
            json.put("actionId", slot1);
            json.put("actionTag", slotJson);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return json.toString();
    }

    public static void clearViewSelection(ClassifySelector classifyTabView, HwSelectorView hwSelectorView) {
        classifyTabView.clearChildSelection(hwSelectorView);
    }

    /**
     * These static accessors return the live fields rather than copies, so the inner click
     * listener's writes through them change this selector's state.
     */
    public static List peekAdapters(ClassifySelector classifyTabView) {
        return classifyTabView.adapters;
    }

    public static List peekSelectorViews(ClassifySelector classifyTabView) {
        return classifyTabView.selectorViews;
    }

    public static TabItem[] peekSelectedTabs(ClassifySelector classifyTabView) {
        return classifyTabView.selectedTabs;
    }

    public static int[] peekSelectedIndexes(ClassifySelector classifyTabView) {
        return classifyTabView.selectedIndexes;
    }

    public static WeakReferenceHandler peekHandler(ClassifySelector classifyTabView) {
        return classifyTabView.handler;
    }

    public static String peekActionJson(ClassifySelector classifyTabView) {
        return classifyTabView.buildActionJson();
    }

    /**
     * 获取选择项的索引列表
     * @return 选择项的索引列表
     */
    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    /**
     * 恢复各分类行的选中索引，并刷新对应的选中状态
     * @param indexes 各分类行要选中的条目索引
     */
    public void setSelectedIndexes(int[] indexes) {
        // The given array is kept by reference, so later clicks write into the caller's array.
        // Each row's flags are cleared, then the stored index is marked selected when it is 0 or
        // more and below the row's entry count. A negative or too-large index leaves the row with
        // no flagged entry but does not clear that row's selectedTabs slot. The array needs an
        // entry for every adapter.
        selectedIndexes = indexes;
        for (int i = 0; i < adapters.size(); i++) {
            TabAdapter tabAdapter = adapters.get(i);
            if (tabAdapter != null) {
                tabAdapter.resetSelection();
                if (tabAdapter.getCount() > selectedIndexes[i]) {
                    int[] current = selectedIndexes;
                    if (current[i] >= 0) {
                        selectedTabs[i] = tabAdapter.getTab(current[i]);
                        selectedTabs[i].selected = true;
                    }
                }
                tabAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 展开状态变化回调：收起已展开的行并通知监听者
     */
    @Override
    public void onExpandChanged() {
        // Every expanded row is collapsed, whichever row raised the callback, and the listener is
        // notified once per non-null row rather than once in total.
        for (int i = 0; i < selectorViews.size(); i++) {
            HwSelectorView hwSelectorView = selectorViews.get(i);
            if (hwSelectorView != null) {
                if (hwSelectorView.isExpandStatus()) {
                    hwSelectorView.showCollapsedItems(hwSelectorView.isArrowInline());
                    hwSelectorView.setExpandStatus(false);
                }
                SelectionListener selectionListener = listener;
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged();
                }
            }
        }
        // Code 10000005 is sent after the loop, and only when a handler exists.
        WeakReferenceHandler weakReferenceHandler = handler;
        if (weakReferenceHandler != null) {
            Message message = weakReferenceHandler.obtainMessage();
            message.what = 10000005;
            handler.sendMessage(message);
        }
    }

    /**
     * Clears the selected state on every child view, but only when the view shows exactly one
     * child per adapter entry; with any other child count it returns without changing anything.
     */
    public final void clearChildSelection(HwSelectorView hwSelectorView) {
        int i = 0;
        while (true) {
            if (hwSelectorView.getChildCount() == hwSelectorView.getAdapter().getCount()) {
                if (i >= hwSelectorView.getChildCount()) {
                    break;
                }
                hwSelectorView.getChildAt(i).setSelected(false);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * 二级列表 Adapter
     */
    public class TabAdapter extends BaseAdapter {



        /**
         * Parallel lists: addTab appends a zero width for each tab, and getView replaces that zero
         * with the measured width.
         */
        public ArrayList<TabItem> tabs = new ArrayList<>();
        public ArrayList<Float> widths = new ArrayList<>();
        public Context context;
        /**
         * Row index of this adapter in the selector, handed to every ItemClickListener that
         * getView creates.
         */
        public int position;

        public TabAdapter(Context context, int position) {
            super();
            this.context = context;
            this.position = position;
        }

        public void addTab(TabItem tabItem) {
            tabs.add(tabItem);
            widths.add(Float.valueOf(0));
        }

        /**
         * Returns 0 for an entry that getView has not built yet.
         */
        public float getItemWidth(int index) {
            return widths.get(index).floatValue();
        }

        public TabItem getTab(int index) {
            return tabs.get(index);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Object getItem(int index) {
            // Returns the boxed index, not the TabItem; getTab gives the entry itself.
            return Integer.valueOf(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            TabItem tabItem = tabs.get(index);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_text_bookstore, null);
            }
            TextView textView = (TextView) ViewHolder.get(view, R.id.tv_text_bookstore);
            textView.setText(tabItem.title);
            // A flagged entry forces its view selected, but an unflagged entry leaves the view's
            // existing state, including one set by a click or carried by a recycled view. The
            // colour below follows the view's state, not the flag.
            if (tabItem.selected) {
                view.setSelected(true);
            }
            if (view.isSelected()) {
                textView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_highlight));
            } else {
                textView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_C106));
            }
            // Stored width is the title's measured text width plus the pixel size of 16dp.
            float measureTextWidth = Utility.measureTextWidth(textView.getPaint(), tabItem.title) + CommonUtility.dip2px(16.0f);
            Log.i(HwSelectorView.TAG, "itemWidth = " + measureTextWidth + " tab.title = " + tabItem.title);
            widths.set(index, Float.valueOf(measureTextWidth));
            // position is the row and index is the entry within it.
            view.setOnClickListener(new ItemClickListener(position, index));
            return view;
        }

        /**
         * Clears every entry's flag without refreshing, so callers follow it with
         * notifyDataSetChanged.
         */
        public void resetSelection() {
            Iterator<TabItem> it = tabs.iterator();
            while (it.hasNext()) {
                it.next().selected = false;
            }
        }
    }

    /**
     * onExpandChanged calls this once for each row view.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * 点击二级列表条目的监听器
     */
    public class ItemClickListener implements View.OnClickListener {
        public int position;
        public int index;


        public ItemClickListener(int position, int index) {
            this.position = position;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Order matters: selectedTabs must hold the clicked entry before peekActionJson runs,
            // because buildActionJson reads it. Any exception, for example from a null handler, is
            // caught and logged, and the steps already done stay applied.
            try {
                /** 获取指定一级选项卡对应的 adapter */
                TabAdapter tabAdapter = (TabAdapter) peekAdapters(ClassifySelector.this).get(this.position);
                /** 获取指定一级选项卡对应的 hwSelectorView */
                HwSelectorView hwSelectorView = (HwSelectorView) peekSelectorViews(ClassifySelector.this).get(this.position);
                /** 在 selectedTabs 的 position 位置记录被点击的条目 */
                TabItem[] tabItems = peekSelectedTabs(ClassifySelector.this);
                int row = this.position;
                tabItems[row] = tabAdapter.getTab(this.index);
                /** 将 adapter 中的所有 item selected 置为 false */
                tabAdapter.resetSelection();
                /** 将在 selected 列表中的该 item 置为 true */
                peekSelectedTabs(ClassifySelector.this)[row].selected = true;
                /** 刷新 adapter */
                tabAdapter.notifyDataSetChanged();
                int[] selectedIndexes = peekSelectedIndexes(ClassifySelector.this);
                int rowIndex = this.position;
                /** 在 selectedIndexes 的该行位置记录被点击条目的索引 */
                selectedIndexes[rowIndex] = this.index;
                /** 清除 hwSelectorView 中的子项选中状态 */
                clearViewSelection(ClassifySelector.this, hwSelectorView);
                /** 发送包含筛选参数的消息 */
                Message message = peekHandler(ClassifySelector.this).obtainMessage();
                message.obj = peekActionJson(ClassifySelector.this);
                message.what = 10000002;
                Bundle bundle = new Bundle();
                // The title is read back from selectedTabs, so it is the title of the entry just
                // clicked.
                bundle.putString("title", peekSelectedTabs(ClassifySelector.this)[rowIndex].title);
                message.setData(bundle);
                peekHandler(ClassifySelector.this).sendMessage(message);
                // Re-selects the clicked view after clearChildSelection cleared all children, so
                // it alone shows as selected.
                view.setSelected(true);
            } catch (Exception e) {
                Log.d("Native", "ClassifySelectedContainer onClick" + e.toString());
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * 二级列表列表项条目实体类
     */
    public class TabItem {
        public int id;
        public String title;
        /**
         * Cleared by resetSelection and set by clicks, setData and setSelectedIndexes; getView
         * turns it into the view's selected state.
         */
        public boolean selected;

        public TabItem(int id, String title, boolean selected) {
            this.id = id;
            this.title = title;
            this.selected = selected;
        }
    }

    /**
     * Row 4; like the other row setters it does nothing when that row was not built.
     */
    public final void setTab4Visible(boolean visible) {
        if (selectorViews.size() > 4) {
            if (visible) {
                selectorViews.get(4).setVisibility(View.VISIBLE);
            } else {
                selectorViews.get(4).setVisibility(View.GONE);
            }
        }
    }

    public final void setTab1Visible(boolean visible) {
        if (selectorViews.size() > 1) {
            if (visible) {
                selectorViews.get(1).setVisibility(View.VISIBLE);
            } else {
                selectorViews.get(1).setVisibility(View.GONE);
            }
        }
    }
}
