package app.widget.listview.manipulation.swipe;

/**
 * The owner of a swipeable list (a feed card) handed to the swipe adapter and its touch listener.
 */
public interface SwipeCallback {
}
