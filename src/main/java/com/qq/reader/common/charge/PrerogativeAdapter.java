/*
 * Adapts a list of PrerogativeItem to cells built in code, each a vertical LinearLayout with an
 * icon above centred text. getView creates a cell and its Holder once, then reuses both through
 * the view tag.
 */
package com.qq.reader.common.charge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Grid of the monthly-VIP privileges on the open-VIP page: each cell shows the privilege icon above
 * its description.
 */
public class PrerogativeAdapter extends BaseAdapter {

    public Context mContext;
    public List<PrerogativeItem> mItems;

    public PrerogativeAdapter(Context context, List<PrerogativeItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getItem and getView are not asked for any position then.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item itself, not from its position.
        return mItems.get(position).itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            holder = new Holder();
            holder.icon = new ImageView(mContext);
            holder.des = new TextView(mContext);
            holder.des.setGravity(Gravity.CENTER);
            cell.addView(holder.icon, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(holder.des, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The Holder rides in the tag, so a recycled cell needs no new views and no lookups.
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (Holder) convertView.getTag();
        }
        PrerogativeItem item = mItems.get(position);
        // Both views are set on every bind, because a recycled cell still shows the previous item.
        holder.icon.setImageResource(item.iconResId);
        holder.des.setText(item.des);
        return convertView;
    }

    private static final class Holder {
        ImageView icon;
        TextView des;
    }
}
