/*
 * Shows a centered image ad over the bookshelf and routes a tap on it. The constructor builds the
 * dialog once and wires the close button, back key and dismiss listener. loadAdv keeps the
 * caller's handler and the ad id, then loads the image. Only when the image is ready does it wire
 * the tap and record an exposure. A tap records a click, then either posts to that handler (reward
 * ads) or opens the link, and closes the dialog. A static flag shared by every instance stops a
 * second show while one is marked as showing.
 */
package com.qq.reader.view.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.R;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.qurl.URLCenter;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class PopBookShelfDialog extends BaseWebDialog implements
		DialogInterface.OnKeyListener {
	
	private Activity mAct;
	/**
	 * Static, so it is shared by all instances: set by show, cleared by the dismiss listener,
	 * dismiss and cancel.
	 */
	private static boolean isShowing = false;
	private String advId;
	private ImageView mAdv_img;
	private ImageView mCloseImageView;
	protected WeakReferenceHandler mHandler;

	public PopBookShelfDialog(Activity act) {
		mAct = act;

		if (mDialog == null) {
			initDialog(act, null, R.layout.bookshelf_adv_dialog, 0, FlavorUtils.isHuaWei());
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(true);
			// The close button and back key call mDialog.dismiss directly rather than this class's
			// dismiss, so this listener is what clears the flag on those paths.
			mDialog.setOnDismissListener(dialogInterface -> {
				isShowing = false;
			});
			mDialog.setOnKeyListener(this);
			mAdv_img = mDialog.findViewById(R.id.adv_img);
			mCloseImageView = mDialog.findViewById(R.id.adv_close);
			mCloseImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
			mDialog.setCanceledOnTouchOutside(true);
		}
	}

	@Override
	public void typeCenterAction(WindowManager.LayoutParams params) {
		params.gravity = Gravity.CENTER;
	}

	/**
	 * Records the click with the ad id and tag id (empty when there are no control params), then
	 * takes exactly one of three routes before closing the dialog.
	 */
	private void handleNativeAdvViewOnClick(final AdLinkBean obj) {
		String linkUrl = null;

		new ClickEvent.Builder("shelf").setDataType("aid")
				.setDataID(advId).setColId("204489")
				.setExtra1(obj.getControlParams() == null ? "" : obj.getControlParams().getTagId())
				.build().commit();

		linkUrl = obj.getDestUrl();
		// A reward ad (isRewardAd equal to 1) opens no link; it posts to the handler stored by
		// loadAdv, which always ran first because the tap listener is only attached there.
		if (obj.getControlParams() != null && obj.getControlParams().getIsRewardAd() == 1) {
			Map<String, String> map = new HashMap<>();
			map.put("from", "1");
			RDM.stat("event_XA204", map);
			Message message = mHandler.obtainMessage();
			message.what = 65553;
			message.arg1 = 35;
			mHandler.sendMessage(message);
		} else if (URLCenter.isMatchQURL(linkUrl)) {
			URLCenter.excuteURL(mAct, linkUrl);
		} else {
			Intent intent = new Intent();
			intent.setClass(mAct, WebBrowserForContents.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("com.qq.reader.WebContent", linkUrl);
			mAct.startActivity(intent);
		}
		// Dismisses only while still showing and while the activity is alive.
		if (mDialog.isShowing() && !mAct.isFinishing()) {
			mDialog.dismiss();
		}

	}


	public void loadAdv(final AdLinkBean adLinkBean, WeakReferenceHandler handler) {
		mHandler = handler;
		advId = String.valueOf(adLinkBean.getId());
			String coverImage = adLinkBean.getResourceUrl();
			// The image is requested at screen width with its height left at original size.
			ImageUtils.displayImage(this.getActivity(), coverImage, mAdv_img, getCommonOptions(AppConstant.screenWidth),
					new RequestListener() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
								boolean isFirstResource) {
							// Returning false lets Glide carry on with its default failure
							// handling; no tap listener or exposure is set up, so a failed image
							// is never clickable.
							return false;
						}

						@Override
						public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
								boolean isFirstResource) {
							mAdv_img.setVisibility(View.VISIBLE);
							// The tap listener and exposure event exist only once the image has
							// loaded, so a click is never logged for an image that was never
							// shown.
							mAdv_img.setOnClickListener(v -> {
								if (adLinkBean != null) {
									handleNativeAdvViewOnClick(adLinkBean);
								}
							});

							new ExposureEvent.Builder("shelf")
									.setDataType("aid")
									.setDataID(advId).setColId("204489")
									.setExtra1(adLinkBean.getControlParams() == null ? "" : adLinkBean.getControlParams().getTagId())
									.build().commit();
							// Uses the handler parameter directly, which is the same object stored
							// in mHandler.
							handler.sendEmptyMessage(65545);
							return false;
						}
					});
	}

	private synchronized RequestOptions getCommonOptions(int needWidth) {
		return ImageUtils.getLocalstoreCommonOptions().override(needWidth, Target.SIZE_ORIGINAL);
	}


	@Override
	public void show() {
		// Does nothing when the activity is missing or finishing, or when the shared flag says a
		// dialog is already up; any exception is logged instead of thrown.
		try {
			if ((mAct != null)
					&& !mAct.isFinishing()
					&& !isShowing) {
				mDialog.show();
				isShowing = true;
			}
		} catch (Exception e) {
			Log.e("PopBookShelfDialog", e.getMessage());
		}
	}

	@Override
	public void dismiss() {
			try {
			// The JS bridge is unregistered before the finishing check, so it happens even when
			// the dismiss itself is skipped.
			mWebView.unRegisterJsBridge();
				if (mAct.isFinishing()) {
					return;
				}
				super.dismiss();
				isShowing = false;
		} catch (Exception e) {
			Log.e("PopNativeDialog", e.getMessage());
		}
	}

	@Override
	public void cancel() {
		mWebView.unRegisterJsBridge();
			if (mAct.isFinishing()) {
				return;
			}
			super.cancel();
			isShowing = false;
	}

	@Override
	public boolean isShowing() {
		// Reports showing if either the shared flag or the underlying dialog says so.
		return isShowing || super.isShowing();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			// Back is always consumed, even when nothing is showing, so it never reaches the
			// activity while this listener is set.
			return true;
		}
		return false;
	}

}
