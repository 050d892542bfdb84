package app.reader.core.dialog;

import android.app.Activity;

import app.reader.core.dialog.action.ActionListener;

import com.qq.reader.view.QRTopBarPopupMenu4BookShelf;

/**
 * Drop-down action list of a top bar (the bookshelf "more" menu): items with an icon and an id.
 * itemLayoutId is the row layout the list is themed for.
 */
public class ActionDialog extends QRTopBarPopupMenu4BookShelf {
    public final int itemLayoutId;

    public ActionDialog(Activity activity, int layoutId, int itemLayoutId, int rootViewId, int listViewId,
                        int themeId) {
        super(activity, layoutId, rootViewId, listViewId, themeId);
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * iconRes 0 is an item without icon; the row always sets a drawable, so a transparent one
     * stands for it.
     */
    public boolean addItem(String name, int iconRes, int actionId) {
        return add(name, iconRes == 0 ? android.R.color.transparent : iconRes, actionId);
    }

    public void setActionListener(final ActionListener listener) {
        setMenuListener(listener == null ? null : listener::onAction);
    }
}
