/*
 * A fragment that shows filter options as a three-column grid under group headers and keeps a
 * per-group list of selected values in selectedOptions. initFromArguments reads a name and an
 * asset file name from the bundle's "data" JSON, parses that asset into optionData and creates one
 * empty list per group key. onCreateView and onViewCreated then build the grid, and the adapter
 * reads and changes the shared map as cells are tapped. Each change is reported to the listener
 * with the group key and the joined titles. The selection can be saved as a "key=v1,v2&key2=-1"
 * string with toQueryString and loaded back with restoreSelection.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.statistics.grid.GeneSelectable;
import app.feed.model.OptionData;

import com.qq.reader.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.fragment.BaseFragment;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class NativeFragmentForSearchOption extends BaseFragment {
    /**
     * Pixel height of every grid cell. It is set in onCreateView before any cell is inflated, and
     * getView applies it to each new cell.
     */
    public int itemHeight;
    /**
     * Kept so that getNumHeaders can change its top padding depending on whether the grid has
     * headers.
     */
    public RelativeLayout headerContainer;
    public String jsonData;
    /**
     * Text of the asset file named in the arguments. loadOptionData reads it only while this is
     * null, so later calls reuse the cached text.
     */
    public String assetContent;
    public com.qq.reader.widget.stickygridview.StickyGridHeadersGridView gridView;
    public NativeFragmentForSearchOption.OptionGridAdapter adapter;
    public String title;
    public View rootView;
    public OnOptionChangeListener listener;
    /**
     * Parsed option model shared by the adapter and the selection helpers. It must be loaded
     * before onViewCreated, because setupGrid builds the adapter from it.
     */
    public OptionData optionData;
    /**
     * Maps each group key to the values picked in that group. Only keys created by initSelectedMap
     * are accepted by restoreSelection, and addSelected does nothing for a group that has no list.
     */
    public java.util.HashMap<String, ArrayList<String>> selectedOptions = new java.util.HashMap<String, ArrayList<String>>();
    public Bundle args;
    @Override
    public void initData() {}

    @Override
    public void onRefresh() {}

    @Override
    public void onReleaseResources() {}

    public interface OnOptionChangeListener {
        void onOptionChanged(String groupName, String selectedText);
    }

    /**
     * Adapter that shows one checkbox cell per option item and one header per header-group entry.
     * It reads and changes the fragment's selection state directly.
     */
    public class OptionGridAdapter extends BaseAdapter implements GeneSelectable {
        public OptionData data;

        public OptionGridAdapter(OptionData data) {
            this.data = data;
        }

        /**
         * Returns 0 instead of throwing when data or its item list is missing, so an empty grid is
         * drawn.
         */
        @Override
        public int getCount() {
            int count = 0;
            try {
                count = data.items.size();
            } catch (Exception e) {
                Log.printErrStackTrace("OptionGridViewAdapter", e, null, null);
            }
            return count;
        }

        @Override
        public OptionData.OptionItem getItem(int i) {
            return data.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Returns how many cells header i covers, taken from that header entry's span. Returns 0
         * if the index or the data is missing.
         */
        @Override
        public int getCountForHeader(int i) {
            int span = 0;
            try {
                span = data.headerGroup.items.get(i).span;
            } catch (Exception e) {
                Log.printErrStackTrace("OptionGridViewAdapter", e, null, null);
            }
            return span;
        }

        /**
         * Besides returning the header count, this sets the outer container's padding. With
         * headers there is no padding; with none there is a 16px top gap, so the first row is not
         * flush with the top.
         */
        @Override
        public int getNumHeaders() {
            int count = 0;
            try {
                count = data.headerGroup.count;
                if (NativeFragmentForSearchOption.this.headerContainer != null) {
                    if (count > 0) {
                        NativeFragmentForSearchOption.this.headerContainer.setPadding(0, 0, 0, 0);
                    } else {
                        NativeFragmentForSearchOption.this.headerContainer.setPadding(0, NativeFragmentForSearchOption.this.getResources().getDimensionPixelOffset(R.dimen.dimen_16px), 0, 0);
                    }
                }
            } catch (Exception e) {
                Log.printErrStackTrace("OptionGridViewAdapter", e, null, null);
            }
            return count;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(NativeFragmentForSearchOption.this.getActivity(), R.layout.grid_option_title_header, null);
            }
            LinearLayout headerContainer = (LinearLayout) convertView.findViewById(R.id.header_title_layout);
            // Only the first header shows the title layout; later headers show only their own
            // text.
            if (position == 0) {
                headerContainer.setVisibility(View.VISIBLE);
            } else {
                headerContainer.setVisibility(View.GONE);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.header);
            textView.setText(data.headerGroup.items.get(position).text);
            // A header with empty text is made INVISIBLE rather than GONE, so it still takes its
            // row of space in the grid.
            if (android.text.TextUtils.isEmpty(textView.getText().toString())) {
                convertView.setVisibility(View.INVISIBLE);
            } else {
                convertView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(NativeFragmentForSearchOption.this.getActivity(), R.layout.grid_option_item, null);
                // -1 is MATCH_PARENT, so a cell fills its column's width and has the fixed
                // itemHeight.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, itemHeight);
                view.setLayoutParams(params);
            }
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            final OptionData.OptionItem item = getItem(i);
            checkBox.setText(item.text);
            checkBox.setChecked(hasSelectedValue(item));
            // An unchecked cell is greyed out when its group is full and allows more than one
            // choice. An unchecked cell in a single-choice group stays black, because tapping it
            // replaces the current pick. Checked cells use a third colour.
            if (!checkBox.isChecked()) {
                if (!canAddOption(item) && !isSingleSelect(item)) {
                    checkBox.setTextColor(NativeFragmentForSearchOption.this.getActivity().getResources().getColor(R.color.text_dimen_g_color));
                } else {
                    checkBox.setTextColor(NativeFragmentForSearchOption.this.getActivity().getResources().getColor(R.color.text_c_black));
                }
            } else {
                checkBox.setTextColor(NativeFragmentForSearchOption.this.getActivity().getResources().getColor(R.color.text_c_202124));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state before the tap decides the direction: a checked cell is
                    // deselected and an unchecked one is selected.
                    boolean hopeSelected = !checkBox.isChecked();
                    // Selecting in a full multi-choice group is refused with a toast showing the
                    // limit and the fragment title. A full single-choice group falls through, so
                    // the old pick is cleared and the new one added.
                    if (hopeSelected && !canAddOption(item)) {
                        if (!isSingleSelect(item)) {
                            String msg = CommonUtility.formatStringById(R.string.option_select_limit_warning, getMaxCount(item), title);
                            ReaderToast.makeText(NativeFragmentForSearchOption.this.getActivity(), msg, android.widget.Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (!hopeSelected) {
                        removeSelected(item);
                    } else {
                        // A single-choice group keeps only the newly picked option
                        if (isSingleSelect(item)) {
                            clearSelected(item);
                        }
                        addSelected(item);
                    }
                    // The listener is called here without a null check, so setListener must have
                    // been called before the grid takes taps.
                    listener.onOptionChanged(getOptionKey(item), getOptionText(item));
                    checkBox.setChecked(hopeSelected);
                    // Redrawing every cell updates the greyed-out colour of the other cells in the
                    // group once the group's count has changed.
                    OptionGridAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Read before the root layout is inflated, so itemHeight is ready when the adapter
        // inflates cells.
        itemHeight = getResources().getDimensionPixelOffset(R.dimen.grid_option_item_height);
        rootView = (View) android.view.View.inflate(getActivity(), R.layout.native_grid_option_view, null);
        headerContainer = (RelativeLayout) rootView.findViewById(R.id.header_container);
        return rootView;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (com.qq.reader.widget.stickygridview.StickyGridHeadersGridView) rootView.findViewById(R.id.gridview);
        // Over-scroll mode can only be set from API level 9, so older systems skip it.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            gridView.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        }
        setupGrid();
    }

    /**
     * Creates a new adapter over the current optionData. The grid uses three columns and headers
     * scroll away with the content.
     */
    public final void setupGrid() {
        adapter = new NativeFragmentForSearchOption.OptionGridAdapter(optionData);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(3);
        gridView.setAreHeadersSticky(false);
    }

    /**
     * Maps an item to its group key through its groupIndex. Returns null if the index is out of
     * range or the data is missing.
     */
    public final String getOptionKey(OptionData.OptionItem itemData) {
        String key = null;
        try {
            key = optionData.groups.keys.get(itemData.groupIndex);
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return key;
    }

    /**
     * Linear search for the position of a key in the group key list. Returns -1 for a null or
     * unknown key.
     */
    public final int indexOfKey(String key) {
        try {
            for (int i = 0; i < optionData.groups.keys.size(); i++) {
                String k = optionData.groups.keys.get(i);
                if (k != null && key != null) {
                    if (k.equals(key)) {
                        return i;
                    }
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return -1;
    }

    /**
     * Returns the selection limit of the item's group, or 0 when it cannot be read. With 0,
     * canAddOption refuses every new pick.
     */
    public final int getMaxCount(OptionData.OptionItem itemData) {
        int limitCount = 0;
        try {
            limitCount = optionData.groups.limits.get(itemData.groupIndex).intValue();
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return limitCount;
    }

    /**
     * A group counts as single-choice only when its limit is exactly 1.
     */
    public final boolean isSingleSelect(OptionData.OptionItem itemData) {
        boolean isSingle = false;
        try {
            isSingle = getMaxCount(itemData) == 1;
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return isSingle;
    }

    /**
     * Joins the titles of all values selected in the item's group with "、". For example, selected
     * values mapping to "A" and "B" give "A、B". An empty or missing group gives "".
     */
    public final String getOptionText(OptionData.OptionItem itemData) {
        String text = "";
        try {
            String option = getOptionKey(itemData);
            ArrayList<String> selectedValues = selectedOptions.get(option);
            for (int i = 0; selectedValues != null && i < selectedValues.size(); i++) {
                text += getOptionTitle(itemData.groupIndex, selectedValues.get(i));
                if (i != selectedValues.size() - 1) {
                    text += "、";
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return text;
    }

    /**
     * Same join as getOptionText, but found by group key. The group index comes from indexOfKey,
     * so an unknown key gives -1 and every title is "".
     */
    public final String getSelectedText(String option) {
        ArrayList<String> selectedValues = selectedOptions.get(option);
        String text = "";
        for (int i = 0; selectedValues != null && i < selectedValues.size(); i++) {
            text += getOptionTitle(indexOfKey(option), selectedValues.get(i));
            if (i != selectedValues.size() - 1) {
                text += "、";
            }
        }
        return text;
    }

    /**
     * Returns the text of the first item in the given group whose value list contains the value,
     * or "" if no item matches.
     */
    public final String getOptionTitle(int groupIndex, String value) {
        try {
            for (int i = 0; i < optionData.items.size(); i++) {
                OptionData.OptionItem itemData = optionData.items.get(i);
                if (itemData.groupIndex == groupIndex && itemData.values.contains(value)) {
                    return itemData.text;
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return "";
    }

    /**
     * True when any one of the item's values is in its group's selected list. This is what decides
     * whether a cell is drawn checked.
     */
    public final boolean hasSelectedValue(OptionData.OptionItem itemData) {
        try {
            ArrayList<String> selectedValues = selectedOptions.get(optionData.groups.keys.get(itemData.groupIndex));
            if (selectedValues != null) {
                for (int i = 0; i < itemData.values.size(); i++) {
                    if (selectedValues.contains(itemData.values.get(i))) {
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return false;
    }

    /**
     * Empties the group's list but leaves it in the map, so later adds still work.
     */
    public final void clearSelected(OptionData.OptionItem item) {
        try {
            ArrayList<String> selectedValues = selectedOptions.get(optionData.groups.keys.get(item.groupIndex));
            if (selectedValues != null) {
                selectedValues.clear();
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
    }

    /**
     * Removes each of the item's values once; ArrayList.remove(Object) drops only the first equal
     * entry.
     */
    public final void removeSelected(OptionData.OptionItem item) {
        try {
            ArrayList<String> selectedValues = selectedOptions.get(getOptionKey(item));
            if (selectedValues != null) {
                for (int i = 0; i < item.values.size(); i++) {
                    selectedValues.remove(item.values.get(i));
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
    }

    /**
     * The count covers selected values, not items, so an item holding several values uses several
     * slots. Example: limit 3 and 3 values selected gives 3 + 1 <= 3, which is false. A group
     * without a list throws, and the catch leaves the answer true.
     */
    public final boolean canAddOption(OptionData.OptionItem item) {
        boolean can = true;
        try {
            ArrayList<String> selectedValues = selectedOptions.get(getOptionKey(item));
            can = (selectedValues.size() + 1) <= getMaxCount(item);
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return can;
    }

    /**
     * Appends every value of the item to its group's list. A group with no list in the map is
     * skipped.
     */
    public final void addSelected(OptionData.OptionItem item) {
        try {
            ArrayList<String> selectedValues = selectedOptions.get(getOptionKey(item));
            if (selectedValues != null) {
                for (int i = 0; i < item.values.size(); i++) {
                    selectedValues.add(item.values.get(i));
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
    }

    // Parses "key=v1,v2&key2=-1" and selects every listed value that belongs to its group
    public void restoreSelection(String query) {
        // A null or empty query leaves the current selection unchanged. Parsed values are appended
        // to whatever is already selected.
        if (android.text.TextUtils.isEmpty(query)) {
            return;
        }
        String[] pairs = query.split("&");
        java.util.Set<String> keys = selectedOptions.keySet();
        for (int i = 0; pairs != null && i < pairs.length; i++) {
            String pair = pairs[i];
            int index = pair.indexOf("=");
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            // Keys that initSelectedMap did not create are ignored, so this must run after
            // initFromArguments.
            if (android.text.TextUtils.isEmpty(key) || !keys.contains(key)) {
                continue;
            }
            // The index is moved past the "="; a pair such as "key=" with nothing after it is
            // skipped.
            if (++index < pair.length()) {
                String valuespart = pair.substring(index);
                String[] values = valuespart.split(",");
                for (int j = 0; values != null && j < values.length; j++) {
                    String v = values[j];
                    // "-1" is the empty-group marker written by toQueryString, so it adds nothing.
                    if (v.equals("-1")) {
                        continue;
                    }
                    // Only values that belong to some item in the key's group are kept. After each
                    // accepted value the listener gets the group's full joined text.
                    if(isValidOption(key, v)){
                        ArrayList<String> value = selectedOptions.get(key);
                        if (value == null) {
                            value = new ArrayList<String>();
                        }
                        value.add(v);
                        selectedOptions.put(key, value);
                        if (listener != null) {
                            listener.onOptionChanged(key, getSelectedText(key));
                        }
                    }
                }
            }
        }
    }

    /**
     * True when some item in the key's group lists the value. An unknown key gives index -1, so no
     * item's groupIndex matches it.
     */
    public final boolean isValidOption(String key, String value) {
        try {
            for (int i = 0; i < optionData.items.size(); i++) {
                OptionData.OptionItem optionItem = optionData.items.get(i);
                if (optionItem.groupIndex == indexOfKey(key)) {
                    if (optionItem.values.contains(value)) {
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return false;
    }

    // Builds "key=v1,v2&key2=-1", where -1 marks a group with nothing selected
    public String toQueryString() {
        String result = "";
        try {
            // Groups come in HashMap iteration order, not in group-list order. For example,
            // sort=[2] with an empty cat can come out as "cat=-1&sort=2".
            java.util.Set<String> keys = selectedOptions.keySet();
            java.util.Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String optionName = iterator.next();
                ArrayList<String> selectedValues = selectedOptions.get(optionName);
                if (selectedValues == null || selectedValues.size() == 0) {
                    result += optionName + "=" + "-1";
                } else {
                    result += optionName + "=";
                    for (int i = 0; i < selectedValues.size(); i++) {
                        result += selectedValues.get(i);
                        if (i != selectedValues.size() - 1) {
                            result += ",";
                        }
                    }
                }
                if (iterator.hasNext()) {
                    result += "&";
                }
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        return result;
    }

    public void setListener(OnOptionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Empties one group, redraws the grid if it exists, and tells the listener that the group's
     * text is now "".
     */
    public void clearOption(String key) {
        try {
            ArrayList<String> selectedValues = selectedOptions.get(key);
            if (selectedValues != null) {
                selectedValues.clear();
            }
        } catch (Exception exception) {
            Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onOptionChanged(key, "");
        }
    }

    /**
     * Needs args to be set first. The JSON in "data" gives the title ("name") and the asset to
     * read ("file_name"). Both the asset text and the parsed model are loaded only once and reused
     * afterwards.
     */
    public final void loadOptionData() {
        jsonData = args.getString("data");
        if (assetContent == null) {
            try {
                org.json.JSONObject jobj = new org.json.JSONObject(jsonData);
                title = jobj.optString("name");
                assetContent = FileUtils.readAssetFile(jobj.optString("file_name"));
            } catch (Exception exception) {
                Log.printErrStackTrace("NativeFragmentForSearchOption", exception, null, null);
            }
        }
        if (optionData == null) {
            optionData = new OptionData();
            optionData.parse(assetContent);
        }
    }

    /**
     * Creates one empty list per group key, sized by that group's limit. If the key and limit
     * lists differ in length, the loop stops on its first pass and no group gets a list.
     */
    public final void initSelectedMap() {
        for (int i = 0; i < optionData.groups.keys.size(); i++) {
            if (optionData.groups.limits.size() != optionData.groups.keys.size()) {
                break;
            }
            String key = optionData.groups.keys.get(i);
            int limit = optionData.groups.limits.get(i);
            ArrayList<String> selectedValues = new ArrayList<String>(limit);
            selectedOptions.put(key, selectedValues);
        }
    }

    /**
     * Must run before the view is created and before restoreSelection, because both depend on the
     * loaded data and the per-group lists.
     */
    public void initFromArguments(Bundle args) {
        this.args = args;
        loadOptionData();
        initSelectedMap();
    }
}
