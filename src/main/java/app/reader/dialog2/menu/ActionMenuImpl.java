package app.reader.dialog2.menu;

import android.app.Activity;

/**
 * Plain action sheet without header.
 */
public class ActionMenuImpl extends ActionMenu {
    public ActionMenuImpl(Activity activity) {
        super(activity);
    }
}
