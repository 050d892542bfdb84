/*
 * Presents a menu in a dialog built from caller-chosen layout, theme, root view and list view ids,
 * dimming what lies behind it and cancelling on an outside touch. Each entry is a ContextMenuItem
 * holding a name, icon resource, caller id and flag. The adapter keeps these items in a single
 * list, adds entries, updates or removes them by id, and renders them from
 * bookshelf_popupmenuitem. The flag shows or hides a per-row info label, and the last row hides
 * its divider. Changes do not refresh the list view, so callers follow them with
 * notifyDataSetChanged; a tapped row reports its id to the OnContextMenuListener and cancels the
 * dialog.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.view.event.OnContextMenuListener;

import java.util.ArrayList;

public class QRTopBarPopupMenu4BookShelf extends BaseDialog {
	public Context mContext;
	public ListView menuList;
	public ContextMenuAdapter menuAdapter;
	public OnContextMenuListener mMenuListener;

	private View rootView;

	public QRTopBarPopupMenu4BookShelf(Activity context, int main_layout_id, int roorview_id,
			int menulist_id, int dialog_theme_id) {
		mContext = context.getApplicationContext();
		initDialog(context, null, main_layout_id, dialog_theme_id, true);
		rootView = mDialog.findViewById(roorview_id);
		menuList = (ListView) mDialog.findViewById(menulist_id);
		menuAdapter = new ContextMenuAdapter();
		menuList.setAdapter(menuAdapter);
		// An outside touch cancels the dialog just as a row tap does, but without calling the
		// listener.
		mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mDialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void show() {
		super.show();
		mDialog.show();
	}

	/**
	 * Entries added without a flag keep their info label hidden.
	 */
	public boolean add(String itemName, int resId, int itemId) {
		return menuAdapter.add(itemName, resId, itemId, false);
	}

	public boolean add(String itemName, int resId, int itemId, boolean flag) {
		return menuAdapter.add(itemName, resId, itemId, flag);
	}

	public boolean set(String itemName, int resId, int itemId) {
		return menuAdapter.set(itemName, resId, itemId, false);
	}

	public boolean set(String itemName, int resId, int itemId, boolean flag) {
		return menuAdapter.set(itemName, resId, itemId, flag);
	}

	public boolean remove(int itemId) {
		return menuAdapter.remove(itemId);
	}

	public void notifyDataSetChanged() {
		this.menuAdapter.notifyDataSetChanged();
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

	public Window getWindow() {
		if (mDialog != null) {
			return mDialog.getWindow();
		} else {
			return null;
		}

	}

	public class ContextMenuItem {
		private String mItemName;
		private int mItemId;
		private int mItemResId;
		/**
		 * The flag decides whether the row's info label is shown.
		 */
		private boolean mFlag;

		public ContextMenuItem(String itemName, int resId, int itemId, boolean flag) {
			mItemName = itemName;
			mItemId = itemId;
			mItemResId = resId;
			mFlag = flag;
		}

		public ContextMenuItem(String itemName, int resId, int itemId) {
			this(itemName, resId, itemId, false);
		}

		public String getItemName() {
			return mItemName;
		}

		public void setItemName(String mItemName) {
			this.mItemName = mItemName;
		}

		public int getItemId() {
			return mItemId;
		}

		public void setItemId(int mItemId) {
			this.mItemId = mItemId;
		}

		public int getItemResId() {
			return mItemResId;
		}

		public void setItemResId(int mItemResId) {
			this.mItemResId = mItemResId;
		}

		public boolean isFlag() {
			return mFlag;
		}

		public void setFlag(boolean mFlag) {
			this.mFlag = mFlag;
		}
	}

	public class ContextMenuAdapter extends BaseAdapter {
		private ArrayList<ContextMenuItem> mItems = new ArrayList<ContextMenuItem>();

		public boolean add(String itemName, int resId, int itemId, boolean flag) {
			return (mItems.add(new ContextMenuItem(itemName, resId, itemId, flag)));
		}

		/**
		 * Updates the first item with this id in place, so its row position is unchanged; with no
		 * match nothing is added and false is returned.
		 */
		public boolean set(String itemName, int resId, int itemId, boolean flag) {
			int size = mItems.size();
			for (int i = 0; i < size; i++) {
				if (mItems.get(i).getItemId() == itemId) {
					ContextMenuItem item = mItems.get(i);
					item.setItemName(itemName);
					item.setItemId(itemId);
					item.setItemResId(resId);
					item.setFlag(flag);
					return true;
				}
			}
			return false;
		}

		/**
		 * Stops after the first match, so later entries with the same id stay and the index shift
		 * from removing never affects the loop; false means no entry had this id.
		 */
		public boolean remove(int id) {
			int size = mItems.size();
			for (int i = 0; i < size; i++) {
				if (mItems.get(i).getItemId() == id) {
					// i is an int, so this calls ArrayList.remove(int), which removes by index
					// rather than by value.
					mItems.remove(i);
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
		public ContextMenuItem getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returns the caller's id rather than the position, and that id is what the click
			// listener passes on.
			return mItems.get(position).getItemId();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The holder caches the three child views on the row's tag, so recycled rows skip
			// findViewById.
			ViewHolder mViewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.bookshelf_popupmenuitem, parent, false);

				mViewHolder = new ViewHolder();
				mViewHolder.itemName = (TextView) convertView
						.findViewById(R.id.popupMenuItemName);
				mViewHolder.itemInfo = (TextView) convertView
						.findViewById(R.id.popupMenuItemInfo);
				mViewHolder.itemDivider = convertView.findViewById(R.id.popupMenuItemDivider);
				convertView.setTag(mViewHolder);

			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			mViewHolder.itemName.setText(getItem(position).getItemName());

			Drawable topDrawable = mContext.getResources()
					.getDrawable(getItem(position).getItemResId());
			// setCompoundDrawables draws with the drawable's bounds, so they are set to its
			// intrinsic size first; the icon goes in the left slot.
			topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable
					.getIntrinsicHeight());
			mViewHolder.itemName.setCompoundDrawables(topDrawable, null, null, null);
			// INVISIBLE keeps the label's space, so rows stay the same height either way.
			if (getItem(position).isFlag())
				mViewHolder.itemInfo.setVisibility(View.VISIBLE);
			else
				mViewHolder.itemInfo.setVisibility(View.INVISIBLE);

			// Both branches set the divider because recycled rows keep the last state they were
			// given.
			if (position == getCount() - 1) {
				// Only the last row drops its divider, e.g. position 3 when there are four items;
				// GONE also frees the divider's space.
				mViewHolder.itemDivider.setVisibility(View.GONE);
			} else {
				mViewHolder.itemDivider.setVisibility(View.VISIBLE);
			}

			// A new listener is set each time the row is bound, so a recycled row reports the
			// position it now shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mMenuListener != null) {
						mMenuListener.onMenuItemSelected((int) getItemId(position));
					}
					QRTopBarPopupMenu4BookShelf.this.cancel();
				}
			});
			return convertView;
		}

		public class ViewHolder {
			TextView itemName;
			TextView itemInfo;
			View itemDivider;
		}
	}

}
