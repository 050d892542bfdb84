/*
 * A list adapter that shows MetroItem entries as icon-and-name rows inflated from
 * profile_list_item. Each row's icon comes from a fixed array indexed by row position, not by the
 * item. The list is the caller's own reference. addItem, delItem and setData change it without
 * calling notifyDataSetChanged, so the caller must refresh the list view afterwards.
 */
package com.qq.reader.module.category;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
	private Context mContext;
	private Handler mHandler;
	private ArrayList<MetroItem> mList;
	/**
	 * Icons are matched to rows by position, so only the first six rows get an icon set here.
	 */
	private int[] mImageRes = {R.drawable.profile_account_icon, R.drawable.profile_shoppinglist_icon, R.drawable.profile_notes_icon, R.drawable.profile_cloudshelf_icon, R.drawable.profile_plugin_icon, R.drawable.notice_icon };

	public CategoryAdapter(Context context, Handler handler, ArrayList<MetroItem> data) {
		this.mContext = context;
		this.mHandler = handler;
		this.mList = data;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list or an out-of-range position gives null. getView then returns the row without
		// filling it.
		if (mList != null && position >= 0 && position < mList.size())
			return mList.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.profile_list_item, null);
		}
		MetroItem metroItem = (MetroItem) getItem(position);
		if (null == metroItem)
			return view;
		ImageView icon = (ImageView) view.findViewById(R.id.profile_list_item_icon);
		if(position < mImageRes.length)
			icon.setImageResource(mImageRes[position]);
		TextView tvName = (TextView)view.findViewById(R.id.profile_list_item_text);
		tvName.setText(metroItem.getDisplayName());
		return view;
	}

	/**
	 * Rejects the item if any existing entry shares its id or its display name. mList must be
	 * non-null, because it is iterated.
	 */
	public boolean addItem(MetroItem item) {
		if (item == null)
			return false;
		final int id = item.getId();
		final String name = item.getDisplayName();
		for (MetroItem items : mList) {
			if (items.getId() == id || items.getDisplayName().equals(name)) {
				return false;
			}
		}
		mList.add(item);
		return true;
	}

	/**
	 * Removes the first entry matching by id or display name. It returns right after remove, so
	 * the for-each iterator is never advanced over the changed list.
	 */
	public boolean delItem(MetroItem item) {
		if (item != null) {
			final int id = item.getId();
			final String name = item.getDisplayName();
			for (MetroItem items : mList) {
				if (items.getId() == id || items.getDisplayName().equals(name)) {
					mList.remove(items);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Replaces the list reference without copying it. Only this method is synchronized.
	 */
	public synchronized void setData(ArrayList<MetroItem> data) {
		this.mList = data;
	}
}
