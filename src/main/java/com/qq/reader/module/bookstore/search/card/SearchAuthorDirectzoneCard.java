package com.qq.reader.module.bookstore.search.card;

import com.qq.reader.R;

/**
 * Search card leading to the page of an author found by the search.
 */
public class SearchAuthorDirectzoneCard extends SearchLinkCard {

    public SearchAuthorDirectzoneCard(String cardRootId, boolean isLastCard) {
        super(cardRootId, isLastCard, "author", "intro", "icon", "4", R.layout.card_author_directzone);
    }
}
