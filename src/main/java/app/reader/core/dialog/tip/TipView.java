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

    public void setTipGravity(int gravity) {
        setGravity(gravity);
    }

    public void setVerticalMargin(int margin) {
        setOffsetY(margin);
    }

    public void setHorizontalMargin(int margin) {
        setOffsetX(margin);
    }

    /** Day style keeps the default bubble; night style switches to the dark one. */
    public void setDayStyle(boolean day) {
        if (!day) {
            applyDarkStyle();
        }
    }

    public void showTip() {
        show();
    }

    public void dismissTip() {
        dismiss();
    }

    public boolean isTipShowing() {
        return isShowing();
    }
}
