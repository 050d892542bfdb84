/*
 * Builds the make-up sign-in prompt: it takes the days missed up to the current sign day, shows
 * one icon per distinct reward kind among them, and sets the confirm button's label and action
 * from the user's member state and balance. Confirming calls presenter.signUp with the missed
 * days, or opens PayNeedChargeWindow when the balance is too low, while tapping the recommend area
 * opens member purchase through JSPay. Views and listeners are all built in the constructor and
 * the dialog field is assigned last; the listeners dismiss it only after show(), by which time it
 * is set.
 */
package com.qq.reader.module.Signup.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.web.js.v1.JSPay;
import com.qq.reader.module.Signup.SignupContract;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

import java.util.List;

public class ResignTipsWindow {

	IAlertDialog mydialog;

	public ResignTipsWindow(final Activity activity,final SignInfo info, final SignupContract.Presenter presenter) {
		final View vpmeview = activity.getLayoutInflater().inflate(R.layout.bookshelf_sign_make_up_tip_pop_window, null);
		final TextView vipbtn = (TextView) vpmeview.findViewById(R.id.open_vip_btn);
		final View rmdarea = vpmeview.findViewById(R.id.rmd_area);
		// May be null; each later use checks for that, and a null list gives zero kinds, a title
		// count of 0, an empty button label and a confirm action that opens PayNeedChargeWindow.
		List<SignItem> misslist = info.getMissDaysTillNow(info.getCurrentSignDay());
		boolean hasticket = false;
		boolean hasUnlock = false;
		boolean hasUnknow = false;
		boolean hasexp = false;
		if(misslist != null){
			// Each missed day's prize is matched against localized reward names, and a name
			// matching none of the three counts as the mystery kind. Only presence is recorded, so
			// three ticket days still count as one kind; mPrize must be non-null.
			for (SignItem signItem : misslist) {
				if(signItem.mPrize.equals(Utility.getStringById(R.string.sign_reward_ticket))){
					hasticket = true;
				}else if(signItem.mPrize.equals(Utility.getStringById(R.string.unlock_chapter))){
					hasUnlock = true;
				}else if(signItem.mPrize.equals(Utility.getStringById(R.string.sign_reward_exp))){
					hasexp = true;
				}else{
					hasUnknow = true;
				}
			}
		}
		LinearLayout row1 =  (LinearLayout) vpmeview.findViewById(R.id.row1);
		LinearLayout row2 = (LinearLayout) vpmeview.findViewById(R.id.row2);
		// Number of distinct reward kinds, from 0 to 4.
		int count = 0;
		if(hasticket){
			count++;
		}
		if(hasexp){
			count++;
		}
		if(hasUnlock){
			count++;
		}
		if(hasUnknow){
			count++;
		}

		// True only when all four kinds are present; they are then split two per row, unlock and
		// ticket in row1, experience and mystery in row2.
		if(count > 3){
			LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// lp1 carries the left margin, so the second item in each row is spaced from the
			// first.
			LayoutParams lp1 = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp1.setMargins(ReaderApplication.getInstance().getResources()
					.getDimensionPixelOffset(R.dimen.sign_award_icon_left_margin), 0, 0, 0);

			row1.setVisibility(View.VISIBLE);
			row2.setVisibility(View.VISIBLE);

			if(hasUnlock){
				// Inflated against row1 only to resolve its layout attributes; false keeps it
				// unattached so addView can place it, in row2 for the last two kinds.
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_unlock);
				// Fixing every item at 6 ems gives both rows equal item widths so their columns
				// line up.
				tv.setEms(6);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_unlock);
				// setCompoundDrawables draws with the drawable's current bounds, so they are set
				// to its minimum size first; otherwise the icon would have zero size.
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d,null,null, null);
				row1.addView(tv,lp);
			}

			if(hasticket){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_ticket);
				tv.setEms(6);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_ticket);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				row1.addView(tv,lp1);
			}

			if(hasexp){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_exp);
				tv.setEms(6);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_exp);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				row2.addView(tv,lp);
			}

			if(hasUnknow){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_mystery);
				tv.setEms(6);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_book);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				row2.addView(tv,lp1);
			}
		}else{
			// With three kinds or fewer, all items go in row1 in the order ticket, unlock,
			// experience, mystery.
			row1.setVisibility(View.VISIBLE);
			row2.setVisibility(View.GONE);
			LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			LayoutParams lp1 = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Here lp carries the margin and lp1 none; three items get the smaller margin so they
			// fit in one row.
			if(count == 3){
				lp.setMargins(ReaderApplication.getInstance().getResources()
						.getDimensionPixelSize(R.dimen.sign_award_icon_left_margin_small), 0, 0, 0);
			}else{
				lp.setMargins(ReaderApplication.getInstance().getResources()
						.getDimensionPixelSize(R.dimen.sign_award_icon_left_margin), 0, 0, 0);
			}

			if(hasticket){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_ticket);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_ticket);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				// The first item added takes lp1 with no margin and each later one takes lp, so
				// spacing appears only between items; with only unlock and experience, unlock gets
				// lp1 and experience gets lp.
				if(row1.getChildCount() > 0){
					row1.addView(tv,lp);
				}else{
					row1.addView(tv,lp1);
				}
			}

			if(hasUnlock){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_unlock);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_unlock);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				if(row1.getChildCount() > 0){
					row1.addView(tv,lp);
				}else{
					row1.addView(tv,lp1);
				}
			}

			if(hasexp){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_exp);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_exp);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				if(row1.getChildCount() > 0){
					row1.addView(tv,lp);
				}else{
					row1.addView(tv,lp1);
				}
			}

			if(hasUnknow){
				TextView tv = (TextView) activity.getLayoutInflater().inflate(
						R.layout.bookshelf_sign_make_up_tip_pop_window_item,
						row1, false);
				tv.setText(R.string.sign_reward_mystery);
				Drawable d = ReaderApplication.getInstance().getResources().getDrawable(R.drawable.sign_grid_book);
				d.setBounds(0,
						0,
						d.getMinimumWidth(),
						d.getMinimumHeight());
				tv.setCompoundDrawables(d, null, null, null);
				if(row1.getChildCount() > 0){
					row1.addView(tv,lp);
				}else{
					row1.addView(tv,lp1);
				}
			}
		}
		// Opens member purchase and closes the prompt; isFastClick drops rapid repeat taps.
		rmdarea.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!Utility.isFastClick() && activity != null){
					JSPay jsPay = new JSPay(activity);
					jsPay.openVip();
					mydialog.dismiss();
				}
			}
		});

		// The button label is postivetext when non-empty, otherwise positive; only the free
		// single-day case sets postivetext.
		String positive = "";
		String postivetext = "";
		OnClickListener positiveListener = null;
		// For members with a missed-day list, the recommend area stops taking clicks and shows the
		// member text without an icon.
		if(LoginManager.Companion.getLoginUser().isMVip() && misslist != null){
			rmdarea.setClickable(false);
			vipbtn.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.text_color_c103));
			vipbtn.setText(R.string.sign_make_up_tip3);
			vipbtn.setCompoundDrawables(null, null, null, null);
			// Exactly one missed day and no positive mTotalSupplyCount makes the make-up free:
			// confirming signs up just that day with no balance check.
			if(misslist.size() == 1 && info.mTotalSupplyCount <= 0){
				postivetext = ReaderApplication.getInstance().getString(R.string.sign_free);
				positiveListener = new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Utility.isFastClick()) {
							return;
						}
						int[] day = new int[1];
						day[0] = misslist.get(0).mDay;
						presenter.signUp(day, 1);
						mydialog.dismiss();
					}
				 };
			}else{
				// The label shows mTotalSupplyCount when positive, else (size - 1) * 10; three
				// missed days with mTotalSupplyCount 0 show 20.
				if(info.mTotalSupplyCount > 0){
					positive = String.format(ReaderApplication.getInstance().getString(R.string.sign_make_up_btn), info.mTotalSupplyCount);
				}else{
					positive = String.format(ReaderApplication.getInstance().getString(R.string.sign_make_up_btn), (misslist.size()-1)*10);
				}
				positiveListener =  new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Utility.isFastClick()) {
							return;
						}
						// With three missed days the balance must be at least (3 - 1) * 10 = 20;
						// below that PayNeedChargeWindow opens and the prompt stays open,
						// otherwise every missed day is signed up.
						if(LoginManager.Companion.getLoginUser().getBalance() < (misslist.size()-1)*10){
							//余额不足
							new PayNeedChargeWindow(activity).show();
						}else{
							int[] days = new int[misslist.size()];
							for(int i = 0;i < misslist.size();i++){
								days[i] =  misslist.get(i).mDay;
							}
							presenter.signUp(days, 1);
							mydialog.dismiss();
						}
					}
				 };
			}
		}else{
			// Non-members are charged 10 per missed day and the recommend area stays tappable; 3
			// missed days show and require 30.
			rmdarea.setClickable(true);
			vipbtn.setText(R.string.sign_make_up_tip2);
			if(misslist != null){
				positive = String.format(ReaderApplication.getInstance().getString(R.string.sign_make_up_btn), misslist.size()*10);
			}
			positiveListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Utility.isFastClick()) {
						return;
					}
					// A null list is handled like a low balance, so signUp is never called with no
					// days.
					if(misslist == null || LoginManager.Companion.getLoginUser().getBalance() < misslist.size()*10){
						//余额不足
						new PayNeedChargeWindow(activity).show();
					}else{
						int[] days = new int[misslist.size()];
						for(int i = 0;i < misslist.size();i++){
							days[i] =  misslist.get(i).mDay;
						}
						presenter.signUp(days, 1);
						mydialog.dismiss();
					}
				}
			 };
		}
		// positiveListener is assigned in several branches and so is not effectively final; this
		// copy lets the anonymous dialog listener capture it.
		final OnClickListener finalPositiveListener = positiveListener;
		// The title formats the missed-day count, 0 for a null list.
		mydialog = new ReaderAlertDialog.Builder(activity)
				.setTitle(String.format(ReaderApplication.getInstance().getString(R.string.sign_miss),misslist != null ? misslist.size() : 0))
				.setView(vpmeview)
				.setPositiveButton(postivetext != null && !"".equals(postivetext) ? postivetext : positive,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Delegates to the chosen view listener, passing null as the view, which
						// none of those listeners read.
						finalPositiveListener.onClick(null);
					}
				})
				.setNegativeButton(ReaderApplication.getInstance().getString(R.string.alert_dialog_cancel),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.create();
	}

	public void show() {
		mydialog.show();
	}

}
