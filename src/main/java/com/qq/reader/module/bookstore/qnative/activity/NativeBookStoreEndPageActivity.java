package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.module.bookstore.bookstorezone.BookStoreZoneActivity;
import com.qq.reader.module.bookstore.bookstorezone.EndBookStoreParamCollection;

/**
 * The finished books (route /bookStore/endPage, links discover/finishbook and column/finishbook, opened by
 * JumpHelper.openFinishBookList without extras): the store's zone screen with the finished-books zone's params.
 */
@Route(path = "/bookStore/endPage")
public class NativeBookStoreEndPageActivity extends BookStoreZoneActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("BOOK_STORE_ZONE_PARAMS")) {
            getIntent().putExtra("BOOK_STORE_ZONE_PARAMS", new EndBookStoreParamCollection());
        }
        super.onCreate(savedInstanceState);
    }
}
