/*
 * Month-ticket voting dialog built on VoteAbstractDialog. The constructor and selectTicketCount
 * tag the vote with type 2, and selectTicketCount turns a button id into selectedCount.
 * refreshBalance reads the user's remaining month tickets into balance and passes a state level to
 * setVoteState. handleVoteResult parses the server reply: on success it deducts selectedCount from
 * the local count, it sends code -10000 to handleInsufficientTickets, it shows messages for other
 * codes, and in every path it posts cancel so the dialog closes.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.jump.JumpHelper;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteMonthDialog extends VoteAbstractDialog {

    public VoteMonthDialog(Activity activity, long bid, int type, String title, boolean isDummy) {
        super(activity, bid, type, title, isDummy);
        this.voteType = 2;
    }

    @Override
    public void selectTicketCount(int id) {
        if (id == R.id.button_one) {
            selectedCount = 1; // 一张
        } else if (id == R.id.button_two) {
            selectedCount = 2; // 两张
        } else if (id == R.id.button_three) {
            // The third button maps to five tickets, matching the label setupButtons gives it,
            // even though setupButtons also hides that button.
            selectedCount = 5; // 五张
        } else if (id == R.id.button_all) {
            // Takes the user's whole remaining month-ticket count, which can be 0.
            selectedCount = user.getLeftMonthTicket(); // 所有
        }
        this.voteType = 2;
    }

    @Override
    public void submitVote() {
        // 点击事件
        if (balance >= 1) {
            // Voting goes through the first button's click handling, and only when at least one
            // ticket is left.
            buttonOne.performClick();
        }
    }

    @Override
    public boolean canSubmit() {
        return balance >= 1;
    }

    @Override
    public void setupButtons() {
        setButton(DialogInterface.BUTTON_POSITIVE, BaseApplication.Companion.getINSTANCE().getString(R.string.vote_no_en),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                    }
                });
        setTitle(R.string.vote_month_ticket_layout);
        buttonOne.setText(R.string.vote_one_ticket);
        buttonTwo.setText(R.string.vote_two_tickets);
        buttonThree.setText(R.string.vote_five_tickets);
        // For month tickets, only the one- and two-ticket buttons stay visible.
        buttonThree.setVisibility(View.GONE);
        buttonAll.setText(R.string.vote_all_tickets);
        buttonAll.setVisibility(View.GONE);
    }

    @Override
    public void handleInsufficientTickets() {
        // The prompt appears only when isVoteTypeAvailable reports that month voting is
        // unavailable.
        if (!isVoteTypeAvailable("VOTE_TYPE_MONTH")) {
            // Building and showing the alert is posted to handler, and the isFinishing check below
            // skips it if the activity is already closing by the time the runnable runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder ad = new AlertDialog.Builder(activity)
                            .setIcon(R.drawable.alert_dialog_icon)
                            .setMessage(R.string.vote_ticket_not_enough_failed);
                    ad.setPositiveButton(activity.getApplicationContext().getString(R.string.votemonth_get),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Opens the help page section about getting month tickets,
                                    // passing the activity as context.
                                    JumpHelper.openHelpPage(activity, "helpIndex.html#/detail?que=getMon");
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    cancel();
                                }
                            });
                    if (activity.isFinishing()) {
                        return;
                    }
                    ad.show();
                }
            });
        }
    }

    @Override
    public void refreshBalance() {
        //获得用户的月票数
        balance = user.getLeftMonthTicket();
        balanceView.setText(activity.getApplicationContext().getString(R.string.votemonth_leftticket) + balance
                + activity.getApplicationContext().getString(R.string.votemonth_leftticket2));
        // The thresholds mirror the button amounts 1, 2 and 5. For example, balance 0 gives state
        // 0, balance 1 gives 1, balance 3 gives 2, and balance 5 or more gives 4.
        if (balance < 1) {
            setVoteState(0, "VOTE_TYPE_MONTH");
        } else if (balance < 2) {
            setVoteState(1, "VOTE_TYPE_MONTH");
        } else if (balance < 5) {
            setVoteState(2, "VOTE_TYPE_MONTH");
        } else {
            setVoteState(4, "VOTE_TYPE_MONTH");
        }
    }

    @Override
    public void handleVoteResult(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // optInt yields 0 when "code" is missing or not numeric, so such a reply takes the
            // success branch.
            int code = obj.optInt("code");
            if (code == 0) {
                //更新本地的票数
                user.setLeftMonthTicket((balance - selectedCount));
            } else if (code == -10000) { // 票数不足
                handleInsufficientTickets();
            } else if (code == -10001) {
                // Codes -10001 and -10002 only show a message; the dialog still closes through the
                // finally block.
                showMessage(activity.getApplicationContext().getString(R.string.votemonth_vote_exceed_today));
            } else if (code == -10002) {
                showMessage(activity.getApplicationContext().getString(R.string.votemonth_vote_exceed_monthy));
            } else {
                showMessage(activity.getApplicationContext().getString(R.string.vote_error));
            }

        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            // Posted in finally, so the dialog closes after success, after any error code, and
            // after an unparsable reply.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    cancel();
                }
            });
        }
    }
}
