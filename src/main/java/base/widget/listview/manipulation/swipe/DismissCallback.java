package base.widget.listview.manipulation.swipe;

import android.view.ViewGroup;

/**
 * Told which rows were swiped away (listviewanimations' OnDismissCallback).
 */
public interface DismissCallback {

    void onDismiss(ViewGroup listView, int[] reverseSortedPositions);
}
