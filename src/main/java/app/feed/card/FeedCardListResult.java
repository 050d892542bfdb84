/*
 * Carries one feed query's cards, load type and extra info in public fields with getters; the card
 * list starts empty, and the constructor replaces it only with a non-null list.
 */
package app.feed.card;

import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流一次查询的结果：卡片、加载方式（1 顶部插入，0 底部追加，其它替换）和附加信息
 */
public class FeedCardListResult {

    public List<FeedBaseCard> cards = new ArrayList<>();
    public int loadType;
    public Object extraInfo;

    public FeedCardListResult() {
    }

    public FeedCardListResult(List<FeedBaseCard> cards, int loadType, Object extraInfo) {
        // A null list keeps the empty default, so getCards returns an empty list rather than null.
        if (cards != null) {
            this.cards = cards;
        }
        this.loadType = loadType;
        this.extraInfo = extraInfo;
    }

    public List<FeedBaseCard> getCards() {
        return cards;
    }

    public int getLoadType() {
        return loadType;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }
}
