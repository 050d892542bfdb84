package app.reader.core.dialog.tip;

import android.app.Activity;

/**
 * Same tip as app.reader.dialog2.tip.TipView.
 */
public class TipView extends app.reader.dialog2.tip.TipView {
    public TipView(Activity activity, int location) {
        super(activity, location);
    }

    public TipView(Activity activity, int location, int styleId) {
        super(activity, location, styleId);
    }
}
