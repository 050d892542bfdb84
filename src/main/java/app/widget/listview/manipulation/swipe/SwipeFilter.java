package app.widget.listview.manipulation.swipe;

/**
 * Decides which rows may be swiped (like listviewanimations' DismissableManager).
 */
public interface SwipeFilter {

    boolean canSwipe(long id, int position);
}
