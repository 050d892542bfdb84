package app.feed.card;

/**
 * Implemented by a feed card that hosts item views; the views call change() when the item data
 * they show has changed, so the card can merge its models again.
 */
public interface FeedCardListener {

  void change();
}
