package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.qq.reader.view.XAutoCompleteTextView;

/**
 * The search input with its suggestion drop-down.
 */
public class DropDownEditText extends XAutoCompleteTextView {

    /** The screen's own list under the search box that may show the suggestions instead of the popup. */
    private ListView listView;

    public DropDownEditText(Context context) {
        super(context);
    }

    public DropDownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public boolean isDropDownShowing() {
        return isPopupShowing() || listView != null && listView.getVisibility() == VISIBLE;
    }
}
