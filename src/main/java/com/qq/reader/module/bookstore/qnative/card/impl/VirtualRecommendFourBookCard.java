package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

/**
 * A recommendation of an editor's page with two to four books.
 */
public class VirtualRecommendFourBookCard extends VirtualRecommendOneBookCard {

    public VirtualRecommendFourBookCard(NativeBasePage page, int bookCount, int type) {
        super(page, bookCount, type);
    }

    @Override
    protected int getMaxBooks() {
        return 4;
    }
}
