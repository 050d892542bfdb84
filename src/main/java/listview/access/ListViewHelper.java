/*
 * Maps between on-screen child views and data positions, subtracting header views so that
 * positions line up with adapter items.
 */
package listview.access;

import android.view.View;

public class ListViewHelper {

	public static int getPositionWithoutHeader(final ListViewAccess listViewAccess, final View view) {
		// For example, with 2 header views, the view at list position 5 becomes data position 3.
		return listViewAccess.getPositionForView(view) - listViewAccess.getHeaderViewCount();
	}

	public static View findViewAtPosition(final ListViewAccess listViewAccess, final int position) {
		final int childCount = listViewAccess.getChildCount();
		View found = null;
		// Scans only the attached children, so a position scrolled off screen gives null. The loop
		// stops at the first match.
		for (int i = 0; i < childCount && found == null; i++) {
			View view = listViewAccess.getChildAt(i);
			if (view != null && getPositionWithoutHeader(listViewAccess, view) == position) {
				found = view;
			}
		}
		return found;
	}

}
