package com.qq.reader.module.bookstore.search;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The search result tab row of the vivo build: made in code and put at the top of the result
 * list as its header.
 */
public class SearchTabView extends OppoSearchTabView {

    public SearchTabView(Context context) {
        super(context);
    }

    public static SearchTabView create(Activity activity, ListView listView) {
        SearchTabView view = new SearchTabView(activity);
        int height = (int) (40 * activity.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listView.addHeaderView(view);
        return view;
    }
}
