/*
 * Shows a popup dialog of plain text entries on the reading page. The names and ids are kept in
 * two parallel lists indexed by position. A selection reports the entry's id to mMenuListener and
 * cancels the dialog. Both the per-row click listener and the ListView's item-click listener do
 * this, and both read the same adapter id.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 上按钮弹出列表菜单
 * 
 */
public class ReadPageTopBarPopupMenu extends BaseDialog {
    public Context mContext;
    public ContextMenuAdapter menuAdapter;
    public ReaderContextMenu.OnContextMenuListener mMenuListener;
    public ListView menuList;

    /**
     * 菜单列表适配器.
     * 
     */
    public class ContextMenuAdapter extends BaseAdapter {
        /**
         * Index i of mItems and of mItemId describe the same entry, so they must always be added
         * together.
         */
        private ArrayList<String> mItems = new ArrayList<String>();
        List<Integer> mItemId = new ArrayList<Integer>();

        public boolean add(String itemName, int itemId) {
            // Both adds always run, because ArrayList.add always returns true and so && never
            // short-circuits.
            return mItems.add(itemName) && mItemId.add(itemId);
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
            // The Integer is unboxed and widened to long.
            return mItemId.get(position);
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.readpage_topbar_popupmenuitem, parent, false);
                // The tag holds the name TextView itself rather than a holder object.
                convertView.setTag(convertView
                        .findViewById(R.id.popupMenuItemName));
            }

            TextView itemName = (TextView) convertView.getTag();
            itemName.setText(getItem(position));

            // Reattached on every bind so it captures the current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMenuListener != null)
                        mMenuListener
                                .onMenuItemSelected((int) (getItemId(position)));
                    cancel();
                }
            });

            return convertView;
        }
    }

    /**
     * 列表菜单.
     * 
     * @param activity
     */
    public ReadPageTopBarPopupMenu(Activity activity) {
        this.mContext = activity.getApplicationContext();
        this.initDialog(activity, null, R.layout.readpage_topbar_popup_menu,
                7, false);

        menuList = (ListView) mDialog.findViewById(R.id.menulist);
        menuAdapter = new ContextMenuAdapter();
        menuList.setAdapter(menuAdapter);

        // The id argument comes from the adapter's getItemId, that is, the id stored with the row.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                    int position, long id) {
                if (mMenuListener != null)
                    mMenuListener.onMenuItemSelected((int) id);
                cancel();
            }
        });

    }

    /**
     * Builds no dialog or adapter, so menuList and menuAdapter stay null.
     */
    public ReadPageTopBarPopupMenu() {
    }

    public boolean add(String itemName, int itemId) {
        return menuAdapter.add(itemName, itemId);
    }

    public ListView getListView() {
        return menuList;
    }

    public void setMenuListener(ReaderContextMenu.OnContextMenuListener menuListener) {
        this.mMenuListener = menuListener;
    }

}
