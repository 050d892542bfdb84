/*
 * Lets a card owner report a clicked or removed BaseCard to a listener.
 */
package com.qq.reader.module.feed.data.impl;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

public interface IHandleListener {
    void clickCardAndSaveToDisk(BaseCard baseCard);

    void removeCardAndSaveToDisk(BaseCard baseCard);
}
