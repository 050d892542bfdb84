package app.reader.dialog2.tip;

import android.app.Activity;

import app.reader.dialog2.GuideDialog;
import app.reader.dialog2.GuideHost;

import com.qq.reader.baseui.R;

/**
 * A small guide bubble shown once at a fixed place of a screen (location, see TipFactory). It is
 * a guide dialog with the tip layout; styleId, when not 0, is the window animation.
 */
public class TipView extends GuideDialog {
    public final int location;

    public TipView(Activity activity, int location) {
        this(activity, location, 0);
    }

    public TipView(Activity activity, int location, int styleId) {
        super(activity, R.layout.tip_view_layout, true, styleId);
        this.location = location;
    }

    public int getLocation() {
        return location;
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
    }

    /**
     * Background drawable of the bubble (its arrow side).
     */
    public void setTipBackground(int drawableRes) {
        if (rootView != null) {
            rootView.setBackgroundResource(drawableRes);
        }
    }

    /**
     * Distance from the bottom edge (the y offset of a bottom-anchored tip).
     */
    public void setMarginBottom(int marginBottom) {
        setOffsetY(marginBottom);
    }

    /**
     * Light text on a dark bubble, without shadow.
     */
    public void applyDarkStyle() {
        setShadowEnabled(false);
        if (titleView != null) {
            titleView.setTextColor(android.graphics.Color.WHITE);
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(android.graphics.Color.WHITE);
        }
    }

    /**
     * Told when the tip (of its location) shows and goes away.
     */
    public interface TipListener {
        void onShow(int type);

        void onDismiss(int type);
    }

    public GuideHost guideHost;

    public void setTipListener(final TipListener listener) {
        if (listener == null) {
            showListener = null;
            dismissListener = null;
            return;
        }
        showListener = () -> listener.onShow(location);
        dismissListener = dialog -> listener.onDismiss(location);
    }

    /**
     * The screen the tip points into (for highlight areas).
     */
    public void setGuideHost(GuideHost host) {
        this.guideHost = host;
    }
}
