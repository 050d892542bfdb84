/*
 * Turns a GridView into a bottom tab bar. MenuItemAdapter keeps parallel lists of titles and ids,
 * and curTab holds the selected tab's id, not its position. A tap or clickItem changes curTab and
 * calls notifyDataSetChanged, so getView redraws the selected cell with a coloured bar and the
 * selected text colour. Only taps notify the OnBarItemListener; clickItem changes the selection
 * silently.
 */
package com.qq.reader.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class ButtomBar {
    /**
     * Receives the id of the tapped tab. Its boolean result is ignored by the tap handler.
     */
    public interface OnBarItemListener {
        boolean onBarItemSelected(int Index);
    }

    private GridView mBarGrid;
    private MenuItemAdapter mAdapter;

    /**
     * Holds an item id. For example, with ids {10, 20}, selecting the second tab sets it to 20,
     * not 1.
     */
    private int curTab = 0;
    private Drawable bottomUnSelect;
    private Drawable bottomSelect;
    private OnBarItemListener mBarListener;
    private Context mContext;

    public int getCurTab() {
        return curTab;
    }

    /**
     * The index is a position and is checked against the adapter size, so out-of-range values are
     * ignored. Choosing the current tab again skips the redraw.
     */
    public void clickItem(int index) {
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        if (curTab == mAdapter.getItemId(index)) {
            return;
        }
        curTab = (int) mAdapter.getItemId(index);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The titles and ids are paired by position, so ids must have at least as many entries as
     * titles. Each call appends to the existing items, then sets one column per item and selects
     * the first item's id. With no items at all, getItemId(0) throws.
     */
    public boolean addItems(int[] ids, String[] titles) {
        int index = 0;
        for (String title : titles) {
            mAdapter.addItem(ids[index],title);
            index++;
        }
        mBarGrid.setNumColumns(mAdapter.getCount());
        curTab = (int) mAdapter.getItemId(0);
        return true;
    }

    public ButtomBar(Context context, GridView grid) {
        mContext = context;
        mBarGrid = grid;
        mAdapter = new MenuItemAdapter(mContext);
        mBarGrid.setAdapter(mAdapter);
        
        mBarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
            	// arg3 is the adapter's getItemId value for the tapped cell, so it is compared
            	// with curTab as an id.
            	if (curTab == arg3) {
					return;
				}
				curTab = (int) arg3;
				mAdapter.notifyDataSetChanged();
				if (mBarListener != null) {
					mBarListener.onBarItemSelected(curTab);
				}
			}
		});
    }

    public OnBarItemListener getMBarListener() {
        return mBarListener;
    }

    public void setBarListener(OnBarItemListener mBarListener) {
        this.mBarListener = mBarListener;
    }

    /**
     * One ShapeDrawable in the selected colour is created on first use and shared by every
     * selected cell. Unselected cells get null, which clears their background.
     */
    private Drawable getbottomSelect(boolean isSelect) {
        if (bottomSelect == null) {
            ShapeDrawable shapdrawable = new ShapeDrawable(new RectShape());
            shapdrawable.getPaint().setColor(
                    mContext.getResources().getColor(
                            R.color.buttomtab_selected_image));
            bottomSelect = shapdrawable;			
        }

        if (isSelect) {
            return bottomSelect;
        }
        return null;
    }

    private class MenuItemAdapter extends BaseAdapter {
        Context context;
        List<String> titles;
        List<Integer> ids;

        @Override
        public Object getItem(int position) {
            return getTitle(position);
        }

        public MenuItemAdapter(Context context) {
            this.context = context;
            this.titles = new ArrayList<String>();
            this.ids = new ArrayList<Integer>();
        }

        public boolean addItem(int id, String item) {
            // Both lists are appended together so their indexes stay paired; ArrayList.add returns
            // true, so the result is true.
            return this.titles.add(item) && this.ids.add(new Integer(id));
        }

        @Override
        public int getCount() {

            return titles.size();
        }

        public String getTitle(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return ids.get(position);
        }

        @SuppressLint("ResourceAsColor")
		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.webview_menuitem,
                        parent, false);
            }
            // A new holder is made on every call, so the child views are looked up each time, even
            // for a recycled convertView.
            MenuItemViewHolder holder = new MenuItemViewHolder(convertView);
            holder.setName(titles.get(position));
            // Selection is matched by id, so two items with the same id would both be drawn as
            // selected.
            if (curTab == this.getItemId(position)) {
                holder.setIconDrawable(getbottomSelect(true));
                holder.setNameColor(R.color.buttomtab_selected);
            } else {
                holder.setIconDrawable(getbottomSelect(false));
                holder.setNameColor(R.color.buttomtab_unselected);
            }
            return convertView;
        }

        private class MenuItemViewHolder {
            private ImageView icon;
            private TextView name;

            public MenuItemViewHolder(View view) {
                this.icon = (ImageView) view.findViewById(R.id.menu_icon);
                this.name = (TextView) view.findViewById(R.id.menu_name);
            }

            public void setIconDrawable(Drawable drawable) {
                icon.setBackgroundDrawable(drawable);
            }

            public void setName(String string) {
                name.setText(string);
            }
            @SuppressWarnings("deprecation")
			public void setNameColor(int color) {
                // The argument is a colour resource id, resolved to a colour value here.
                name.setTextColor(context.getResources().getColor(color));
            }
        }

    }
}
