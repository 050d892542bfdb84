package com.qq.reader.module.bookstore.qnative.card.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qq.reader.view.IndexerSideBar;

/**
 * The ten-year rank's side bar: its letters are the years of the rank; touching one scrolls the list to that year.
 */
public class YearsIndexerSideBar extends IndexerSideBar {

    public YearsIndexerSideBar(Context context) {
        super(context);
    }

    public YearsIndexerSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYearsletters(String[] years) {
        setLetters(years);
    }
}
