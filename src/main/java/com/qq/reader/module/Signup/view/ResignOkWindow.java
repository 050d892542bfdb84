/*
 * Shows a borderless dialog listing the rewards granted by a make-up sign-in, one row per reward,
 * and applies some rewards while building the rows: unlock-chapter rewards add the book to the
 * shelf, and prize types not matched by any named branch record a time-limited free book for the
 * logged-in user. The constructor builds every row and configures the dialog. show() must be
 * called afterwards, and it closes the dialog by itself after three seconds unless a touch has
 * already closed it.
 */
package com.qq.reader.module.Signup.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.web.js.v1.JSAddToBookShelf;
import com.qq.reader.module.Signup.SignConstants;
import com.qq.reader.module.Signup.SignupContract;
import com.qq.reader.module.Signup.bean.SignReward;
import com.qq.reader.view.LeakFixDialog;

public class ResignOkWindow {

	/**
	 * Assigned at the end of the constructor; show(), the touch listener and the delayed close all
	 * act on this same dialog.
	 */
	LeakFixDialog mydialog;

	public ResignOkWindow(final Activity activity, final SignupContract.View signupView, SignReward signInfo) {
		View view = activity.getLayoutInflater().inflate(R.layout.bookshelf_sign_make_up_pop_window, null);
		LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
		// Clears whatever the layout placed in the container so it holds only the generated reward
		// rows.
		container.removeAllViews();
		// One item view is inflated per reward, in list order; an empty rewards list still builds
		// the dialog. The branch chosen by mPrize decides which of the two texts and two icons are
		// visible, and mPrize must be non-null because equals is called on it.
		for ( int i=0;i<signInfo.rewards.size();i++ ) {
			View item = activity.getLayoutInflater().inflate(R.layout.bookshelf_resign_item_normal, null);
			TextView itemText1 = (TextView) item.findViewById(R.id.text1);
			TextView itemText2 = (TextView) item.findViewById(R.id.text2);
			View itemIcon1 = (View) item.findViewById(R.id.image1);
			ImageView itemIcon2 = (ImageView) item.findViewById(R.id.image2);
			if ( signInfo.rewards.get(i).mPrize.equals(SignConstants.PRIZE_TYPE_BOOK_TICKET) ) {
				itemText1.setVisibility(View.VISIBLE);
				itemText2.setVisibility(View.GONE);
				itemIcon1.setVisibility(View.VISIBLE);
				itemIcon2.setVisibility(View.GONE);
				// Ticket and experience rows use the single-line form, the prize name joined to
				// the count, so a count of 5 shows the name followed by +5.
				itemText1.setText(signInfo.rewards.get(i).mPrize + "+" + signInfo.rewards.get(i).mCount);
				itemIcon1.setBackgroundResource(R.drawable.lucky_draw_ticket);
			} else if ( signInfo.rewards.get(i).mPrize.equals(SignConstants.PRIZE_TYPE_GROWN_EXP) ) {
				itemText1.setVisibility(View.VISIBLE);
				itemText2.setVisibility(View.GONE);
				itemIcon1.setVisibility(View.VISIBLE);
				itemIcon2.setVisibility(View.GONE);
				itemText1.setText(signInfo.rewards.get(i).mPrize + "+" + signInfo.rewards.get(i).mCount);
				itemIcon1.setBackgroundResource(R.drawable.lucky_draw_exp);
			} else if ( signInfo.rewards.get(i).mPrize.equals(SignConstants.PRIZE_TYPE_UNLOCK_CHAPTER) ) {
				itemText1.setVisibility(View.VISIBLE);
				itemText2.setVisibility(View.VISIBLE);
				itemIcon1.setVisibility(View.GONE);
				itemIcon2.setVisibility(View.VISIBLE);
				// The bundled cover is set first so the row has an image while the remote cover
				// for mBookid loads into the same view.
				itemIcon2.setImageResource(R.drawable.default_sign_book_cover);
				ImageUtils.displayImage(activity, CommonUtility.getMatchIconUrlByBid(signInfo.rewards.get(i).mBookid), itemIcon2,
						ImageUtils.getLocalstoreCommonOptions());

				itemText1.setText(String.format(ReaderApplication.getInstance().getString(R.string.sign_reward_unlock_detail),
						signInfo.rewards.get(i).mPrize));
				itemText2.setText(String.format(ReaderApplication.getInstance().getString(R.string.sign_reward_unlock_chapter_count),
						signInfo.rewards.get(i).mCount));
				// Building this row also adds the book described by mExtInfo to the bookshelf, so
				// constructing the window has that effect even if show() is never called.
				JSAddToBookShelf bookshelf = new JSAddToBookShelf(activity);
				bookshelf.addBook(signInfo.rewards.get(i).mExtInfo);
			} else {
				itemText1.setVisibility(View.VISIBLE);
				itemText2.setVisibility(View.VISIBLE);
				itemIcon1.setVisibility(View.GONE);
				itemIcon2.setVisibility(View.VISIBLE);
				itemIcon2.setImageResource(R.drawable.default_sign_free_book_cover);
				ImageUtils.displayImage(activity, CommonUtility.getMatchIconUrlByBid(signInfo.rewards.get(i).mBookid), itemIcon2,
						ImageUtils.getLocalstoreCommonOptions());
				itemText1.setText(signInfo.rewards.get(i).mPrize);
				itemText2.setText(ReaderApplication.getInstance().getString(R.string.bookshelf_activity_limit_free,
						signInfo.rewards.get(i).mCount));

				// Expiry in epoch milliseconds, with mCount read as hours; the 60L makes the
				// product long. For example, mCount 24 adds 86,400,000 ms, one day from now.
				long time = System.currentTimeMillis() + signInfo.rewards.get(i).mCount * 60L * 60 * 1000;
				// The limited-free state is stored per book and per logged-in user's uin.
				String userName = LoginManager.Companion.getLoginUser().getUin();
				Config.UserConfig.setLimitedBookState(ReaderApplication.getInstance(), signInfo.rewards.get(i).mBookid, time,
						userName);
			}
			// Each row is wrap-content wide and exactly the item-height dimension tall.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					ReaderApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.bookshelf_resign_item_height));
			// density is multiplied by 13 and the product is cut to an integer. For example, density 3.0 gives
			// a 39 px gap.
			layoutParams.setMargins(0, (int)(ReaderApplication.getInstance().getResources().getDisplayMetrics().density * 13), 0, 0);
			container.addView(item, layoutParams);
		}
		mydialog = new LeakFixDialog(activity);
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background, so only the inflated layout is drawn.
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		mydialog.setContentView(view);
		mydialog.setCanceledOnTouchOutside(true);
		// Any touch on the content closes the dialog; returning false leaves the event unconsumed
		// for child views.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mydialog.dismiss();
				return false;
			}
		});
		mydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	public void show() {
		mydialog.show();
		// Runs on the decor view's handler 3000 ms after showing; the isShowing check skips the
		// dismiss if a touch already closed the dialog.
		mydialog.getWindow().getDecorView().postDelayed(() -> {
			if (mydialog != null && mydialog.isShowing()) {
				mydialog.dismiss();
			}
		}, 3000);
	}

}
