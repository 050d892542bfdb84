/*
 * Adds to the change callback a UI refresh from a feed operation model and exposure reporting for
 * a card.
 */
package com.qq.reader.module.feed.data.impl;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.model.FeedOperationCommonModel;

public interface CardChangeAndRefreshUIListener extends CardChangeListener {

	void refreshUI(FeedOperationCommonModel model);
	void statExpose(BaseCard card);
}
