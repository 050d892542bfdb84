/*
 * Callback interface notified when a feed card is exposed or clicked.
 */
package app.feed.card;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

public interface CardActionListener {

  void onCardExpose(BaseCard card);

  void onCardClick(BaseCard card);
}
