/*
 * Adapter for a single list of MetroItem cells, each inflated from the ttsvoice_item layout.
 * setDataset appends a placeholder with id -100 to the list it is given. getView draws that
 * placeholder with the new-item drawable, no label and never selected. Other cells are selected
 * when their name matches the name passed to setSelected.
 */
package com.qq.reader.view.metro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.mark.MetroItem;

import java.util.List;

public class HorizontalAdapter extends BaseAdapter {

	private List<MetroItem> mDataset;
	private String curSelectItemName;

	public void setSelected(String selectedName) {
		curSelectItemName = selectedName;
	}

	/**
	 * Modifies the caller's list in place, so the list must be non-null.
	 */
	public void setDataset(List<MetroItem> mDataset) {
		mDataset.add(new MetroItem(-100, ""));
		this.mDataset = mDataset;
	}

	@Override
	public int getCount() {
		// Before setDataset runs, the adapter reports no rows.
		if (mDataset == null) {
			return 0;
		}
		return mDataset.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataset.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MetroItem mi = (MetroItem) getItem(position);
		MetroItemView view = null;
		if (convertView == null) {
			// Inflated with the application context; findViews runs only for a freshly inflated
			// view.
			view = (MetroItemView) LayoutInflater.from(
					ReaderApplication.getInstance().getApplicationContext())
					.inflate(R.layout.ttsvoice_item, parent, false);
			view.findViews();
		} else {
			view = (MetroItemView) convertView;
		}
		if (mi.getId() == -100) {
			view.setSelected(false);
			view.setTextViewBackgroundRes(getDrawableRes(mi));
			view.setDisplayName("");
		} else {
			// Item names must be non-null here; a null selected name selects nothing.
			view.setSelected(mi.getName().equals(curSelectItemName));
			view.setTextViewBackgroundRes(getDrawableRes(mi));
			view.setDisplayName(mi.getDisplayName());
		}
		return view;
	}

	private int getDrawableRes(MetroItem mi) {
		if (mi.getId() == -100) {
			return R.drawable.metro_item_new;
		}
		return R.drawable.metro_item_normal;
	}
}
