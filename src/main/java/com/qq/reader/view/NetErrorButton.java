/*
 * A Button that, when HuaweiConfig.isHuaweiTheme() returns true, replaces its background with
 * button_40_bg and its text color with common_highlight; otherwise it keeps the inherited Button
 * look. The check runs once per instance, inside whichever constructor builds it, so a theme
 * change later does not restyle buttons that already exist.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.hnreader.R;
import com.qq.reader.huawei.common.config.HuaweiConfig;

public class NetErrorButton extends Button {
	
	/**
	 * All three constructors repeat the same theme check and styling, so a change to the themed
	 * look must be made in each one.
	 */
	public NetErrorButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(HuaweiConfig.isHuaweiTheme()){
			this.setBackgroundResource(R.drawable.button_40_bg);
	    	this.setTextColor(getResources().getColor(R.color.common_highlight));
		}
	}

	public NetErrorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	    if(HuaweiConfig.isHuaweiTheme()){
	    	this.setBackgroundResource(R.drawable.button_40_bg);
	    	this.setTextColor(getResources().getColor(R.color.common_highlight));
	    }
	}

	public NetErrorButton(Context context) {
		super(context);
		if(HuaweiConfig.isHuaweiTheme()){
			this.setBackgroundResource(R.drawable.button_40_bg);
	    	this.setTextColor(getResources().getColor(R.color.common_highlight));
		}
	}

}
