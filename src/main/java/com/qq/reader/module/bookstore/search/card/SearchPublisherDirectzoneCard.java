package com.qq.reader.module.bookstore.search.card;

import com.qq.reader.R;

/**
 * Search card leading to the page of a publisher found by the search.
 */
public class SearchPublisherDirectzoneCard extends SearchLinkCard {

    public SearchPublisherDirectzoneCard(String cardRootId, boolean isLastCard) {
        super(cardRootId, isLastCard, "title", "desc", "icon", "5", R.layout.card_publisher_directzone);
    }
}
