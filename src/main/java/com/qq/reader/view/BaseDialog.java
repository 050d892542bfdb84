/*
 * Builds and drives one ReaderDialog for a subclass. createDialog makes the dialog with a light,
 * no-action-bar dialog theme, sets the given view or inflates layoutId, and attaches a
 * NightModeUtil. applyWindow then sets the background, gravity, width, animation, dimming and
 * cancel-on-outside-touch. An initDialog overload must run before show, which does nothing without
 * a dialog or while the activity is finishing.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.reader.dialog2.InputListener;

import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.NightModeUtil;

/**
 * Base of the app's custom dialogs. A subclass builds its window once with one of the initDialog
 * overloads (layout, placement, dimming, touch-outside) and then looks its views up in mDialog.
 * <p>
 * Placement: with {@code center} the window is centred and {@link #typeCenterAction} may adjust
 * it; otherwise type 0 puts it at the bottom over the full width and any other type is used as
 * the window gravity.
 */
public class BaseDialog {

    /**
     * Null until createDialog runs; the helpers below check for that, but applyWindow needs it
     * set.
     */
    public ReaderDialog mDialog;

    public Activity mActivity;

    public NightModeUtil nightModeUtil;

    /**
     * The dialog window; forwards keys and touches to its listener and its owner.
     */
    public static class ReaderDialog extends Dialog {

        public InputListener inputListener;

        public BaseDialog owner;

        public ReaderDialog(Context context) {
            super(context);
        }

        public ReaderDialog(Context context, int theme) {
            super(context, theme);
        }

        public void setInputListener(InputListener listener) {
            inputListener = listener;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Order: the input listener first, then the owner's keyHandle if the owner implements
            // DialogTouchListener; a true from either consumes the key before the default
            // handling.
            if (inputListener != null && inputListener.handleKey(keyCode, event)) {
                return true;
            }
            if (owner instanceof DialogTouchListener
                    && ((DialogTouchListener) owner).keyHandle(keyCode, event)) {
                return true;
            }
            // The owner is only told about the key here; the default dialog handling still runs
            // afterwards.
            if (owner != null) {
                owner.onKeyDown(keyCode, event);
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Touches are only observed: neither listener can consume them, and every event
            // reaches the normal dispatch.
            if (inputListener != null) {
                inputListener.handleTouch(ev);
            }
            if (owner instanceof DialogTouchListener) {
                ((DialogTouchListener) owner).touchHandle(ev);
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Reader panels: {@code bottom} puts the panel at the bottom over the full width, centred
     * otherwise.
     */
    public void initDialog(Activity activity, View view, int layoutId, boolean bottom,
                           boolean dimBehind, boolean cancelOnTouchOutside) {
        createDialog(activity, view, layoutId);
        // Centred panels pass Gravity.CENTER as the type with center false, so applyWindow takes
        // its gravity branch, and typeCenterAction is not called.
        applyWindow(bottom ? 0 : Gravity.CENTER, false, dimBehind, cancelOnTouchOutside, false, 0);
    }

    public void initDialog(Activity activity, View view, int layoutId, int type, boolean center) {
        initDialog(activity, view, layoutId, type, center, true);
    }

    public void initDialog(Activity activity, View view, int layoutId, int type, boolean center,
                           boolean cancelOnTouchOutside) {
        createDialog(activity, view, layoutId);
        // These overloads always dim behind the window, and typeCenterAction runs only for centred
        // windows.
        applyWindow(type, center, true, cancelOnTouchOutside, center, 0);
    }

    /**
     * {@code adjust} calls typeCenterAction also when the window is not centred.
     */
    public void initDialog(Activity activity, View view, int layoutId, int type, boolean center,
                           boolean cancelOnTouchOutside, boolean adjust) {
        createDialog(activity, view, layoutId);
        // Example: type Gravity.TOP with center false and adjust true places the window at the top
        // and still lets typeCenterAction change its parameters.
        applyWindow(type, center, true, cancelOnTouchOutside, center || adjust, 0);
    }

    public void initDialog(Activity activity, View view, int layoutId, int type, boolean center,
                           boolean cancelOnTouchOutside, int animationRes) {
        createDialog(activity, view, layoutId);
        applyWindow(type, center, true, cancelOnTouchOutside, center, animationRes);
    }

    public void createDialog(Activity activity, View view, int layoutId) {
        mActivity = activity;
        // Each call replaces mDialog and nightModeUtil with new ones.
        mDialog = new ReaderDialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        mDialog.owner = this;
        if (view == null) {
            // A supplied view takes priority; layoutId is used only when view is null.
            view = LayoutInflater.from(activity).inflate(layoutId, null);
        }
        mDialog.setContentView(view);
        nightModeUtil = new NightModeUtil(mDialog);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The night mask is removed before the subclass's onDismiss runs.
                if (nightModeUtil != null) {
                    nightModeUtil.removeMask();
                }
                BaseDialog.this.onDismiss();
            }
        });
    }

    public void applyWindow(int type, boolean center, boolean dimBehind, boolean cancelOnTouchOutside,
                            boolean adjust, int animationRes) {
        Window window = mDialog.getWindow();
        // Replaces the theme's dialog background, so only the content view's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (center) {
            params.gravity = Gravity.CENTER;
        } else if (type == 0) {
            params.gravity = Gravity.BOTTOM;
            // Type 0 also stretches the window to full width; the other branches keep the theme's
            // width.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = type;
        }
        if (animationRes != 0) {
            params.windowAnimations = animationRes;
        }
        // typeCenterAction receives the parameters after gravity and animation are set and before
        // they are applied, so its changes win.
        if (adjust) {
            typeCenterAction(params);
        }
        window.setAttributes(params);
        if (dimBehind) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Adjusts the window parameters of a centred dialog.
     */
    public void typeCenterAction(WindowManager.LayoutParams params) {
    }

    /**
     * Called after the dialog was dismissed.
     */
    public void onDismiss() {
    }

    /**
     * Called for keys the dialog window receives.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    public void show() {
        if (mDialog == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mDialog.show();
        // The mask shows only after the dialog is shown and only in night mode; the dismiss
        // listener removes it again.
        if (nightModeUtil != null && NearDarkModeUtils.isNightMode(mActivity)) {
            nightModeUtil.showMask();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void cancel() {
        if (mDialog != null) {
            // A cancel ends in dismissal on the platform dialog, so the dismiss listener and
            // onDismiss run as well.
            mDialog.cancel();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public View findViewById(int id) {
        return mDialog == null ? null : mDialog.findViewById(id);
    }

    public Context getContext() {
        // Returns the activity passed to createDialog, which is null before that call.
        return mActivity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public NightModeUtil getNightModeUtil() {
        return nightModeUtil;
    }
}
