/*
 * Provides a shared base for feedback screens: it sets up the action bar's up button and title
 * view, keeps the action bar title in step with setTitle, and owns at most one alert dialog and
 * one progress dialog. The two dialog helpers share the alertDialog field and refuse to show a new
 * dialog while the activity is finishing or the current one is still showing. Both dialogs are
 * dismissed in onDestroy before the base teardown runs.
 */
package com.huawei.phoneservice.feedback.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.phoneservice.faq.base.ui.AbstractBaseActivity;
import com.huawei.phoneservice.faq.base.util.FaqDialogUtil;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.photolibrary.internal.utils.ActionBarUtils;

public abstract class FeedBaseActivity extends AbstractBaseActivity {
    public AlertDialog alertDialog;
    public ProgressDialog progressDialog;

    @Override
    public void setTitle(CharSequence title) {
        // The title is applied to the activity and then mirrored into the action bar through
        // ActionBarUtils.
        super.setTitle(title);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            ActionBarUtils.setTitle(actionBar, title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Enables the up affordance and home button, and attaches the platform title view only
            // if it could be found.
            ActionBarUtils.setDisplayHomeAsUpEnabled(actionBar, true);
            ActionBarUtils.setHomeButtonEnabled(actionBar, true);
            TextView titleView = getTitleView();
            if (null != titleView){
                ActionBarUtils.setTitleView(actionBar, titleView);
            }
        }
    }

    /**
     * get title view of action bar
     *
     * @return title view of action bar ,or null if failed to get title view.
     */
    public TextView getTitleView() {
        int resId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTitle = (TextView) getWindow().findViewById(resId);
        return actionBarTitle;
    }


    /**
     * Dismiss the progress dialog.
     */
    public void dismissProgressDialog() {
        // Safe to call at any time: does nothing if no progress dialog was created or it is
        // already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismiss the alert dialog.
     */
    public void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Shows a single choice dialog.
     */
    public void showSingleChoiceDialog(final Activity activity, String title, String posetiveStr, CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        // No dialog is shown on a finishing activity, and an already visible alert dialog is left
        // in place instead of being replaced.
        if (isFinishing()) {
            return;
        }
        if (null != alertDialog && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(false)
                .setNegativeButton(posetiveStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setSingleChoiceItems(items, checkedItem, onClickListener)
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        FaqDialogUtil.showDialog(alertDialog);
    }

    /**
     * Shows a {@link android.app.Dialog} for showing the {@link View}.
     *
     * @param dialogView The view for dialog to use.
     */
    public void showDialog(View dialogView) {
        showViewDialog(dialogView, true);
    }

    /**
     * Shows a {@link android.app.Dialog} for showing the {@link View}.
     *
     * @param cancelable   whether the dialog can be canceled with the back key and by touching outside it.
     * @param dialogView   The view for dialog to use.
     */
    public void showViewDialog(View dialogView, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (null != alertDialog && alertDialog.isShowing()) {
            return;
        }
        // Drops the reference to any earlier, no longer visible dialog before building the new
        // one.
        alertDialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        alertDialog = builder.create();
        // The same flag controls both touch-outside and back-key cancellation.
        alertDialog.setCanceledOnTouchOutside(cancelable);
        alertDialog.setCancelable(cancelable);
        FaqDialogUtil.showDialog(alertDialog);
    }

    @Override
    public int tahitiResId() {
        // Supplies a dimension resource id to the base activity.
        return R.dimen.emui_dimens_max_start;
    }

    @Override
    public int ringResId() {
        return R.dimen.padding_m;
    }

    @Override
    public void onResume() {
        // Re-applies the current title on each resume, so a subclass setTitle override can refresh
        // it.
        setTitle(getTitle());
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before the base teardown so none stays attached to a destroyed
        // activity.
        dismissProgressDialog();
        dismissAlertDialog();
        super.onDestroy();
    }
}
