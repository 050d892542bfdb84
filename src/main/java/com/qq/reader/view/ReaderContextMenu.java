/*
 * Builds a list-style context menu dialog on BaseDialog. The Activity constructor inflates the
 * menu layout and attaches an adapter; callers then add title and id pairs. Tapping a row passes
 * that row's stored id to the optional listener and then cancels the dialog. The menu type changes
 * only the background of the first row.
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
 * 上下文菜单
 */
public class ReaderContextMenu extends BaseDialog {
    // 书架的上下文菜单
    public static final int MENU_TYPE_BOOKSTAND = 1;
    // 通用的上下文菜单
    public static final int MENU_TYPE_COMMON = 0;

    /**
     * Read only inside getView, so it matters only for rows bound after it is set.
     */
    private int menuType = MENU_TYPE_COMMON;
    public ListView menuList;
    public ContextMenuAdapter menuAdapter;
    public Context mContext;
    public OnContextMenuListener mMenuListener;

    public ReaderContextMenu(Activity activity) {
        // The application context is kept and later used to inflate rows.
        mContext = activity.getApplicationContext();
        initDialog(activity, null, R.layout.contextmenu, 0, false);
        menuList = (ListView) mDialog.findViewById(R.id.menulist);
        menuAdapter = new ContextMenuAdapter();
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The id comes from getItemId, so it is the id given to add rather than the row
                // position.
                if (mMenuListener != null)
                    mMenuListener.onMenuItemSelected((int) id);
                // The dialog is cancelled after the callback, whether or not a listener is set.
                cancel();
            }
        });
    }

    /**
     * Leaves the list, adapter and context null, so add on an instance built this way would fail.
     */
    public ReaderContextMenu() {
    }

    /**
     * Keeps titles and ids in two parallel lists, where index i of each belongs to row i.
     */
    public class ContextMenuAdapter extends BaseAdapter {
        private ArrayList<String> mItems = new ArrayList();
        List<Integer> mItemId = new ArrayList<Integer>();

        public boolean add(String title, int index) {
            // ArrayList.add returns true, so the && never skips the id add and both lists grow
            // together.
            return this.mItems.add(title) && this.mItemId.add(new Integer(index));
        }

        @Override
        public int getCount() {
            return this.mItems.size();
        }

        @Override
        public String getItem(int position) {
            return this.mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mItemId.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no view is recycled. Its TextView is stored in the tag
            // and reused when the row is bound again.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.contextmenuitem, parent,
                        false);
                TextView item = (TextView) convertView
                        .findViewById(R.id.contextMenuItemName);
                convertView.setTag(item);
            }
            // With three items, rows 0, 1 and 2 get the top, middle and bottom backgrounds. A
            // single item is both first and last, and this branch gives it the top background.
            if (position == 0) {
                if (menuType == MENU_TYPE_BOOKSTAND) {
                    convertView.setBackgroundResource(R.drawable.contextmenu_top_bg);
                } else {
                    convertView.setBackgroundResource(R.drawable.contextmenu_top_common_bg);
                }
            } else if (position == getCount() - 1) {
                convertView.setBackgroundResource(R.drawable.contextmenu_bottom_bg);
            } else {
                convertView.setBackgroundResource(R.drawable.contextmenu_middle_bg);
            }
            ((TextView) convertView.getTag()).setText(getItem(position));
            return convertView;
        }
    }

    /**
     * The id given here is what the listener later receives for this title.
     */
    public boolean add(String title, int id) {
        return this.menuAdapter.add(title, id);
    }

    public ListView getListView() {
        return this.menuList;
    }

    public void setMenuListener(OnContextMenuListener listener) {
        mMenuListener = listener;
    }

    public interface OnContextMenuListener {
        public boolean onMenuItemSelected(int id);
    }

    /**
     * Only rows bound after this call use the new type, because no refresh is triggered here.
     */
    public void setMenuType(int type) {
        menuType = type;
    }
}
