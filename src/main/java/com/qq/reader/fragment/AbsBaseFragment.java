/*
 * Base fragment that keeps a weak reference to its host activity, shows or hides itself through
 * fragment transactions, and opens numbered dialogs. showDialog wraps the type and an optional
 * bundle in a MyAlertDialogFragment and points it at this fragment as owner. When the framework
 * builds that dialog, it calls back the owner's createDialog with the stored type and bundle.
 * Cancelling the dialog goes back to the owner's onDialogCancelled.
 */
package com.qq.reader.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qq.reader.activity.ReaderBaseActivity;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class AbsBaseFragment extends Fragment {
   /**
    * Weak so the fragment does not keep a finished activity alive; it is null until onAttach runs.
    */
   public WeakReference<FragmentActivity> activityRef;

   /**
    * Returns null for every type here; subclasses build the dialog for each type they pass to
    * showDialog.
    */
   public Dialog createDialog(int dialogType, Bundle bundle) {
      if (this.getActivity() == null) {
      }
      return null;
   }

   public FragmentActivity getHostActivity() {
      // Returns null once the activity has been collected, and fails if called before onAttach.
      return this.activityRef.get();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      this.activityRef = new WeakReference<>((FragmentActivity)activity);
   }

   public void onDialogCancelled(DialogInterface dialog) {
   }

   /**
    * A dialog of this fragment was cancelled.
    */
   public void onCancel(DialogInterface dialog) {
      // Goes to the same hook that MyAlertDialogFragment calls, so both paths reach one handler.
      onDialogCancelled(dialog);
   }

   public void setFragmentVisible(boolean visible) {
      // a pager asks this of a fragment it has just created, before any manager holds it
      if (this.getFragmentManager() == null) {
         return;
      }
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      if (visible) {
         transaction.show(this);
      } else {
         transaction.hide(this);
      }

      // The commit runs later on the main thread, not during this call.
      transaction.commit();
   }

   public void showDialog(int dialogType) {
      this.showDialog(dialogType, null);
   }

   public void showDialog(int dialogType, Bundle bundle) {
      // The host must be a ReaderBaseActivity, because this cast sits outside the try below.
      FragmentActivity activity = (ReaderBaseActivity)this.getActivity();
      if (activity == null) {
         return;
      }

      try {
         AbsBaseFragment.MyAlertDialogFragment dialogFragment = new AbsBaseFragment.MyAlertDialogFragment(dialogType, bundle);
         // Held only in a field, not in the arguments, so a dialog re-created by the framework has
         // no owner.
         dialogFragment.owner = this;
         dialogFragment.show(activity.getSupportFragmentManager(), "dialog");
      } catch (Exception e) {
         // Any failure while showing is logged and the dialog is dropped; the caller is not told.
         Log.printErrStackTrace("BaseFragment", e, null, null);
         Log.e("ReaderBaseActivity", e.getMessage());
         return;
      }

   }

   public static class MyAlertDialogFragment extends DialogFragment {
      private AbsBaseFragment owner;

      /**
       * Used when the framework re-creates the dialog; such an instance has no owner and closes
       * itself in onCreateDialog.
       */
      public MyAlertDialogFragment() {
      }

      public MyAlertDialogFragment(int dialogType, Bundle bundle) {
         Bundle arguments = new Bundle();
         // The keys are read back in onCreateDialog; the bundle key is absent when no bundle was
         // given.
         arguments.putInt("BUNDLE_DIALOG_TYPE", dialogType);
         if (bundle != null) {
            arguments.putBundle("BUNDLE_DIALOG_BUNDLE", bundle);
         }

         this.setArguments(arguments);
      }

      // Marks the dialog as shown through reflection, since show() commits the transaction itself.
      public final void restoreShownState() {
         // If either field lookup fails, the error is logged and show still adds the dialog.
         try {
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.setBoolean(this, false);
            field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.setBoolean(this, true);
         } catch (Exception e) {
            Log.printErrStackTrace("MyAlertDialogFragment", e, null, null);
         }

      }

      @Override
      public void onCancel(DialogInterface dialog) {
         // Cancellation is forwarded to the owning fragment so subclasses can react.
         if (this.owner != null) {
            this.owner.onDialogCancelled(dialog);
         }
      }

      @Override
      public Dialog onCreateDialog(Bundle bundle) {
         if (this.getActivity() != null && this.owner != null) {
            int dialogType = this.getArguments().getInt("BUNDLE_DIALOG_TYPE");
            // Replaces the saved-state bundle with the caller's bundle, which is null when none
            // was passed.
            bundle = this.getArguments().getBundle("BUNDLE_DIALOG_BUNDLE");
            return this.owner.createDialog(dialogType, bundle);
         } else {
            // Re-created by the framework (rotation, restore) without the fragment that showed
            // it: nothing to show, so it goes away instead of failing on a missing dialog.
            this.setShowsDialog(false);
            this.dismissAllowingStateLoss();
            return null;
         }
      }

      @Override
      public void show(FragmentManager manager, String tag) {
         // Sets the shown state first, since the transaction below bypasses DialogFragment's own
         // show.
         this.restoreShownState();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.add(this, tag);
         // Allows showing after the activity saved its state, without throwing, at the cost that
         // the dialog may not come back after a restore.
         transaction.commitAllowingStateLoss();
      }
   }
}
