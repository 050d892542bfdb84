package com.qq.reader.widget;

import android.view.MenuItem;

import app.statistics.ActionBarController;

/**
 * The reader's action bar: {@link ActionBarController} plus show/hide, style refresh and a menu
 * item listener.
 */
public interface IActionBar extends ActionBarController {

    interface IMenuItem extends ActionBarController.ActionItem {
    }

    interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    @Override
    IMenuItem findItem(int resId);

    void hide();

    void hideTitle();

    void refresh();

    void refreshStyle();

    void applyOppoStyle();

    void setDisplayHomeAsUpEnabled(boolean enabled);

    void setOnMenuItemClickListener(OnMenuItemClickListener listener);

    void setMenuItemClickListener(OnMenuItemClickListener listener);

    void setOnOptionsItemSelectedListener(OnMenuItemClickListener listener);

    void setOnOptionsMenuClickListener(OnMenuItemClickListener listener);

    /**
     * Passes a selected menu item to the listener; false when no listener handled it.
     */
    boolean onOptionsItemSelected(MenuItem item);

    boolean handleMenuItem(MenuItem item);
}
