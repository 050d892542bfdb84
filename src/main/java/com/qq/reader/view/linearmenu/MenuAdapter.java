/*
 * Holds menu rows in three parallel lists indexed by row position and draws each row as a centered
 * TextView. add and clear change all three lists together and then notify the list, so one index
 * names a single row's name, id and arguments.
 */
package com.qq.reader.view.linearmenu;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a linear menu: one name per row, with the row's menu id and optional arguments. A row
 * view carries its arguments Bundle as tag.
 */
public class MenuAdapter extends BaseAdapter {
    protected final Context mContext;
    /**
     * Row i's name, id and arguments sit at index i of these three lists. Only add and clear
     * change them, which keeps their sizes equal.
     */
    protected List<String> mMenuNameList = new ArrayList<String>();
    protected List<Integer> mItemId = new ArrayList<Integer>();
    protected List<Bundle> mArgs = new ArrayList<Bundle>();

    public MenuAdapter(Context context) {
        mContext = context;
    }

    public void add(int id, String name, Bundle args) {
        mItemId.add(id);
        mMenuNameList.add(name);
        mArgs.add(args);
        notifyDataSetChanged();
    }

    public void clear() {
        mItemId.clear();
        mMenuNameList.clear();
        mArgs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMenuNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenuNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the menu id passed to add, not the position, so an item-click handler receives
        // the menu id as its id argument.
        return mItemId.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Every attribute is set again below,
        // so nothing from its previous row carries over.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 14 dp converted to pixels with the screen density, e.g. 28 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                mContext.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(mMenuNameList.get(position));
        // The row's argument Bundle travels as the view tag. It may be null, since add stores it
        // unchecked.
        view.setTag(mArgs.get(position));
        return view;
    }
}
