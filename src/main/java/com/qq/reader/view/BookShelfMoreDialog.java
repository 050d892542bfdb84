/*
 * Shows a centered, dimmed dialog whose content is a ListView inflated from linear_readermenu;
 * callers fill its rows through setAdapter.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qq.reader.R;

public class BookShelfMoreDialog extends BaseDialog {
    protected ListView mListView;
    protected Context mContext;

    public BookShelfMoreDialog(Activity ctx) {
        this.mContext = ctx;
        // Inflated with a null parent, and the same layout id is also passed to initDialog.
        mListView = (ListView) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .linear_readermenu, null);
        initDialog(ctx, mListView, R.layout.linear_readermenu, true, false, true);
        WindowManager.LayoutParams localLayoutParams = mDialog.getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(localLayoutParams);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Sets or replaces the list's rows; it can be called at any time after construction.
     */
    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

}
