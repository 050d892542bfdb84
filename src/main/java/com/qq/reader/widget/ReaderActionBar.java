/*
 * Implements IActionBar on top of ActionBarHelper's platform action bar. Display changes go
 * through setDisplayOptions with a value and a mask. A selected menu item first goes to the one
 * stored click listener and falls back to the helper's own handling. Items come back wrapped in
 * MenuItemAdapter.
 */
package com.qq.reader.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import app.statistics.ActionBarHelper;

/**
 * {@link IActionBar} over the window's platform action bar.
 */
public class ReaderActionBar extends ActionBarHelper implements IActionBar {

    /**
     * The four listener setters all write this one field, so the last one called wins.
     */
    public OnMenuItemClickListener menuItemClickListener;

    public ReaderActionBar(Activity activity) {
        super(activity);
    }

    @Override
    public IMenuItem findItem(int resId) {
        // Returns null when the helper has no menu yet and resId is not among its items.
        if (menu == null && !items.containsKey(resId)) {
            return null;
        }
        ActionItem item = super.findItem(resId);
        // A new wrapper is made on each call, so two lookups of the same item give different
        // objects.
        return item == null ? null : new MenuItemAdapter(item);
    }

    @Override
    public void hide() {
        hideActionBar();
    }

    @Override
    public void hideTitle() {
        // Clears only the title flag and leaves the other display options as they are.
        setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Override
    public void refresh() {
        // Asks the activity to rebuild its options menu.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void refreshStyle() {
        if (actionBar != null) {
            // Sets both the title and home-as-up flags under the same mask, turning them on.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP,
                    ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP);
        }
        // Always rebuilds the menu, even when there is no action bar.
        refresh();
    }

    /**
     * OPPO style: title without logo or home icon.
     */
    @Override
    public void applyOppoStyle() {
        // The mask covers title, home and logo while only title is set, so home and logo are
        // turned off.
        setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE,
                ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
        // a tap on the end icon (action_top_right, drawn by setEndIcon) comes as its menu item
        setOnClickListener(item -> listener.onMenuItemClick(menu == null ? null : menu.findItem(item.getItemId())));
    }

    @Override
    public void setMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setOnOptionsItemSelectedListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setOnOptionsMenuClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The listener gets the item first; when it returns false or is not set, the helper's
        // onMenuItemSelected decides.
        if (menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item)) {
            return true;
        }
        return onMenuItemSelected(item);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Takes the same path as onOptionsItemSelected.
        return onOptionsItemSelected(item);
    }

    /**
     * IMenuItem view of an ActionItem.
     */
    public static class MenuItemAdapter implements IMenuItem {
        /**
         * Every IMenuItem call is passed straight to this item.
         */
        public final ActionItem item;

        public MenuItemAdapter(ActionItem item) {
            this.item = item;
        }

        @Override
        public int getViewId() {
            return item.getViewId();
        }

        @Override
        public int getItemId() {
            return item.getItemId();
        }

        @Override
        public String getTitle() {
            return item.getTitle();
        }

        @Override
        public void setEnabled(boolean enabled) {
            item.setEnabled(enabled);
        }

        @Override
        public void setIcon(int id) {
            item.setIcon(id);
        }

        @Override
        public void setIcon(Drawable drawable) {
            item.setIcon(drawable);
        }

        @Override
        public void setTitle(String title) {
            item.setTitle(title);
        }

        @Override
        public void setTitle(int resId) {
            item.setTitle(resId);
        }

        @Override
        public void setTextColor(int color) {
            item.setTextColor(color);
        }

        @Override
        public void setVisible(boolean b) {
            item.setVisible(b);
        }
    }
}
