/*
 * Presents a menu of named entries with icons in a dialog whose layout, theme, root view and list
 * view are chosen by the caller's resource ids. The inner adapter keeps names, caller ids and icon
 * resource ids in three parallel lists indexed by row. add, set and clear change these lists
 * without refreshing the list view, so callers follow them with notifyDataSetChanged. A tapped row
 * reports its caller id to the OnContextMenuListener and then cancels the dialog. Row views come
 * from the caller's item layout when one is given and from readpage_topbar_popupmenuitem
 * otherwise.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.view.event.OnContextMenuListener;

import java.util.ArrayList;
import java.util.List;

public class QRTopBarPopupMenu extends BaseDialog {
	public Context mContext;
	public ListView menuList;
	public ContextMenuAdapter menuAdapter;
	public OnContextMenuListener mMenuListener;
	private View rootView;
	private int mItemLayoutId = -1;

	public QRTopBarPopupMenu(final Activity context, int main_layout_id, int item_layout_id,
			int roorview_id, int menulist_id, int dialog_theme_id) {
		mContext = context.getApplicationContext();
		// The lookups below read mDialog, so initDialog has to run first; the ids given must exist
		// in main_layout_id.
		initDialog(context, null, main_layout_id, dialog_theme_id, true);
		mItemLayoutId = item_layout_id;
		rootView = mDialog.findViewById(roorview_id);
		menuList = (ListView) mDialog.findViewById(menulist_id);
		menuAdapter = new ContextMenuAdapter();
		menuList.setAdapter(menuAdapter);
		// Rows built by getView also carry their own click listener, which does the same
		// report-and-cancel.
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mMenuListener != null) {
					mMenuListener.onMenuItemSelected((int) id);
				}
				QRTopBarPopupMenu.this.cancel();
			}
		});
	}

	public QRTopBarPopupMenu(final Activity context, int main_layout_id, int roorview_id,
			int menulist_id, int dialog_theme_id) {
		// Passing -1 as the item layout makes getView fall back to the built-in row layout.
		this(context, main_layout_id, -1, roorview_id, menulist_id, dialog_theme_id);
	}

	@Override
	public void show() {
		mDialog.show();
	}

	public boolean add(String itemName, int resId, int itemId) {
		return menuAdapter.add(itemName, resId, itemId);
	}

	public void clear() {
		menuAdapter.clear();
	}

	public boolean set(String itemName, int resId, int itemId) {
		return menuAdapter.set(itemName, resId, itemId);
	}

	public ListView getListView() {
		return this.menuList;
	}

	public void setBackground(int resid) {
		this.rootView.setBackgroundResource(resid);
	}

	public void setMenuListener(OnContextMenuListener listener) {
		this.mMenuListener = listener;
	}

	public void notifyDataSetChanged() {
		this.menuAdapter.notifyDataSetChanged();
	}

	public Window getWindow() {
		if (mDialog != null) {
			return mDialog.getWindow();
		} else {
			return null;
		}
	}

	public class ContextMenuAdapter extends BaseAdapter {
		private ArrayList<String> mItems = new ArrayList<String>();
		List<Integer> mItemId = new ArrayList<Integer>();
		List<Integer> mIconResId = new ArrayList<Integer>();

		public boolean add(String itemName, int resId, int itemId) {
			return (mItems.add(itemName)) && (mItemId.add(Integer.valueOf(itemId)))
					&& (mIconResId.add(Integer.valueOf(resId)));
		}

		public void clear() {
			mItems.clear();
			mItemId.clear();
			mIconResId.clear();
		}

		/**
		 * Finds the first entry with a matching id and replaces its name and icon in place,
		 * keeping its row; with no match nothing is added and false is returned.
		 */
		public boolean set(String itemName, int resId, int itemId) {
			int size = mItemId.size();
			for (int i = 0; i < size; i++) {
				// The int is boxed to Integer, so equals compares values rather than identity.
				if (mItemId.get(i).equals(itemId)) {
					mItems.set(i, itemName);
					mItemId.set(i, itemId);
					mIconResId.set(i, resId);
					return true;
				}
			}
			return false;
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
			return mItemId.get(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				// Only a positive id counts as a caller layout; either layout must hold a view
				// with id popupMenuItemName.
				if (mItemLayoutId > 0) {
					convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent,
							false);
				} else {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.readpage_topbar_popupmenuitem, parent, false);
				}
				convertView.setTag(convertView.findViewById(R.id.popupMenuItemName));

			}
			TextView tv = (TextView) convertView.getTag();
			tv.setText(getItem(position));
			// The icon is skipped when the flavor check returns true; otherwise it goes in the
			// TextView's left slot. setBounds is needed because setCompoundDrawables draws with
			// the drawable's own bounds.
			if (!FlavorUtils.isHuaWei()) {
				Drawable topDrawable = mContext.getResources().getDrawable(
						mIconResId.get(position));
				topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable
						.getIntrinsicHeight());
				tv.setCompoundDrawables(topDrawable, null, null, null);
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mMenuListener != null) {
						mMenuListener.onMenuItemSelected((int) getItemId(position));
					}
					QRTopBarPopupMenu.this.cancel();
				}
			});
			return convertView;
		}
	}

}
