/*
 * Shows a list of named menu entries in a PopupWindow inflated from popup_menu, sized from
 * AppConstant's screen size and placed under an anchor view according to the gravity. Entries go
 * through add() into the inner adapter, which keeps names and caller ids in two parallel lists. A
 * tap passes the entry's id, not its row position, to the OnContextMenuListener and then dismisses
 * the window. The show methods make the window focusable after it appears, and the dismiss
 * listener turns that back off, so focus is on only while the menu is up. The no-argument
 * constructor builds no window or adapter, so add and show need the Activity constructor.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.view.event.OnContextMenuListener;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu {
	private int mGravity;
	private PopupWindow mPopupW;
	public Context mContext;
	public ListView menuList;
	public ContextMenuAdapter menuAdapter;
	public OnContextMenuListener mMenuListener;

	public PopupMenu() {

	}

	public PopupMenu(Activity acitivity, int gravity) {
		// Only the application context is stored; the activity itself is not kept.
		mContext = acitivity.getApplicationContext();
		mGravity = gravity;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_menu, null);
		// The default size is two thirds of the screen wide and half of it high, e.g. 720 x 960 on
		// a 1080 x 1920 screen.
		int w = 2 * AppConstant.screenWidth / 3;
		int h = AppConstant.screenHeight / 2;
		if (gravity == Gravity.RIGHT) {
			layout
					.findViewById(R.id.popup)
					.setBackgroundResource(R.drawable.readpage_topbar_more_popup);
			w = AppConstant.screenWidth / 3;
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the right-aligned menu is a third of
			// the screen wide (360 on a 1080 screen) and as tall as its rows.
			h = -2;
		}

		mPopupW = new PopupWindow(layout, w, h);
		mPopupW.setOutsideTouchable(true);
		mPopupW.setBackgroundDrawable(new BitmapDrawable());
		mPopupW.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mPopupW.setFocusable(false);
			}
		});
		menuList = (ListView) layout.findViewById(R.id.menulist);

		menuAdapter = new ContextMenuAdapter();
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mMenuListener != null) {
					// id is what getItemId returns, i.e. the itemId given to add, narrowed back to
					// int.
					mMenuListener.onMenuItemSelected((int) id);
				}
				mPopupW.dismiss();
			}
		});
	}

	public void showAsDropDown(View parent) {

		int xPos = 0;
		// CENTER puts the menu's middle under the anchor's middle, e.g. anchor 1080 and menu 720
		// give 540 - 360 = 180. RIGHT lines up the right edges (1080 - 360 = 720), and any other
		// gravity stays at 0.
		if (mGravity == Gravity.CENTER) {
			xPos = parent.getWidth() / 2 - mPopupW.getWidth() / 2;
		} else if (mGravity == Gravity.RIGHT) {
			xPos = parent.getWidth() - mPopupW.getWidth();
		}
		Log.i("coder", "xPos:" + xPos);
		mPopupW.showAsDropDown(parent, xPos, 0);
		mPopupW.setFocusable(true);
		mPopupW.update();
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		mPopupW.showAtLocation(parent, gravity, x, y);
		mPopupW.setFocusable(true);
		mPopupW.update();
	}

	public boolean add(String itemName, int itemId) {
		return menuAdapter.add(itemName, itemId);
	}

	public ListView getListView() {
		return this.menuList;
	}

	public void setMenuListener(OnContextMenuListener listener) {
		this.mMenuListener = listener;
	}

	public class ContextMenuAdapter extends BaseAdapter {
		private ArrayList<String> mItems = new ArrayList<String>();
		List<Integer> mItemId = new ArrayList<Integer>();

		public boolean add(String itemName, int itemId) {
			return (mItems.add(itemName)) && (mItemId.add(new Integer(itemId)));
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
				convertView = LayoutInflater.from(mContext).inflate(R.layout.popupmenuitem, parent,
						false);
				convertView.setTag(convertView.findViewById(R.id.popupMenuItemName));
			}
			TextView tv = (TextView) convertView.getTag();
			tv.setText(getItem(position));

			return convertView;
		}

	}

}
