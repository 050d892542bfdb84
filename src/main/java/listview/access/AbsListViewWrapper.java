/*
 * Adapts any AbsListView to ListViewAccess so the list helpers can work on ListView and on other
 * AbsListView subclasses alike. Every method forwards to the wrapped view. The header count is the
 * only answer that depends on which subclass is wrapped.
 */
package listview.access;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AbsListViewWrapper implements ListViewAccess {
	public final AbsListView listView;

	public AbsListViewWrapper(final AbsListView listView) {
		this.listView = listView;
	}

	@Override
	public int getChildCount() {
		return listView.getChildCount();
	}

	@Override
	public int getHeaderViewCount() {
		// Only ListView has header views, so any other AbsListView reports 0. This leaves the
		// position math in ListViewHelper unshifted for those views.
		if (listView instanceof ListView) {
			return ((ListView)listView).getHeaderViewsCount();
		}
		return 0;
	}

	@Override
	public int getFirstVisiblePosition() {
		return listView.getFirstVisiblePosition();
	}

	@Override
	public ListAdapter getAdapter() {
		return listView.getAdapter();
	}

	@Override
	public int getLastVisiblePosition() {
		return listView.getLastVisiblePosition();
	}

	@Override
	public int getCount() {
		return listView.getCount();
	}

	@Override
	public AbsListView getParentView() {
		// Returns AbsListView, a narrower type than the ViewGroup that ListViewAccess declares.
		return listView;
	}

	@Override
	public View getChildAt(final int index) {
		return listView.getChildAt(index);
	}

	@Override
	public int getPositionForView(final View view) {
		return listView.getPositionForView(view);
	}

	@Override
	public void smoothScrollBy(final int distance, final int duration) {
		listView.smoothScrollBy(distance, duration);
	}

}
