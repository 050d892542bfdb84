/*
 * Removes the night-mode mask when a dialog is dismissed; subclasses supply the NightModeUtil, and
 * a null one makes dismissal do nothing.
 */
package app.reader.dialog2;

import android.content.DialogInterface;

import com.qq.reader.common.utils.NightModeUtil;

public abstract class NightModeDismissListener implements DialogInterface.OnDismissListener {

    public abstract NightModeUtil getNightModeUtil();

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        NightModeUtil nightModeUtil = getNightModeUtil();
        if (nightModeUtil != null) {
            nightModeUtil.removeMask();
        }
    }
}
