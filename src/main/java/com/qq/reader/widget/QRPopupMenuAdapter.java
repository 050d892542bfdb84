package com.qq.reader.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qq.reader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the drop-down popup menu: title, menu id, whether the item opens the external browser
 * and its arguments. The row whose id is selectedId is shown selected; a row view carries its
 * Bundle as tag.
 */
public class QRPopupMenuAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mItems = new ArrayList<String>();
    private final List<Integer> mItemIds = new ArrayList<Integer>();
    private final List<Boolean> mExternalBrowser = new ArrayList<Boolean>();
    private final List<Bundle> mBundles = new ArrayList<Bundle>();

    public int selectedId;

    public QRPopupMenuAdapter(Context context) {
        mContext = context;
    }

    public void addItem(int id, String itemText, boolean isExternalBrowser, Bundle bundle) {
        mItemIds.add(id);
        mItems.add(itemText);
        mExternalBrowser.add(isExternalBrowser);
        mBundles.add(bundle);
        notifyDataSetChanged();
    }

    public boolean isExternalBrowser(int position) {
        return mExternalBrowser.get(position);
    }

    /** Redraws the rows (after the selection or the theme changed). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mItemIds.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popupmenuitem, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.popupMenuItemName);
        tv.setText(getItem(position));
        tv.setSelected(mItemIds.get(position) == selectedId);
        convertView.setTag(mBundles.get(position));
        return convertView;
    }
}
