package com.qq.reader.module.bookstore.search.card;

import com.qq.reader.R;

/**
 * Search card recommending an author related to the searched key.
 */
public class SearchAuthorRecCard extends SearchLinkCard {

    public SearchAuthorRecCard(String cardRootId, boolean isLastCard) {
        super(cardRootId, isLastCard, "author", "desc", "icon", "9", R.layout.card_author_rec);
    }
}
