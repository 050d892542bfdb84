/*
 * Adapter wrapper that installs a SwipeUndoTouchListener when it is attached to a list, and
 * refuses to build rows while no list wrapper is set.
 */
package listview.swipeundo;

import android.view.View;
import android.view.ViewGroup;

import base.widget.listview.BaseAdapterWrapper;
import listview.access.ListViewAccess;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

public abstract class SwipeUndoAdapter extends BaseAdapterWrapper {

	public SwipeUndoTouchListener touchListener;
	public SwipeUndoCallback callback;

	protected SwipeUndoAdapter() {
		// Starts with no wrapped adapter.
		super(null);
	}

	@Override
	public void attachTo(final ListViewAccess listViewAccess) {
		super.attachTo(listViewAccess);
		// The listener captures callback at this point, so callback must be assigned before
		// attachTo; a later assignment does not reach the listener.
		touchListener = new SwipeUndoTouchListener(listViewAccess, callback);
		// A DynamicListView is not given this touch listener and keeps its own touch handling; any
		// other list sends its touches here.
		if (!(listViewAccess.getParentView() instanceof DynamicListView)) {
			listViewAccess.getParentView().setOnTouchListener(touchListener);
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// Throws as soon as no list wrapper is set, rather than building a row with no list behind
		// it.
		if (getListViewWrapper() == null) {
			throw new IllegalArgumentException("Call setAbsListView() on this SwipeUndoAdapter before setAdapter()!");
		}
		return super.getView(position, convertView, parent);
	}

}
