package com.qq.reader.module.bookstore.search.card;

import com.qq.reader.R;

/**
 * Search card leading to a topic (book list) matching the search.
 */
public class SearchTopicCard extends SearchLinkCard {

    public SearchTopicCard(String cardRootId, boolean isLastCard) {
        super(cardRootId, isLastCard, "title", "desc", "cover", "6", R.layout.card_search_topic);
    }
}
