/*
 * Reward dialog that spends coins rather than tickets. selectTicketCount maps the four buttons to
 * 100, 588, 1888 and 10000 coins, and canSubmit compares balance with that amount. refreshBalance
 * reads the coin balance, relabels the last button and the confirm button, and adds a not-enough
 * note when the amount exceeds the balance. handleVoteResult stores the reply's commentId and
 * resMsg for showRewardSuccess, then deducts the amount and closes on success. On code 1 it calls
 * handleInsufficientTickets, which starts a charge flow whose success callback calls
 * submitVoteAfterCharge.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;

import app.login.service.LoginHelper;
import app.pay.service.ChargeCallback;
import app.pay.service.PayServiceHelper;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteRewardDialog extends VoteAbstractDialog {

    /**
     * Set to bid in the constructor and passed on to RewardSuccessDialog.
     */
    public long targetId;

    /**
     * Filled from a successful reply before showRewardSuccess runs; optString gives an empty
     * string when the key is missing.
     */
    public String commentId = null;

    public String resMsg = null;

    public VoteRewardDialog(Activity activity, long bid, int type, String title, boolean isDummy) {
        super(activity, bid, type, title, isDummy);
        this.targetId = bid;
        this.voteType = 0;
    }

    /**
     * Clicks the first button without a balance check of its own; the balance test lives in
     * canSubmit.
     */
    @Override
    public void submitVote() {
        // 点击事件
        buttonOne.performClick();
    }

    @Override
    public boolean canSubmit() {
        // For example, balance 600 allows 588 but not 1888.
        return balance >= selectedCount;
    }

    @Override
    public void setupButtons() {
        CharSequence title = BaseApplication.Companion.getINSTANCE().getResources().getText(R.string.vote_reward_ticket);
        setButton(DialogInterface.BUTTON_POSITIVE, title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog();
            }
        });
        setTitle(R.string.vote_reward_ticket);
        buttonOne.setText(R.string.votereward_100_coins);
        buttonTwo.setText(R.string.votereward_588_coins);
        buttonThree.setText(R.string.votereward_1888_coins);
        buttonAll.setText(formatRewardLabelWithMonthTicket(activity.getApplicationContext().getString(R.string.votereward_10000_coins),
                activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1230 is handled here: it ends the loading state and reports the message as
        // consumed, while any other message returns false so it is left to other handlers.
        if (msg.what != 1230) {
            return false;
        }
        setLoading(false);
        return true;
    }


    @Override
    public void handleInsufficientTickets() {
        // Nothing happens when the user is not logged in.
        if (LoginHelper.isLoggedIn(activity)) {
            ChargeCallback callback = new ChargeCallback() {

                @Override
                public void doOnChargeSuccess() {
                    submitVoteAfterCharge();
                }

                @Override
                public void doOnChargeFailed() {
                }

                @Override
                public void doOnChargeCancel() {

                }
            };
            ((ReaderBaseActivity) activity).setChargeNextTask(callback);
            PayServiceHelper.initialize(activity);
            PayServiceHelper
                    .charge(activity, "", 0, 0);
        }
    }

    @Override
    public void refreshBalance() {
        balance = user.getBalance();
        // Every branch below 10000 sets the plain label; only a balance of 10000 or more uses
        // formatRewardLabelWithMonthTicket.
        if (balance < 100) {
            buttonAll.setText(formatRewardLabel(activity.getApplicationContext().getString(R.string.votereward_10000_coins),
                    activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
        } else if (balance < 588) {
            buttonAll.setText(formatRewardLabel(activity.getApplicationContext().getString(R.string.votereward_10000_coins),
                    activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
        } else if (balance < 1888) {
            buttonAll.setText(formatRewardLabel(activity.getApplicationContext().getString(R.string.votereward_10000_coins),
                    activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
        } else if (balance < 10000) {
            buttonAll.setText(formatRewardLabel(activity.getApplicationContext().getString(R.string.votereward_10000_coins),
                    activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
        } else {
            buttonAll.setText(formatRewardLabelWithMonthTicket(activity.getApplicationContext().getString(R.string.votereward_10000_coins),
                    activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
        }

        // State 4 is passed whatever the balance; affordability is shown only through the texts
        // below.
        setVoteState(4, "VOTE_TYPE_REWARD");
        String positiveString;
        // The result depends on selectedCount from the most recent selectTicketCount call.
        if (!canSubmit()) {
            balanceView.setText(activity.getApplicationContext().getString(R.string.votereward_balance) + balance + BaseApplication.Companion.getINSTANCE().getString(R.string.readerpage_reward_not_enough));
            positiveString = BaseApplication.Companion.getINSTANCE().getResources().getText(
                    R.string.vote_reward_ticket_not_enugh).toString();
        } else {
            balanceView.setText(activity.getApplicationContext().getString(R.string.votereward_balance) + balance);
            positiveString = BaseApplication.Companion.getINSTANCE().getResources().getText(R.string.vote_reward_ticket)
                    .toString();
        }
        // confirmButton may be null, so its label is set only when it exists.
        if (confirmButton != null) {
            confirmButton.setText(positiveString);
        }
    }

    public final void showRewardSuccess() {
        handler.post(new Runnable() {
            public void run() {
                // Checked when the runnable runs, so no success dialog opens for an activity that
                // is closing.
                if (activity.isFinishing())
                    return;
                RewardSuccessDialog rewardDlg = new RewardSuccessDialog(
                        activity, commentId, targetId, resMsg);
                rewardDlg.show();
            }
        });
    }

    @Override
    public void selectTicketCount(int id) {
        if (id == R.id.button_one) {
            selectedCount = 100; // 100金币
        } else if (id == R.id.button_two) {
            selectedCount = 588; // 588金币
        } else if (id == R.id.button_three) {
            selectedCount = 1888; // 1888金币
        } else if (id == R.id.button_all) {
            selectedCount = 10000; // 所有
        }
        this.voteType = 0;
    }

    @Override
    public void handleVoteResult(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            int code = obj.optInt("code");
            if (code == 0) {
                // Read before showRewardSuccess because its posted runnable reads these fields
                // when it runs.
                commentId = obj.optString("commentId");
                resMsg = obj.optString("resMsg");
                showRewardSuccess();
                // For example, balance 600 minus 588 leaves 12 locally.
                user.setBalance(balance - selectedCount);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cancel();
                    }
                });
            } else if (code == 1) {
                // Code 1 starts recharging instead of closing, so the dialog stays open for the
                // retry after a successful charge.
                handleInsufficientTickets();
            } else {
                // Other codes leave the dialog open after the message.
                showMessage(activity.getApplicationContext().getString(R.string.vote_error));
            }

        } catch (JSONException e) {
            // A parse failure is only logged, and the dialog stays open.
            Log.printErrStackTrace(e, null, null);
        }
    }
}
