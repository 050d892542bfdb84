package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The OPPO search result tab row, declared in the search fragment's layout: one centred text tab
 * for each tab group, the selected one in bold.
 */
public class OppoSearchTabView extends AbsOppoSearchTabView {

    public OppoSearchTabView(Context context) {
        super(context);
    }

    public OppoSearchTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createTabView(int index, String name) {
        TextView tv = new TextView(getContext());
        tv.setText(name);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    @Override
    protected void showTabSelected(View tabView, boolean selected) {
        super.showTabSelected(tabView, selected);
        ((TextView) tabView).getPaint().setFakeBoldText(selected);
        tabView.invalidate();
    }
}
