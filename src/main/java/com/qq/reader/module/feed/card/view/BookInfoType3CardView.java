/*
 * A LinearLayout that inflates the type-3 book-info data-binding layout into itself; both
 * constructors route to initView, which attaches the inflated views and creates a
 * BookInfoType_3_Card with an empty string argument.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.hnreader.databinding.LocalstoreCardBookinfoType3BindingBinding;
import com.qq.reader.module.bookstore.qnative.card.impl.BookInfoType_3_Card;

/**
 * 书城图书三样式的view
 */
public class BookInfoType3CardView extends LinearLayout {

    private BookInfoType_3_Card card;
    private LocalstoreCardBookinfoType3BindingBinding binding;

    public BookInfoType3CardView(Context context) {
        super(context);
        initView();
    }

    public BookInfoType3CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attach set to true adds the inflated hierarchy as children of this
        // layout.
        binding = LocalstoreCardBookinfoType3BindingBinding.inflate(inflater,
                this, true);
        card = new BookInfoType_3_Card("");
    }
}
