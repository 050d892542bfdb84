/*
 * Shows a reward dialog in which the user picks one of four coin amounts (100, 588, 1888 or 10000)
 * and submits it, filling in the hooks of VoteAbstractDialog. refreshBalance reads the stored coin
 * balance and passes a tier index from 0 to 4 to setVoteType, and selectAmount records the chosen
 * amount. handleResponse parses the server's JSON reply. On success it posts a success dialog,
 * lowers the stored balance and closes this dialog; it offers a recharge prompt when coins are
 * short, and otherwise shows an error. All UI work that comes from the reply is posted to handler.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.web.js.JSPay;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteRewardDialog extends VoteAbstractDialog {
	
	/**
	 * The same id given to the superclass, kept here so the success dialog can be opened for this
	 * book.
	 */
	long bookId;
	
	/**
	 * Filled from a successful reply and read later by the posted Runnable, which is why it lives
	 * in a field and not in a local.
	 */
	String commentId = null;
	
	String resultMessage = null;
	
	public VoteRewardDialog(Activity activity,long id,int type,String createMonTicketTip, boolean showtopic) {
		super(activity, id,type, createMonTicketTip,showtopic);
		bookId = id;
		mode = 1;
	}
	
	@Override
	protected final void setupViews() {
		
		// The positive button sends the current selection through the inherited submitVote.
		this.setButton(DialogInterface.BUTTON_POSITIVE,ReaderApplication.getInstance().getResources()
				.getText(R.string.vote_reward_ticket),
			    new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						submitVote();
					}
				});
	
		optionsLayout.setVisibility(View.VISIBLE);
		setTitle(R.string.vote_reward_ticket);
		buttonOne.setText(R.string.votereward_100_coins);
		buttonTwo.setText(R.string.votereward_588_coins);
		buttonThree.setText(R.string.votereward_1888_coins);
		buttonAll.setText(formatHintBold(activity.getApplicationContext().getString(R.string.votereward_10000_coins), activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
	}
	
	@Override
	protected final void refreshBalance(){
		//check balance
		coinBalance = AccountUtils.getCoinBalance(activity.getApplicationContext());
		balanceView.setText(activity.getApplicationContext().getString(R.string.votereward_balance)+coinBalance);			
		// The highest affordable tier picks the index: with a balance of 600, the checks for 100
		// and 588 fail and the one for 1888 passes, so the index is 2. Only balances of 10000 or
		// more keep the 10000 option bold.
		if(coinBalance < 100)
		{
			setVoteType(0,"VOTE_TYPE_REWARD");
			buttonAll.setText(formatHint(activity.getApplicationContext().getString(R.string.votereward_10000_coins), activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
		}
		else if(coinBalance < 588)
		{
			setVoteType(1,"VOTE_TYPE_REWARD");
			buttonAll.setText(formatHint(activity.getApplicationContext().getString(R.string.votereward_10000_coins), activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
		}
		else if(coinBalance < 1888)
		{
			setVoteType(2,"VOTE_TYPE_REWARD");
			buttonAll.setText(formatHint(activity.getApplicationContext().getString(R.string.votereward_10000_coins), activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
		}
		else if(coinBalance < 10000)
		{
			setVoteType(3,"VOTE_TYPE_REWARD");
			buttonAll.setText(formatHint(activity.getApplicationContext().getString(R.string.votereward_10000_coins), activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
		}
		else
		{
			setVoteType(4,"VOTE_TYPE_REWARD");
			buttonAll.setText(formatHintBold(activity.getApplicationContext().getString(R.string.votereward_10000_coins), activity.getApplicationContext().getString(R.string.votereward_one_monthticket)));
		}
	}
	
	@Override
	protected final void clickDefaultOption(){
		// Below 100 coins nothing is preselected, because even the smallest amount can't be paid.
		if(coinBalance >= 100)
		{
			buttonOne.performClick();
		}
	}
	
	@Override
	protected final boolean isEnoughCoins(){
		return coinBalance >= 100;
	}
	
	@Override
	protected final void selectAmount(int id){
		if(id == R.id.button_one)
		{
			selectedAmount = 100;
		}
		else if(id == R.id.button_two)
		{
			selectedAmount = 588;
		}
		else if(id == R.id.button_three)
		{
			selectedAmount = 1888;
		}
		else if(id == R.id.button_all)
		{
			selectedAmount = 10000;
		}
		// mode is reset after every call, even when id matches no button; in that case
		// selectedAmount keeps its old value.
		mode = 1;		
	}
	
	@Override
	protected final void handleResponse(String resultStr) {
		JSONObject result;
		try {
			result = new JSONObject(resultStr);
			// optInt gives 0 when "code" is absent, so a reply with no code takes the success
			// branch.
			int retCode = result.optInt("code");
			if (retCode == 0) {
				//reward success
				commentId = result.optString("commentId");
				resultMessage = result.optString("resMsg");
				handler.post(new Runnable() {
					public void run() {
						if(!activity.isFinishing()){
							RewardSuccessDialog dialog = new RewardSuccessDialog(activity,commentId, bookId,resultMessage);
							dialog.show();
						}
					}
				});
				// Only the local copy of the balance is lowered: 600 coins with 588 selected
				// stores 12.
				AccountUtils.setCoinBalance(activity.getApplicationContext(),coinBalance-selectedAmount);
				// Posted after the success dialog, so the handler opens that dialog before it
				// closes this one.
				handler.post(new Runnable() {
					public void run() {
						VoteRewardDialog.this.cancel();
					}
				});
			}
			else if(retCode == 1)
			{
				// insufficient coins
				showInsufficientCoinsDialog();
			}
			else
			{
				showMessage(activity.getApplicationContext().getString(R.string.vote_error));
			}
		} catch (JSONException e) {
			// Malformed JSON is only logged, and the user sees no message.
			e.printStackTrace();
		}
	}

	@Override
	protected final void showInsufficientCoinsDialog() {
		handler.post(new Runnable() {

			public void run() {
				// 余额不足 提示 去充值
				AlertDialog.Builder confirm_coins = new AlertDialog.Builder(
						VoteRewardDialog.this.activity)
						.setIcon(R.drawable.alert_dialog_icon)
						.setMessage(R.string.votereward_coins_not_enough);

				confirm_coins.setPositiveButton(R.string.recharge,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								// Recharge starts only for a logged-in user; otherwise the button
								// just closes the alert.
								if (LoginManager.isLoggedIn()) {

									new JSPay(VoteRewardDialog.this.activity)
											.charge("");

								}

							}

						}).setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								VoteRewardDialog.this.cancel();
							}
						});
				
				// The alert is not shown while the activity is finishing, which avoids showing a
				// window on an activity that is going away.
				if(!VoteRewardDialog.this.activity.isFinishing()){
					confirm_coins.show();
				}

			}

		});
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		boolean ret = false;
		switch (msg.what) {
		// Only this message code is handled: it hides the progress indicator and returns true. Any
		// other code returns false.
		case 1230: {
			ret = true;
			showProgress(false);
			break;
		}


		}//end switch
		return ret;
	}
}
