/*
 * Adapts ListCardCommon to single books, supplying the single-book row layout and creating each
 * list row as a new SingleBookItem.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.item.BaseItem;
import com.qq.reader.module.bookstore.qnative.item.SingleBookItem;

public class ListSingleBookCard extends ListCardCommon
{
    public ListSingleBookCard(String id)
    {
        super(id);
    }
    
    @Override
    public BaseItem createListItem()
    {
        return new SingleBookItem();
    }
    
    @Override
    public int getCardItemLayoutId()
    {
        return R.layout.single_book_item_layout;
    }
    
}
