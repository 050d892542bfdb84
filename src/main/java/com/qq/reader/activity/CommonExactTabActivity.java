/*
 * Shows a titled tab page whose title, selected tab and tab list come from the launching intent's
 * extras. When the extras carry a positive reward count, it queues a network task to claim a
 * new-user benefit. A success response (code 0) records the reward status and shows dialog 900,
 * which createDialog fills from newUserRewardNum and newUserRewardIntro. The options menu adds a
 * top-right action that opens another page, and onPrepareOptionsMenu relabels or hides that action
 * depending on the build flavor.
 */
package com.qq.reader.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.statistics.ActionBarController.ActionItem;
import app.statistics.ActionBarController.ItemClickListener;
import app.reader.dialog2.AppDialog;
import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/common/exacttab")
public class CommonExactTabActivity extends BaseWebTabActivity {
    /**
     * Refreshed from the action bar each time onPrepareOptionsMenu runs with a non-null menu, and
     * stays null if the item is not found.
     */
    public ActionItem actionTopRightItem;

    /**
     * Stays -1 only until setupContent reads the extras; after that it is 0 when the key is
     * absent, because Bundle.getInt defaults to 0.
     */
    public int newUserRewardIntro = -1;

    public int newUserRewardNum = -1;

    @Override
    public void setupContent(Bundle bundle) {
        // A failure while reading the extras, such as getExtras() returning null, is only logged,
        // and any fields already assigned keep their new values.
        try {
            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
            mSelectTabPos = extras.getInt("mSelectTabPos");
            tabInfos = (ArrayList) extras.getSerializable("tablist");
            tabStrip.setTextSize(15);

            newUserRewardNum = extras.getInt("NEW_USER_REWARD_NUM");
            newUserRewardIntro = extras.getInt("NEW_USER_REWARD_INTRO");
            // Because a missing key reads as 0, the claim request is sent only when the caller
            // passed a count of 1 or more.
            if (newUserRewardNum > 0) {
                obtainNewUserReward();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("CommonExactTabActivity", e, null, null);
        }
    }

    @Override
    public Dialog createDialog(int id, Bundle args) {
        ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(this).setTitle(R.string.pay_edu_dialog_title);
        final AppDialog dialog = builder.create();
        // Only id 900 gets the inflated content and a button; any other id yields a dialog with
        // just the title.
        if (id == 900) {
            View contentView = LayoutInflater.from(this).inflate(2131493852, null);
            dialog.setView(contentView);
            ((TextView) contentView.findViewById(R.id.pay_edu_coupons_message)).setText(String.format(getString(R.string.pay_edu_dialog_message), new Object[]{Integer.valueOf(this.newUserRewardNum)}));
            ((TextView) contentView.findViewById(R.id.pay_edu_coupons_num)).setText(String.format(getString(R.string.pay_edu_dialog_coupons_num), new Object[]{Integer.valueOf(this.newUserRewardNum)}));
            ((TextView) contentView.findViewById(R.id.pay_edu_coupons_intro)).setText(String.format(getString(R.string.pay_edu_dialog_coupons_intro), new Object[]{Integer.valueOf(this.newUserRewardIntro)}));
            dialog.setButton(-1, getResources().getString(2131689989), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        // Unwraps the AppDialog into the platform Dialog that the dialog framework expects.
        return dialog.getDialog();
    }

    public final void obtainNewUserReward() {
        ReaderProtocolJSONTask obtainNewUserBenefitTask = new ObtainNewUserBenefitTask();
        obtainNewUserBenefitTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // The toast is posted through runOnUiThread, so it appears on the main thread
                // whichever thread reports the error.
                CommonExactTabActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String errorMsg = CommonUtility.getStringById(R.string.app_limit_two_level_error);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast_Short(CommonExactTabActivity.this, errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonString, long dataSize) {
                try {
                    JSONObject json = new JSONObject(jsonString);
                    // optInt returns 0 when "code" is missing, so a body without a code field is
                    // treated as success here.
                    if (json.optInt("code") == 0) {
                        // The status is stored before the dialog is requested, so it is recorded
                        // even if the dialog never shows.
                        CommonUtility.setNewUserRewardStatus(true);
                        CommonExactTabActivity.this.showFragmentDialog(900, null);
                        return;
                    }
                    String msg = json.optString("msg");
                } catch (JSONException e) {
                    // Unparseable responses are only logged, and the user sees no message.
                    Log.printErrStackTrace(e, null, null);
                }
            }
        });
        // The request is handed to the shared ReaderTaskHandler instance, and its listener runs
        // later, after setupContent has returned.
        ReaderTaskHandler.getInstance().addTask(obtainNewUserBenefitTask, 100L);
    }

    @Override
    public String getTitleText() {
        return this.title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getReaderActionBar().inflateMenu(R.menu.commit_comment_options_actions, menu);
        getReaderActionBar().setOnClickListener(new ItemClickListener() {
            @Override
            public boolean onClick(ActionItem item) {
                // Only the top-right item reacts here, and any other action bar item is ignored by
                // this listener.
                if (item.getItemId() == R.id.action_top_right) {
                    JumpHelper.openTopRightPage(CommonExactTabActivity.this);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The custom action bar gets the first chance to handle the item; only unhandled items
        // fall through to the superclass.
        if (getReaderActionBar().onMenuItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            this.actionTopRightItem = getReaderActionBar().findItem(R.id.action_top_right);
            if (this.actionTopRightItem != null) {
                // On the first flavor, the action becomes a visible text label, but only when the
                // title equals a specific resource string; on the second flavor it is hidden and
                // cleared; other flavors keep the item as inflated.
                if (FlavorUtils.isOPPO() && this.title != null && this.title.equals(CommonUtility.getStringById(2131690259))) {
                    this.actionTopRightItem.setVisible(true);
                    this.actionTopRightItem.setIcon(null);
                    this.actionTopRightItem.setTitle(CommonUtility.getStringById(2131691969));
                } else if (FlavorUtils.isHuaWei()) {
                    this.actionTopRightItem.setVisible(false);
                    this.actionTopRightItem.setTitle("");
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showAuthorityDialog() {
        // On any other flavor this override does nothing, so no authority dialog is shown.
        if (FlavorUtils.isOPPO()) {
            AuthorityUtils.getInstance().showAuthorityDialog(this, AuthorityUtils.PERMISSIONS_QQREADER_ALL);
        }
    }
}
