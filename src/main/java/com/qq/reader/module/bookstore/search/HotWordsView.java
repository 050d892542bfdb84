package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The hot words of the search page, laid out row by row (a SearchWaterFallsView of HotWordItem).
 */
public class HotWordsView extends SearchWaterFallsView {

    public HotWordsView(Context context) {
        super(context);
    }

    public HotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotWordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * At most rows rows of words are shown.
     */
    public void setMaxRaw(int rows) {
        maxRows = rows;
        requestLayout();
    }

    /**
     * The view of one hot word; words are colored in turn (getNext) like the other word lists.
     */
    public View createWordView(com.qq.reader.module.bookstore.search.HotWordItem word, Context context, OnClickListener listener) {
        SearchWaterFallsView.HotWordItem item = new SearchWaterFallsView.HotWordItem();
        item.text = word.getName();
        item.link = word.getQurl();
        item.highlight = word.getType();
        View view = createItemView(getNext(), item, context, listener);
        view.setTag(word);
        return view;
    }
}
