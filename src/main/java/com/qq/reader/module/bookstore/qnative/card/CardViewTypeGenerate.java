package com.qq.reader.module.bookstore.qnative.card;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each card class its own list view type id (1, 2, ...) the first time it is seen. Ids stay
 * below mInitViewTypeCount; classes beyond that share the last id.
 */
public class CardViewTypeGenerate {

    public final int mInitViewTypeCount;
    private final Map<Class<?>, Integer> mTypes = new HashMap<Class<?>, Integer>();

    public CardViewTypeGenerate(int initViewTypeCount) {
        mInitViewTypeCount = Math.max(2, initViewTypeCount);
    }

    public synchronized int getCardViewType(Object card) {
        if (card == null) {
            return 0;
        }
        Integer type = mTypes.get(card.getClass());
        if (type == null) {
            type = Math.min(mTypes.size() + 1, mInitViewTypeCount - 1);
            mTypes.put(card.getClass(), type);
        }
        return type;
    }
}
