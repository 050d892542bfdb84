/*
 * Menu whose list has a category header; setCategoryName writes into the header title found in the
 * constructor.
 */
package com.qq.reader.view.linearmenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.R;

public class LinearMenuOfOneCategory extends LinearBaseMenu {
    TextView mTitle;

    public LinearMenuOfOneCategory(Activity context) {
        super(context);
        View headerCatView = LayoutInflater.from(mContext).inflate(R.layout.category_linear_menu_header_view, null);
        // The header is added before initAdapter so it precedes the adapter's rows.
        mListView.addHeaderView(headerCatView);

        mTitle = (TextView) headerCatView.findViewById(R.id.catrgory_name);
        initAdapter();
    }

    public void setCategoryName(CharSequence name) {
        mTitle.setText(name);
    }
}
