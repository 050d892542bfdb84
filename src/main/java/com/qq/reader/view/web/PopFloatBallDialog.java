/*
 * Shows a small centered float-ball ad icon on the bookshelf, built the same way as the bookshelf
 * image ad but without the reward route. The image comes from the control params' icon URL. A tap
 * first needs a network, then records a click, opens the link and closes. The close button also
 * stores the current time through AdvConfig. On top of that, hideWithAnimation and
 * showWithAnimation slide the dialog's root view 100dp down and back over 500 ms without closing
 * the window. They use the shared isShowing flag and two animation flags so that neither slide
 * starts while the opposite one is running.
 */
package com.qq.reader.view.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.adv.utils.AdvConfig;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.qurl.URLCenter;
import com.tencent.mars.xlog.Log;

public class PopFloatBallDialog extends BaseWebDialog implements
		DialogInterface.OnKeyListener {
	
	private Activity mAct;
	/**
	 * Static and shared by all instances; besides show, dismiss, cancel and the dismiss listener,
	 * the slide animations also flip it.
	 */
	private static boolean isShowing = false;
	private String advId;
	private ImageView mAdv_img;
	private ImageView mCloseImageView;
	protected WeakReferenceHandler mHandler;
	/**
	 * Each animation flag is set when its slide starts and cleared in onAnimationEnd; the opposite
	 * slide checks it before starting.
	 */
	private boolean isShowAnimationPlaying = false;
	private boolean isHideAnimationPlaying = false;
	public PopFloatBallDialog(Activity act) {
		mAct = act;

		if (mDialog == null) {
			initDialog(act, null, R.layout.bookshelf_floatball_adv_dialog, 18,
					false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(true);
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
						// Only the close button stores this time; back key and outside touches
						// dismiss without it.
						AdvConfig.setFloatBallFirstShowtime(ReaderApplication.getInstance().getApplicationContext(), System.currentTimeMillis());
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

	private void handleNativeAdvViewOnClick(final AdLinkBean obj) {
		// When offline, a toast is shown and nothing else happens: no click event, no navigation,
		// and the dialog stays open.
		if (!NetUtils.isNetworkAvaiable()) {
			Toast.makeText(mAct, R.string.net_disconnect_toast, Toast.LENGTH_LONG)
					.show();
			return;
		}

		String linkUrl = null;

		new ClickEvent.Builder("shelf").setDataType("aid")
				.setDataID(advId).setColId("204332").build().commit();

		linkUrl = obj.getDestUrl();
			// App-scheme links run in-app; anything else opens in the web content activity with
			// CLEAR_TOP.
			if (URLCenter.isMatchQURL(linkUrl)) {
				URLCenter.excuteURL(mAct, linkUrl);
			} else {
				Intent intent = new Intent();
				intent.setClass(mAct, WebBrowserForContents.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("com.qq.reader.WebContent", linkUrl);
				mAct.startActivity(intent);
			}
		if (mDialog.isShowing() && !mAct.isFinishing()) {
			mDialog.dismiss();
		}

	}


	public void loadAdv(final AdLinkBean adLinkBean, WeakReferenceHandler handler) {
		mHandler = handler;
		advId = String.valueOf(adLinkBean.getId());

			// Needs non-null control params, since the icon URL is read from them.
			String coverImage = adLinkBean.getControlParams().getIconUrl();
			ImageUtils.displayImage(this.getActivity(), coverImage, mAdv_img, getCommonOptions(AppConstant.screenWidth),
					new RequestListener() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
								boolean isFirstResource) {
							 // On failure no tap listener or exposure is set, so the icon never
							 // becomes clickable.
							 return false;
						}

						@Override
						public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
								boolean isFirstResource) {
							mAdv_img.setVisibility(View.VISIBLE);
							mAdv_img.setOnClickListener(v -> {
								if (adLinkBean != null) {
									handleNativeAdvViewOnClick(adLinkBean);
								}
							});

							new ExposureEvent.Builder("shelf")
									.setDataType("aid")
									.setDataID(advId).setColId("204332")
									.build().commit();
							// Uses the handler parameter directly, which is the same object stored
							// in mHandler.
							handler.sendEmptyMessage(65552);
							return false;
						}
					});
	}

	private synchronized RequestOptions getCommonOptions(int needWidth) {
		return ImageUtils.getLocalstoreCommonOptions().override(needWidth, Target.SIZE_ORIGINAL);
	}


	@Override
	public void show() {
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
			mWebView.unRegisterJsBridge();
				// When the activity is finishing, the JS bridge is still unregistered but the
				// dialog is left alone.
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
		return isShowing || super.isShowing();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back dismisses through the dialog directly, so the dismiss listener clears the flag;
			// the key is consumed either way.
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			return true;
		}
		return false;
	}

	public void hideWithAnimation() {
		// Runs only while marked as showing and no show slide is playing. The flag is cleared at
		// once, so a second call during the slide is ignored. The window stays open; only the view
		// is moved down.
		if (isShowing&&!isShowAnimationPlaying){
			isShowing = false;
			isHideAnimationPlaying = true;
			ObjectAnimator animator = ObjectAnimator.ofFloat(getRootView(),
					"translationY", 0, CommonUtility.dip2px(100));
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					isHideAnimationPlaying = false;
				}
			});
			animator.setDuration(500);
			animator.start();
		}
	}

	/**
	 * The root of the image view's hierarchy, so the slide moves the whole dialog content, not
	 * just the icon.
	 */
	public View getRootView(){
		return mAdv_img.getRootView();
	}

	public void showWithAnimation() {
		// Mirrors hideWithAnimation: it starts only when marked hidden and no hide slide is
		// playing, then slides the content back up from 100dp to 0.
		if (!isShowing&&!isHideAnimationPlaying){
			isShowing = true;
			isShowAnimationPlaying = true;
			ObjectAnimator animator = ObjectAnimator.ofFloat(getRootView(),
					"translationY", CommonUtility.dip2px(100), 0);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					isShowAnimationPlaying = false;
				}
			});
			animator.setDuration(500);
			animator.start();
		}
	}

}
