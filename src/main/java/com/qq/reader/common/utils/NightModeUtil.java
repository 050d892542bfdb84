package com.qq.reader.common.utils;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Dims a dialog in night mode by laying a translucent dark view over its content (or over one
 * view of it, chosen with {@link #setViewId(int)}). Also tells which system's night mode the app
 * follows.
 */
public class NightModeUtil {
    /** Black at about 40 percent. */
    public static final int MASK_COLOR = 0x66000000;

    private final Dialog dialog;
    private int viewId = View.NO_ID;
    private View mask;

    public NightModeUtil(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Whether this is a HeyTap (OPPO / OnePlus / realme) system or build.
     */
    public static boolean isHeytap() {
        if (FlavorUtils.isOPPO()) {
            return true;
        }
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme");
    }

    /**
     * Masks only the view with this id inside the dialog instead of the whole content.
     */
    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    private ViewGroup target() {
        if (dialog == null || dialog.getWindow() == null) {
            return null;
        }
        View root = dialog.getWindow().getDecorView();
        View view = viewId != View.NO_ID ? root.findViewById(viewId) : root.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    public void showMask() {
        ViewGroup parent = target();
        if (parent == null || (mask != null && mask.getParent() == parent)) {
            return;
        }
        removeMask();
        mask = new View(parent.getContext());
        mask.setBackgroundColor(MASK_COLOR);
        mask.setClickable(false);
        parent.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeMask() {
        if (mask != null && mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }
}
