package com.qq.reader.view.pullupdownlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-down header of {@link XListView}: states 0 (normal), 1 (ready), 2 (loading).
 */
public class XListViewHeader extends XListViewHeader_mainLine {

    public XListViewHeader(Context context) {
        super(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
