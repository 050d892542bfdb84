/*
 * Lays out children as a RelativeLayout while routing every intercepted touch event through the ad
 * client's download proxy before normal interception. It also carries an integer adY that callers
 * store with setY and read back with getAdY. Layout, measuring and touch handling otherwise fall
 * through to RelativeLayout.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.readpage.ReaderPageSwither;
import com.ixlefen.cooperate.ad.api.AdApi;

public class ReaderViewGroup extends RelativeLayout {
	public int adY = -1;

	public ReaderViewGroup(Context context) {
		super(context);
		initDimens();
	}

	public ReaderViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimens();
	}

	public ReaderViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDimens();
	}

	public final void initDimens() {
		CommonUtility.dip2px(3.0F);
	}

	public void setSwitherListener(ReaderPageSwither listener) {

	}
	
	public final boolean handleAdNetworkTips(MotionEvent event) {
		return AdApi.withClient().getAppDownloadProxy().hackHuaWeiVideoAdNetworkTips(this, event);
	}

	public int getAdY(){
		return adY;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The proxy's result is discarded, so whether the touch is intercepted depends only on
		// RelativeLayout.
		handleAdNetworkTips(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	/**
	 * Only an int argument selects this overload; it stores adY and does not move the view.
	 */
	public void setY(int adY) {
		this.adY = adY;
	}
}
