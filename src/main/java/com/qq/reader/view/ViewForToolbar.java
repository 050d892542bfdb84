package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Empty space as tall as a toolbar, put at the end of a list so its last rows are not hidden by a
 * bottom toolbar.
 */
public class ViewForToolbar extends View {

    public ViewForToolbar(Context context) {
        super(context);
    }

    public ViewForToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TypedValue value = new TypedValue();
        int height = 0;
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            height = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }
}
