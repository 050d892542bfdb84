package com.qq.reader.module.bookstore.search.card;

/**
 * One audio book in the search results; SearchSingleBookCard shows it in its listen style
 * (card type "CARD_TYPE_LISTEN").
 */
public class SearchAudioSingleBookCard extends SearchSingleBookCard {

    public SearchAudioSingleBookCard(String actionType, String key, boolean isLastCard) {
        super(actionType, key, isLastCard, -1);
    }
}
