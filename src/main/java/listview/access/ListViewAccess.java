/*
 * Abstracts the list queries and scrolling that the helpers need, so they depend on this interface
 * rather than on a concrete view class. AbsListViewWrapper is one implementation.
 */
package listview.access;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public abstract interface ListViewAccess {

    public int getChildCount();

    public int getHeaderViewCount();

    public int getFirstVisiblePosition();

    public ViewGroup getParentView();

    public ListAdapter getAdapter();

    public View getChildAt(int index);

    public int getPositionForView(View view);

    public int getLastVisiblePosition();

    public void smoothScrollBy(int distance, int duration);

    public int getCount();

}
