/*
 * Declares a panel of selectable menu items. An implementation inflates its view into a given
 * ViewGroup, exposes its item ids, tracks the checked position, and reports each selection with
 * both position and item id.
 */
package app.statistics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * **************************
 * 菜单面板接口
 * **************************
 */
public interface MenuPanel {
    int[] getItemIds();

    void inflate(Context context, ViewGroup viewGroup);

    View getView();

    void setSelectedPosition(int position);

    void clearSelection();

    void setOnSelectListener(OnSelectListener onSelectListener);

    public void setItemChecked(int position, boolean check);

    public int getPosition();

    public boolean isItemEnabled(int position);

    static interface OnSelectListener {
        public void onSelected(int position, int itemId);
    }
}
