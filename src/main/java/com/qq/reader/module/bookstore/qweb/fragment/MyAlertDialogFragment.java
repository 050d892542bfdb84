/*
 * A DialogFragment whose dialog content and cancel handling are delegated to a new
 * ReaderBaseFragment, chosen by a dialog type and bundle passed in the arguments. show() first
 * sets the base class's shown flags by reflection, then adds the fragment through its own
 * transaction.
 */
package com.qq.reader.module.bookstore.qweb.fragment;

import androidx.fragment.app.FragmentTransaction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qq.reader.activity.ReaderBaseFragment;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;

public class MyAlertDialogFragment extends DialogFragment {
    public void onCancel(DialogInterface dialogInterface) {
        new ReaderBaseFragment().onCancel(dialogInterface);
    }

    public Dialog onCreateDialog(Bundle bundle) {
        if (getActivity() != null) {
            // Arguments must have been set with the BUNDLE_DIALOG_TYPE int and
            // BUNDLE_DIALOG_BUNDLE bundle; if getArguments() returns null, this throws
            // NullPointerException.
            return new ReaderBaseFragment().createDialog(getArguments().getInt("BUNDLE_DIALOG_TYPE"), getArguments().getBundle("BUNDLE_DIALOG_BUNDLE"));
        }
        return null;
    }

    // Sets DialogFragment's private show flags through reflection, since show() adds the fragment itself.
    public final void resetShowState() {
        try {
            // If a field lookup fails, the catch only logs it, so flags set before the failure
            // stay changed.
            Field declaredField = DialogFragment.class.getDeclaredField("mDismissed");
            declaredField.setAccessible(true);
            declaredField.setBoolean(this, false);
            declaredField = DialogFragment.class.getDeclaredField("mShownByMe");
            declaredField.setAccessible(true);
            declaredField.setBoolean(this, true);
        } catch (Exception e) {
            Log.printErrStackTrace("MyAlertDialogFragment", e, null, null);
        }
    }

    public void show(FragmentManager fragmentManager, String tag) {
        resetShowState();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added without a container id, so the fragment has no view slot.
        transaction.add(this, tag);
        // commit() runs later, asynchronously.
        transaction.commit();
    }
}
