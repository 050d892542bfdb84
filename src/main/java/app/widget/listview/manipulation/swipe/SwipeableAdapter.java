package app.widget.listview.manipulation.swipe;

import android.widget.BaseAdapter;

import base.widget.listview.BaseAdapterWrapper;
import listview.access.ListViewAccess;

/**
 * Wraps an adapter whose rows can be swiped; subclasses install their touch listener in bind.
 */
public class SwipeableAdapter extends BaseAdapterWrapper {

    public final SwipeCallback callback;

    public SwipeableAdapter(BaseAdapter baseAdapter, SwipeCallback callback) {
        super(baseAdapter);
        this.callback = callback;
    }

    public void bind(ListViewAccess listWrapper) {
        attachTo(listWrapper);
    }
}
