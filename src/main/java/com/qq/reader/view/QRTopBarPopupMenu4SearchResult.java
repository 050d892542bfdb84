/*
 * Shows a dimmed popup dialog whose ListView lists named menu entries, each with an optional left
 * icon and a per-item selected flag. The outer methods only forward to the inner adapter. The
 * adapter's mutators never notify the list, so callers must call notifyDataSetChanged afterwards
 * before the rows change. Each bound row reports its item id to mMenuListener when clicked and
 * then cancels the dialog. getCurrentSelectedItemId reads back the first flagged entry, which
 * suits single-choice use such as picking a sort order.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.view.event.OnContextMenuListener;

import java.util.ArrayList;

/**
 * 上按钮弹出列表菜单
 *
 */
public class QRTopBarPopupMenu4SearchResult extends BaseDialog {
    /**
     * Holds the application context from the constructor; getView uses it for layout inflation,
     * drawables and colors.
     */
    public Context mContext;
    public ContextMenuAdapter menuAdapter;
    public OnContextMenuListener mMenuListener;
    public ListView menuList;
    private View rootView;

    // 菜单列表项
    public class ContextMenuItem {
        private String mItemName;// 菜单选项名称
        private int mItemId;// 菜单选项ID
        private int mItemResId;// 菜单选项图片ID
        /**
         * Selected marker: getView shows the indicator and the skin text color for it, and
         * getCurrentSelectedItemId returns the first item that has it.
         */
        private boolean mFlag;

        /**
         * New items start unselected.
         */
        public ContextMenuItem(String itemName, int itemResId, int itemId) {
            this(itemName, itemResId, itemId, false);
        }

        public ContextMenuItem(String itemName, int itemResId, int itemId,
                boolean flag) {
            super();
            mItemName = itemName;
            mItemId = itemId;
            mItemResId = itemResId;
            mFlag = flag;
        }

        /**
         * @return 获取ItemName.
         */
        public String getItemName() {
            return mItemName;
        }

        /**
         * 设置itemName.
         * 
         * @param itemName .
         */
        public void setItemName(String itemName) {
            this.mItemName = itemName;
        }

        /**
         * @return 获取itemId.
         */
        public int getItemId() {
            return mItemId;
        }

        /**
         * 设置itemId.
         * 
         * @param itemId .
         */
        public void setItemId(int itemId) {
            this.mItemId = itemId;
        }

        /**
         * @return 获取mItemResId.
         */
        public int getItemResId() {
            return mItemResId;
        }

        /**
         * 设置mItemResId.
         * 
         * @param itemResId .
         */
        public void setItemResId(int itemResId) {
            this.mItemResId = itemResId;
        }

        /**
         * @return 获取flag.
         */
        public boolean isFlag() {
            return mFlag;
        }

        /**
         * 设置flag.
         * 
         * @param flag .
         */
        public void setFlag(boolean flag) {
            this.mFlag = flag;
        }
    }

    /**
     * 菜单列表适配器.
     * 
     */
    public class ContextMenuAdapter extends BaseAdapter {
        /**
         * Entries in display order. Ids are compared during lookup but never checked for
         * uniqueness, so with duplicate ids, set, setFlag and remove touch only the first match.
         */
        private ArrayList<ContextMenuItem> mItems = new ArrayList<ContextMenuItem>();

        /**
         * 菜单列表项视图.
         * 
         */
        public class ViewHolder {
            TextView itemName;// 菜单标题
            TextView itemInfo;// 选中标记
            View itemDivider;// 分隔符号
        }

        /**
         * Appends without checking for an existing id; ArrayList.add always returns true here.
         */
        public boolean add(String itemName, int itemResId, int itemId,
                boolean flag) {
            return mItems.add(new ContextMenuItem(itemName, itemResId, itemId,
                    flag));
        }

        /**
         * Overwrites the name, icon and flag of the first item with this id, and returns false
         * with nothing changed when no id matches; writing itemId back stores the same value.
         */
        public boolean set(String itemName, int itemResId, int itemId,
                boolean flag) {
            int i = 0, size = mItems.size();
            for (; i < size; i++) {
                if (mItems.get(i).getItemId() == itemId) {
                    ContextMenuItem item = mItems.get(i);
                    item.setItemName(itemName);
                    item.setItemId(itemId);
                    item.setItemResId(itemResId);
                    item.setFlag(flag);
                    return true;
                }
            }
            return false;
        }

        /**
         * Changes only the matched item, so other items keep their flags and several can be
         * flagged at once; for single selection clear all with initFlag(false) first.
         */
        public boolean setFlag(int itemId, boolean flag) {
            int i = 0, size = mItems.size();
            for (; i < size; i++) {
                if (mItems.get(i).getItemId() == itemId) {
                    mItems.get(i).setFlag(flag);
                    return true;
                }
            }
            return false;
        }

        /**
         * Applies the same flag to every item; on an empty list it does nothing.
         */
        public void initFlag(boolean searchDropFlag) {
            int i = 0, size = mItems.size();
            for (; i < size; i++) {
                mItems.get(i).setFlag(searchDropFlag);
            }

        }

        /**
         * Scans in list order. For example, ids 3, 5, 7 with flags false, true, true yield 5; an
         * empty list or no flagged item yields -1.
         */
        public int getCurrentSelectedItemId() {
            int i = 0, size = mItems.size();
            for (; i < size; i++) {
                ContextMenuItem item = mItems.get(i);
                if (item.isFlag()) {
                    return item.getItemId();
                }
            }
            return -1;
        }

        /**
         * Removes only the first item with this id; the positions of later rows shift down by one.
         */
        public boolean remove(int itemId) {
            int i = 0, size = mItems.size();
            for (; i < size; i++) {
                if (mItems.get(i).getItemId() == itemId) {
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
            // Widens the int id to long; the click handler narrows it back with an int cast.
            return getItem(position).getItemId();
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            ViewHolder holder = null;

            // Holder pattern: the three child views are looked up once per inflated row and kept
            // in the tag, so a recycled row skips findViewById. Every property below is therefore
            // reset on each bind, because a recycled row still carries the previous item's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.bookshelf_popupmenuitem, parent, false);
                holder = new ViewHolder();
                holder.itemName = (TextView) convertView
                        .findViewById(R.id.popupMenuItemName);
                holder.itemInfo = (TextView) convertView
                        .findViewById(R.id.popupMenuItemInfo);
                holder.itemDivider = convertView
                        .findViewById(R.id.popupMenuItemDivider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.itemName.setText(getItem(position).getItemName());
            // A resource id of 0 means no icon. setBounds is required because setCompoundDrawables
            // draws with the drawable's current bounds, here its intrinsic size.
            if (getItem(position).getItemResId() != 0) {// 如果有图标
                Resources res = mContext.getResources();
                Drawable drawable = res.getDrawable(getItem(position)
                        .getItemResId());
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, w, h);
                holder.itemName.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Clears any icon left over from a recycled row.
                holder.itemName.setCompoundDrawables(null, null, null, null);
            }
            // The indicator shows only its background image, never text.
            holder.itemInfo.setText("");
            holder.itemInfo
                    .setBackgroundResource(R.drawable.search_tool_result_sort_selected);
            // 10dp converted to pixels using the application's display metrics; at density 2.0
            // this gives 20px. The width wraps the content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10, ReaderApplication
                                    .getInstance().getResources()
                                    .getDisplayMetrics()));
            holder.itemInfo.setLayoutParams(lp);
            holder.itemInfo.setGravity(Gravity.CENTER);
            if (getItem(position).isFlag()) {
                holder.itemInfo.setVisibility(View.VISIBLE);
                holder.itemName.setTextColor(mContext.getResources().getColor(
                        R.color.common_skin_textcolor_1));
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so names stay aligned
                // whether or not a row is selected.
                holder.itemInfo.setVisibility(View.INVISIBLE);
                holder.itemName.setTextColor(mContext.getResources().getColor(
                        R.color.textcolor_black));

            }

            // GONE removes the divider under the last row so it takes no space.
            if (position == getCount() - 1) {// 最后一项分隔符隐藏
                holder.itemDivider.setVisibility(View.GONE);
            } else {
                holder.itemDivider.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind so it captures this row's current position.
            // The dialog is cancelled after a click even when no listener is set.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMenuListener != null)
                        mMenuListener.onMenuItemSelected((int) (getItemId(position)));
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
    public QRTopBarPopupMenu4SearchResult(Activity activity, int dialogLayout,
            int backgroundResId, int idMenuChildList, int styleResId) {
        this.mContext = activity.getApplicationContext();
        // mDialog is used right after this call, so it must exist once initDialog returns.
        this.initDialog(activity, null, dialogLayout, styleResId, true);

        // Looked up by a caller-supplied id; setBackground changes this view.
        rootView = mDialog.findViewById(backgroundResId);
        menuList = (ListView) mDialog.findViewById(idMenuChildList);
        menuAdapter = new ContextMenuAdapter();
        menuList.setAdapter(menuAdapter);

        // Dims the window behind the popup, and a touch outside the dialog cancels it.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void show() {
        super.show();
        mDialog.show();
    }

    public int getCurrentSelectedItemId() {
        return menuAdapter.getCurrentSelectedItemId();
    }

    public boolean add(String itemName, int itemResId, int itemId) {
        return menuAdapter.add(itemName, itemResId, itemId, false);
    }

    public boolean add(String itemName, int itemResId, int itemId, boolean flag) {
        return menuAdapter.add(itemName, itemResId, itemId, flag);
    }

    public boolean set(String itemName, int itemResId, int itemId) {
        return menuAdapter.set(itemName, itemResId, itemId, false);
    }

    public boolean set(String itemName, int itemResId, int itemId, boolean flag) {
        return menuAdapter.set(itemName, itemResId, itemId, flag);
    }

    public boolean setFlag(int itemId, boolean flag) {
        return menuAdapter.setFlag(itemId, flag);
    }

    public void initFlag(boolean searchDropFlag) {
        menuAdapter.initFlag(searchDropFlag);

    }

    public boolean remove(final int itemId) {
        return menuAdapter.remove(itemId);
    }

    /**
     * Required after add, set, setFlag, initFlag or remove, none of which refresh the ListView
     * themselves.
     */
    public void notifyDataSetChanged() {
            menuAdapter.notifyDataSetChanged();
    }

    public ListView getListView() {
        return menuList;
    }

    public void setBackground(int resid) {
        rootView.setBackgroundResource(resid);
    }

    public void setMenuListener(OnContextMenuListener menuListener) {
        this.mMenuListener = menuListener;
    }

    /**
     * Returns null when no dialog has been created.
     */
    public Window getWindow() {
        if (mDialog != null) {
            return mDialog.getWindow();
        }
        return null;
    }
}
