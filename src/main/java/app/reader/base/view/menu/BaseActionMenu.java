/*
 * Connects the dialog2 action menu to an OnMenuItemClickListener by passing its method reference
 * as the action menu listener. A null listener clears it, and the listener's boolean result is
 * returned to the base menu.
 */
package app.reader.base.view.menu;

import android.app.Activity;
import android.os.Bundle;

/**
 * Action sheet whose picks go to an OnMenuItemClickListener.
 */
public class BaseActionMenu extends app.reader.dialog2.menu.ActionMenu {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int menuId, Bundle bundle);
    }

    public BaseActionMenu(Activity activity) {
        super(activity);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        setActionMenuListener(listener == null ? null : listener::onMenuItemClick);
    }
}
