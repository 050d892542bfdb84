/*
 * Builds the about screen: one text line carrying two tappable links (user agreement and privacy
 * policy), a top area sized from the screen height with its content pushed down toward the area's
 * middle, and the app's version text. The links share the `clickable` flag with `onResume`, so
 * each resume allows only one link to open a page. A global layout listener is added to the decor
 * view in `onCreate` and removed in `onDestroy`.
 */
package com.qq.reader.activity;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.app.VersionInfo;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.utils.JumpUtils;

public class AboutHWActivity extends ReaderBaseActivity
{
	private View mTopLayout = null;
	private View logo = null;
	
	/**
	 * Set false by the first link tap so that further taps do nothing; only `onResume` sets it
	 * back, i.e. after the user returns from the opened page.
	 */
	private boolean clickable = true; 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_hw);
		
		actionBar = getActionBar();
		setActionBarTitle(R.string.about_title);
		
		TextView agreement = (TextView) findViewById(R.id.agreement_and_privacy);
		String agreementText = getString(R.string.about_user_agreement);
		String privacyText = getString(R.string.about_privacy);
		String and = getString(R.string.about_and);
		Spannable agreementAndPrivacy = new SpannableString(agreementText + and + privacyText);
		// Span ranges follow the concatenation order. For example, with lengths 4, 1 and 4, the
		// agreement span covers [0,4) and the privacy span covers [5,9), leaving the joining word
		// untappable.
		agreementAndPrivacy.setSpan(new AgreementSpan(1), 0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementAndPrivacy.setSpan(new AgreementSpan(2), agreementText.length() + and.length(), agreementText.length() + and.length() + privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreement.setText(agreementAndPrivacy);
		// Without `LinkMovementMethod` the `ClickableSpan`s would not receive taps; the
		// transparent highlight hides the press background.
		agreement.setMovementMethod(LinkMovementMethod.getInstance());
		agreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
		
		mTopLayout = findViewById(R.id.about_top);
		logo = findViewById(R.id.logo);
		
		int screenHeight = AppConfig.screenHeight;
		
		// Two thirds of the screen minus the status bar; for a 1920 px screen and a 60 px bar,
		// 1280 - 60 = 1220 px.
		int layoutHeight = screenHeight * 2 / 3 - AppConfig.statusBarHeight;
		MonitorLog.debug("about", "height=" + layoutHeight);
		
		// 设置布局高度
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
		mTopLayout.setLayoutParams(layoutParams);
		
		// 设置logo位置
		MonitorLog.debug("about", "mTopLayout.getPaddingTop()=" + mTopLayout.getPaddingTop());
		// Layout has not run yet inside `onCreate`, so this normally logs 0.
		MonitorLog.debug("about", "logo.getHeight()=" + logo.getHeight());
		
		// The top padding grows by half of the two-thirds height, minus half the 90dp dimension
		// and minus the status bar, all in integer pixels. With 1920 px, a 270 px dimension and a
		// 60 px bar, that is 640 - 135 - 60 = 445 px added.
		mTopLayout.setPadding(mTopLayout.getPaddingLeft(), mTopLayout.getPaddingTop() + screenHeight * 2 / 3 / 2 - getResources().getDimensionPixelOffset(R.dimen.common_dp_90) / 2 - AppConfig.statusBarHeight, mTopLayout.getPaddingRight(), mTopLayout.getPaddingBottom());
		
		// 版本号
		TextView version = (TextView) findViewById(R.id.about_version);
		version.setText(VersionInfo.getVersionText(this));

		this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		clickable = true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		MonitorLog.info("About", "onConfigurationChanged");
	}

	@TargetApi(Build.VERSION_CODES.N)
	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode)
	{
		super.onMultiWindowModeChanged(isInMultiWindowMode);
		MonitorLog.info("About", "onMultiWindowModeChanged:" + isInMultiWindowMode);
	}

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
		}
	};

	@Override
	protected void onDestroy()
	{
		// Removes the listener added in `onCreate`, pairing registration with teardown on the same
		// observer.
		this.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
		super.onDestroy();
	}

	/**
	 * Type 1 opens the user agreement; any other value opens the privacy policy. Taps go through
	 * the shared `clickable` guard.
	 */
	final class AgreementSpan extends ClickableSpan {

		private int agreementType;

		public AgreementSpan(int type) {
			this.agreementType = type;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// 设置文字的颜色
			ds.setColor(getResources().getColor(R.color.common_highlight));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			if (clickable) {
				clickable = false;

				if (agreementType == 1) {
					JumpUtils.openUserAgreement(AboutHWActivity.this);
				}else {
					JumpUtils.openPrivacyPolicy(AboutHWActivity.this);
				}
			}
		}
	}
}
