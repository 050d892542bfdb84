package com.qq.reader.view.linearmenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Plain linear menu (no header): items are added with addMenuItem and picks go to a
 * {@link LinearMenuListener.OnMenuItemClickListener}, which closes the menu itself.
 */
public class LinearMenu extends LinearBaseMenu {

    public LinearMenu(Activity context) {
        super(context);
        initAdapter();
    }

    public void addMenuItem(int id, String name, Bundle args) {
        addItem(id, name, args);
    }

    public void setMenuItemClickListener(final LinearMenuListener.OnMenuItemClickListener listener) {
        setActionMenuListener(listener == null ? null : (id, args) -> listener.onMenuItemClick(id));
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }

    public void showMenu() {
        show();
    }

    public void hideMenu() {
        dismiss();
    }
}
