package com.qq.reader.view.linearmenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.reader.dialog2.menu.ActionMenu;

/**
 * Bottom list menu (the action sheet of {@link ActionMenu}) whose rows come from a
 * {@link MenuAdapter}. Subclasses add header views to mListView and then call initAdapter().
 * A tapped row reports its id and arguments to mMenuListener and closes the menu.
 */
public class LinearBaseMenu extends ActionMenu {
    protected Activity mContext;
    protected ListView mListView;
    protected MenuAdapter mAdapter;
    protected ActionMenuListener mMenuListener;
    protected boolean nightMode;

    public LinearBaseMenu(Activity context) {
        super(context);
        mContext = context;
        mListView = listView;
    }

    public void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new MenuAdapter(mContext);
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows have id -1.
                if (id >= 0) {
                    if (mMenuListener != null) {
                        mMenuListener.onMenuItemSelected((int) id, (Bundle) view.getTag());
                    }
                    cancel();
                }
            }
        });
    }

    @Override
    public void resetAdapter() {
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        } else {
            super.resetAdapter();
        }
    }

    @Override
    public void addItem(int id, String text, Bundle args) {
        if (mAdapter != null) {
            mAdapter.add(id, text, args);
        } else {
            super.addItem(id, text, args);
        }
    }

    @Override
    public void clearItems() {
        if (mAdapter != null) {
            mAdapter.clear();
        } else {
            super.clearItems();
        }
    }

    @Override
    public void setActionMenuListener(ActionMenuListener listener) {
        super.setActionMenuListener(listener);
        mMenuListener = listener;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
