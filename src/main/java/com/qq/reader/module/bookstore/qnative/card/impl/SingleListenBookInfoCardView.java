/*
 * A compound view for one listening-book item that uses a generated data-binding class instead of
 * findViewById. Both constructors call initViews, which inflates the binding layout into this
 * view. bindCard then pushes the item and the divider flag into the binding. A null book is
 * ignored, so the view keeps whatever it showed before.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.hnreader.databinding.SingleBookitemLayout1Binding;
import com.qq.reader.module.bookstore.qnative.item.ListenBookItem;

public class SingleListenBookInfoCardView extends LinearLayout {

    private ListenBookItem bookInfo;

    private SingleBookitemLayout1Binding binding;

    public SingleListenBookInfoCardView(Context context) {
        super(context);
        initViews();
    }

    public SingleListenBookInfoCardView(Context context, AttributeSet set) {
        super(context, set);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = SingleBookitemLayout1Binding.inflate(inflater, this, true);

        bookInfo = new ListenBookItem();
    }

    public final void bindCard(ListenBookItem book, boolean isLastOne) {
        if (book != null) {
            // The divider flag is set from isLastOne as passed, together with the card.
            binding.setCard(book);
            binding.setShowDivider(isLastOne);
        }
    }
}
