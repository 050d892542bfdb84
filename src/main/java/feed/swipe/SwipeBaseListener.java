/*
 * Abstract layer between the touch listener and its concrete subclasses; the only thing it passes
 * up to FeedSwipeTouchListener is the list wrapper.
 */
package feed.swipe;

import android.os.Handler;

import listview.access.ListViewAccess;
import app.widget.listview.manipulation.swipe.SwipeCallback;

import java.util.LinkedList;

public abstract class SwipeBaseListener extends FeedSwipeTouchListener {

    public SwipeBaseListener(ListViewAccess listWrapper, SwipeCallback swipeBaseCard) {
        super(listWrapper);
        new LinkedList<>();
        new LinkedList<>();
        new Handler();
        listWrapper.getParentView().getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
