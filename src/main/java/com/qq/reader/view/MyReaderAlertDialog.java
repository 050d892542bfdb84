/*
 * Wraps a platform AlertDialog behind the AppDialog interface, with a nested Builder that collects
 * a title and message on an AlertDialog.Builder and hands the built dialog to the wrapper. Almost
 * every interface method forwards straight to the wrapped dialog after a null check that throws a
 * RuntimeException, so the wrapper is unusable until it holds a non-null dialog. Two calls do more
 * than forward: setView(View) rewrites the view's padding per EMUI version, and show() recolors
 * the positive and negative buttons once the dialog is up.
 */
package com.qq.reader.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.reader.dialog2.AppDialog;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.Utils;

public class MyReaderAlertDialog implements AppDialog {
    /**
     * Public and mutable; every forwarding method reads it at call time, so assigning null later
     * makes each of them throw.
     */
    public AlertDialog dialog;

    /**
     * Accepts null without complaint; the failure surfaces only on the first forwarded call.
     */
    public MyReaderAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Dialog getDialog() {
        // Same guard as every other AppDialog method here: a null wrapped dialog fails immediately
        // with a RuntimeException rather than somewhere inside the platform call.
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        return dialog;
    }

    /**
     * Both buttons get the same color resource, read from the application-wide resources rather
     * than the dialog's context. Does nothing when the dialog is null, and skips any absent
     * button, so a dialog built with no negative button has only its positive one recolored.
     */
    public final void applyButtonColors() {
        if (dialog != null) {
            // AlertDialog returns null here until the dialog has been created, which is why show()
            // calls this only after showing.
            Button p = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (p != null) {
                p.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_C201));
            }

            Button n = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (n != null) {
                n.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_C201));
            }
        }
    }

    @Override
    public void cancel() {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.dismiss();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        return dialog.findViewById(id);
    }

    @Override
    public TextView getButton(int whichButton) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        // Returns the platform Button typed as TextView, as the interface declares; null for a
        // button the dialog never had.
        return dialog.getButton(whichButton);
    }

    @Override
    public Window getWindow() {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        return dialog.getWindow();
    }

    @Override
    public boolean isShowing() {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        return dialog.isShowing();
    }

    @Override
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        // A button added here after show() keeps its default color, since applyButtonColors runs
        // only inside show().
        dialog.setButton(whichButton, text, listener);
    }

    @Override
    public void setCancelable(boolean flag) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setMessage(CharSequence message) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setMessage(message);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setOnCancelListener(onCancelListener);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setOnDismissListener(onDismissListener);
    }

    @Override
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setOnKeyListener(onKeyListener);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.setTitle(titleId);
    }

    @Override
    public void setView(View view) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        // content padding depends on the EMUI version
        if (Utils.isEmui50()){
            // EMUI 5.0 gets 16dp on left, top and right and no bottom padding; this check runs
            // first.
            view.setPadding(CommonUtility.dip2px(16), CommonUtility.dip2px(16), CommonUtility.dip2px(16), 0);
        }else if(!Utils.isEmui30()){
            // Any system that is neither EMUI 5.0 nor EMUI 3.0 gets 15dp on the sides only, while
            // on EMUI 3.0 the view keeps the padding it already had. Either branch replaces the
            // view's existing padding on all four edges.
            view.setPadding(CommonUtility.dip2px(15), 0, CommonUtility.dip2px(15), 0);
        }
        dialog.setView(view);
    }

    @Override
    public void setView(View view, int viewSpaceLeft, int viewSpaceTop, int viewSpaceRight, int viewSpaceBottom) {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        // Unlike the one-argument form, no padding adjustment is made; the caller's spacing goes
        // to the dialog unchanged.
        dialog.setView(view, viewSpaceLeft, viewSpaceTop, viewSpaceRight, viewSpaceBottom);
    }

    @Override
    public void show() {
        if (dialog == null)
            throw new RuntimeException("Dialog no create !!! ");
        dialog.show();
        // Must follow show(): before it the buttons do not exist yet and applyButtonColors would
        // find nothing to recolor.
        applyButtonColors();
    }

    /**
     * Only title and message are exposed; anything else must be set on the public builder field
     * directly or on the wrapper after create().
     */
    public static class Builder implements AppDialog.DialogTag {

        public AlertDialog.Builder builder;


        public Builder(Context context, int theme) {
            builder = new AlertDialog.Builder(context, theme);
        }

        public Builder(Context context){
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title){
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message){
            builder.setMessage(message);
            return this;
        }

        public MyReaderAlertDialog create(){
            // Each call builds a new AlertDialog from the builder's current settings and wraps it;
            // nothing is shown yet.
            return new MyReaderAlertDialog(builder.create());
        }
    }

}
