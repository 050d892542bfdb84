/*
 * A server-backed native page whose list card is a free-book card, passing on the page name read
 * from its arguments.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardFreeBook;

public class NativeServerFreeBookPage extends NativeServerPage {

    private String mPageName = "";

    public NativeServerFreeBookPage(Bundle arguments) {
        super(arguments);
        // Bundle.getString returns null when the key is absent, replacing the empty default.
        this.mPageName = arguments.getString("KEY_JUMP_PAGENAME");
    }

    @Override
    public ListCardCommon createListCard() {
        return new ListCardFreeBook("bookList", this.mPageName);
    }
}
