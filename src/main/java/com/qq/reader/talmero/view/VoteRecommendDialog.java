/*
 * Recommend-ticket voting dialog on VoteAbstractDialog, tagged with vote type 2's sibling value 1.
 * selectTicketCount maps the four buttons to 1, 2, 3 or all remaining tickets, and refreshBalance
 * shows the user's remaining recommend tickets and picks a state level for setVoteState.
 * handleVoteResult deducts the chosen count on success, sends code 101 to the insufficient-tickets
 * prompt, shows messages for other codes, and always posts cancel afterwards.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.jump.JumpHelper;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投荐票对话框.
 */
public class VoteRecommendDialog extends VoteAbstractDialog {

	public VoteRecommendDialog(Activity activity, long bid, int type,
                               String title, boolean isDummy) {
		super(activity, bid, type, title, isDummy);
		this.voteType = 1;
	}

	/**
	 * 选择票数.
	 */

	@Override
	public void selectTicketCount(int id) {
		// With no user, the method returns early and leaves the previous selectedCount and
		// voteType unchanged.
		if(user == null) {
			return;
		}
		if (id == R.id.button_one) {
			selectedCount = 1; // 一张
		} else if (id == R.id.button_two) {
			selectedCount = 2; // 两张
		} else if (id == R.id.button_three) {
			// Unlike the month dialog, the third button here means three tickets and stays
			// visible.
			selectedCount = 3; // 三张
		} else if (id == R.id.button_all) {
			selectedCount = user.getLeftTicket(); // 所有
		}
		this.voteType = 1;
	}

	/**
	 * 提交荐票.
	 */
	@Override
	public void submitVote() {
		// 点击事件
		if (balance >= 1) {
			// Voting is triggered through the first button's click handling, and only when at
			// least one ticket remains.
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
		setTitle(R.string.vote_recommend_ticket_layout);
		buttonOne.setText(R.string.vote_one_ticket);
		buttonTwo.setText(R.string.vote_two_tickets);
		buttonThree.setText(R.string.vote_three_tickets);
		buttonAll.setText(R.string.vote_all_tickets);
	}

	@Override
	public void handleInsufficientTickets() {
		// The prompt appears only when isVoteTypeAvailable reports that recommend voting is
		// unavailable.
		if (!isVoteTypeAvailable("VOTE_TYPE_RECOMMEND")) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder ad = new AlertDialog.Builder(activity)
							.setIcon(R.drawable.alert_dialog_icon)
							.setMessage(R.string.vote_ticket_not_enough_failed);
					ad.setPositiveButton(R.string.voterecommend_get,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface arg0,
                                                            int arg1) {
											JumpHelper.openHelpPage(activity, "helpIndex.html#/detail?que=getRecom");
										}
									})
							.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface arg0, int arg1) {
											cancel();
										}
									});
					// Checked inside the posted runnable, so a dialog is never shown for an
					// activity that finished in the meantime.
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
		// With no user, the balance, its label and the vote state all keep their previous values.
		if(user == null) {
			return;
		}
		balance = user.getLeftTicket();
		balanceView.setText(activity.getApplicationContext().getString(R.string.voterecommend_leftticket) + balance
                + activity.getApplicationContext().getString(R.string.voterecommend_leftticket2));
		// The thresholds follow the button amounts 1, 2 and 3. For example, balance 2 gives state
		// 2, and balance 3 or more gives 4.
		if (balance < 1) {
			setVoteState(0, "VOTE_TYPE_RECOMMEND");
		} else if (balance < 2) {
			setVoteState(1, "VOTE_TYPE_RECOMMEND");
		} else if (balance < 3) {
			setVoteState(2, "VOTE_TYPE_RECOMMEND");
		} else {
			setVoteState(4, "VOTE_TYPE_RECOMMEND");
		}
	}

	@Override
	public void handleVoteResult(String result) {
		try {
			JSONObject obj = new JSONObject(result);
			// A missing or non-numeric "code" reads as 0 and is treated as success.
			int code = obj.optInt("code");
			if (code == 0) {
				// For example, balance 5 with selectedCount 3 stores 2 locally.
				user.setLeftTicket((balance - selectedCount));
			} else if (code == 101) { // 票数不足
				handleInsufficientTickets();
			} else if (code == 102) {
				showMessage(activity.getApplicationContext().getString(R.string.vote_illegal_uid));
			} else {
				showMessage(activity.getApplicationContext().getString(R.string.vote_error));
			}
		} catch (JSONException e) {
			Log.printErrStackTrace(e,null,null);
		} finally {
			 // Runs in finally, so the dialog closes whatever the reply was, including one that
			 // fails to parse.
			 handler.post(new Runnable() {

				@Override
				public void run() {
					cancel();
				}
			});
		}
	}
}
