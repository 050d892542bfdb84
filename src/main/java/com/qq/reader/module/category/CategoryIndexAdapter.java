package com.qq.reader.module.category;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;

import java.util.ArrayList;

/**
 * A list adapter for the category index that shows an icon, name and book count for each
 * MetroItem. Each inflated row gets one CategoryIndexListItem, stored in the view's tag and reused
 * when the row is recycled. The icon depends on the item id: 10001 and 10002 (CategoryHandler's
 * cloud and local ids) get their own icons, and every other id gets the default. Like
 * CategoryAdapter, add and delete work on the caller's list and leave refreshing the view to the
 * caller.
 */
public class CategoryIndexAdapter extends BaseAdapter {
	private Context mContext;
	private Handler mHandler;
	private ArrayList<MetroItem> mList;

	public CategoryIndexAdapter(Context context, Handler handler, ArrayList<MetroItem> data) {
		this.mContext = context;
		this.mHandler = handler;
		this.mList = data;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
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
		CategoryIndexListItem listItem; 
		// A new row creates its holder once and stores it in the tag. A recycled row recovers it,
		// so findViewById runs only at inflation.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.category_index_list_item, null);
			listItem = new CategoryIndexListItem(view);
	        view.setTag(listItem);
		} else {
			listItem = (CategoryIndexListItem) view.getTag();
		}
		MetroItem metroItem = (MetroItem) getItem(position);
		if (null != metroItem) {
			// These literals equal CategoryHandler.CATEGORY_ID_CLOUD and CATEGORY_ID_LOCAL.
			if(metroItem.getId() == 10001)
				listItem.setIcon(R.drawable.category_icon_cloud);
			else if(metroItem.getId() == 10002)
				listItem.setIcon(R.drawable.category_icon_local);
			else
				listItem.setIcon(R.drawable.category_icon_default);
			listItem.setName(metroItem.getDisplayName());
			listItem.setCount(metroItem.getCount());
		}
		return view;
	}

	/**
	 * Rejects the item when any entry shares its id or display name. mList must be non-null.
	 */
	public boolean addItem(MetroItem item){
		if(item == null)
			return false;
		final int id = item.getId();
		final String name = item.getDisplayName();
		for(MetroItem items : mList){
			if(items.getId() == id || items.getDisplayName().equals(name)){
				return false;
			}
		}
		mList.add(item);
		return true;
	}
	/**
	 * Returns right after remove, so the for-each iterator is not used on the changed list.
	 */
	public boolean delItem(MetroItem item){
		if(item != null){
			final int id = item.getId();
			final String name = item.getDisplayName();
			for(MetroItem items : mList){
				if(items.getId() == id || items.getDisplayName().equals(name)){
					mList.remove(items);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Swaps the reference without copying; the caller must then notify the list view.
	 */
	public synchronized void setData(ArrayList<MetroItem> data) {
		this.mList = data;
	}
}
