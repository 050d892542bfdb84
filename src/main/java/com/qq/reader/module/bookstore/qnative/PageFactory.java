package com.qq.reader.module.bookstore.qnative;

import android.os.Bundle;

import app.facade.click.ItemClickContext;

import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.page.impl.CardListPage;
import com.qq.reader.module.bookstore.qnative.page.impl.KeywordPage;

/**
 * Creates the held pages of the store by page name ("KEY_JUMP_PAGENAME"): the search results
 * page for "search_result" (and the listen search), a server card page otherwise.
 */
public class PageFactory {

    private static final PageFactory instance = new PageFactory();

    public static PageFactory getInstance() {
        return instance;
    }

    public HoldPage createPage(Bundle bundle, ItemClickContext listener) {
        Bundle args = bundle == null ? new Bundle() : bundle;
        String name = args.getString("KEY_JUMP_PAGENAME", "");
        HoldPage page;
        if ("search_result".equals(name) || "listen_search_result".equals(name)) {
            page = new KeywordPage(args);
        } else {
            page = new CardListPage(args);
        }
        page.setEventListener(listener);
        return page;
    }

    public HoldPage createHoldPage(Bundle bundle, ItemClickContext listener) {
        return createPage(bundle, listener);
    }
}
