package app.feed.card;

import bookstore.column.entry.ColumnItem;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

/**
 * An item view inside a feed card: binds one column item and reports its own exposure.
 */
public interface ExposableCard {

  void updateData(ColumnItem column);

  void change();

  void reportExposure(BaseCard card);

  /**
   * Sets the card to notify on change. Views that never notify keep this no-op.
   */
  default void setListener(FeedCardListener listener) {
  }

  default void setFeedCardListener(FeedCardListener listener) {
    setListener(listener);
  }
}
