/*
 * Builds a loading dialog from named layout, view and string resources looked up through
 * YWViewUtil. Its progress bar fades between full and 20% opacity in a repeating 600 ms cycle. A
 * message set before onCreate is applied to the text view; otherwise a default resource string is
 * used.
 */
package com.ixlefen.hw.paylibrary.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlefen.paylibrary.utils.YWViewUtil;

/**
 * 进度对话框
 *
 */

public class YWProgressDialog extends YWBaseDialog {

	public YWProgressDialog(Context context) {
		super(context);
	}

	public YWProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(YWViewUtil.getLayoutId(getContext(), "ywpay_loading_layout"));
        ProgressBar progressBar = (ProgressBar) findViewById(YWViewUtil.getId(getContext(), "ywpay_loading_progress"));
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(600);
        animation.setRepeatCount(AlphaAnimation.INFINITE);
        // REVERSE with INFINITE repeats fades 1.0 to 0.2 and back, with each leg lasting 600 ms.
        animation.setRepeatMode(AlphaAnimation.REVERSE);
        progressBar.setAnimation(animation);
        animation.start();
        messageText = (TextView) findViewById(YWViewUtil.getId(getContext(), "ywpay_loading_text"));
        if (TextUtils.isEmpty(message)) {
        	message = YWViewUtil.getString(getContext(), "ywpay_progress_message");
        }
    	setCustomMessage(message);
    	// onCreate runs during the first show, so this overrides any setCancelable call made
    	// before that show.
    	setCancelable(false);
	}
	
	
	
}
