package com.qq.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.qq.reader.view.BaseViewPager;

/**
 * Pager of the rank and zone tab pages (paging can be locked, see BaseViewPager).
 */
public class RankBaseViewPager extends BaseViewPager {

    /** Page change callbacks of the rank pages. */
    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public RankBaseViewPager(Context context) {
        super(context);
    }

    public RankBaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
