package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;

/**
 * A store page whose cards are all delivered with the page data.
 */
public abstract class NativePage extends HoldPage {

    public NativePage(Bundle bundle) {
        super(bundle);
    }
}
