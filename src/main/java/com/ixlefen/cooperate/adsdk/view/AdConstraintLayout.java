/*
 * A ConstraintLayout that hosts one inflated ad item and gives ad code typed access to its child
 * views, looked up by fixed resource ids each time a getter runs. It also holds per-ad state:
 * mold, business config, platform and style ids, the show-report wrapper and listener, and the
 * style-change listeners. reportAdShow sends the show report at most once until onRemoved resets
 * that state, so the same layout can be filled and reported again.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.adsdk.constant.AdStyleType;
import com.ixlefen.cooperate.adsdk.interf.IAdContainerLayout;
import com.ixlefen.cooperate.adsdk.interf.IAdCoverView;
import com.ixlefen.cooperate.adsdk.interf.IOnAdShowListener;
import com.ixlefen.cooperate.adsdk.interf.IStyleChangeListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

import java.util.ArrayList;
import java.util.List;

public class AdConstraintLayout extends ConstraintLayout implements IAdContainerLayout {


	public static final String TAG = "AdConstraintLayout";
	public int 					mAdMold;
	/**
	 * Guards reportAdShow so a second call before onRemoved sends nothing; onRemoved sets it back
	 * to false.
	 */
	public boolean 				mHasAdReported;

	public String mAdBusinessConfig;
	public IOnAdShowListener mOnAdShowListener;
	public IAdShowReportWrapper mAdShowReportWrapper;
	public List<IStyleChangeListener> 	styleChangeListenerList;

	public AdConstraintLayout(Context context) {
		super(context);
	}

	public AdConstraintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public ViewGroup getAdContainer() {
		return this;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d(TAG, "onAttachedToWindow()");

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.d(TAG, "onDetachedFromWindow()");
	}

	@Override
	public void reportAdShow() {
		// Both a wrapper and an unreported state are needed. With no wrapper the call does nothing
		// and the flag stays false, so a later call after setAdShowReportWrapper can still report.
		if (mAdShowReportWrapper != null && !mHasAdReported) {
			Log.d(TAG, "上报数据");
			AdManager.getInstance().reportAdShowData(mAdShowReportWrapper);
			// Set after the report and before the listener runs, so onAdShow fires only once per
			// fill, together with the single report.
			mHasAdReported = true;
			if (mOnAdShowListener != null) {
				mOnAdShowListener.onAdShow();
			}
		}
	}

	@Override
	public void setAdShowReportWrapper(IAdShowReportWrapper wrapper) {
		mAdShowReportWrapper = wrapper;
	}

	@Override
	public void setAdMold(int adMold) {
		mAdMold = adMold;
	}

	@Override
	public int getAdMold() {
		return mAdMold;
	}

	/**
	 * Read together by getAdStyleType; both stay 0 until setStyleType runs.
	 */
	public int mPlatform;
	public int mStyleId;
	@Override
	public void setStyleType(int platform, int styleId) {
		this.mPlatform = platform;
		this.mStyleId = styleId;
	}

	/**
	 * Order matters: getCloseImageView returns the first of these ids found in the hierarchy, so
	 * the first id wins over the second and the second over the third.
	 */
	public static final int[] CLOSE_IDS = {R.id.adv_tag, R.id.ad_tv_label,
			R.id.external_ad_sdk_item_iv_close_icon};

	@Override
	public List<IAdCoverView> getAdCoverView() {
		// Checks the four cover slots in the order img, img1, img2, img3 and keeps only views that
		// implement IAdCoverView, so a layout with none gives an empty list; null comes back only
		// if the lookup throws.
		List<IAdCoverView> views = new ArrayList<>();
		try {
			View coverView = findViewById(R.id.external_ad_sdk_item_view_cover_img);
			if (coverView instanceof IAdCoverView) {
				views.add((IAdCoverView)coverView);
			}
			View coverView1 = findViewById(R.id.external_ad_sdk_item_view_cover_img1);
			if (coverView1 instanceof IAdCoverView) {
				views.add((IAdCoverView)coverView1);
			}
			View coverView2 = findViewById(R.id.external_ad_sdk_item_view_cover_img2);
			if (coverView2 instanceof IAdCoverView) {
				views.add((IAdCoverView)coverView2);
			}
			View coverView3 = findViewById(R.id.external_ad_sdk_item_view_cover_img3);
			if (coverView3 instanceof IAdCoverView) {
				views.add((IAdCoverView)coverView3);
			}
			return views;
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public List<ImageView> getAdImageView() {
		try {
			List<ImageView> views = new ArrayList<>();
			// Each cast is inside the try, so a view that is not an ImageView under one of these
			// ids makes the whole method return null rather than a partial list; missing ids are
			// just skipped.
			ImageView image = (ImageView) findViewById(R.id.external_ad_sdk_item_iv_img);
			if (image != null) {
				views.add(image);
			}
			ImageView image1 = (ImageView) findViewById(R.id.external_ad_sdk_item_iv_img1);
			if (image1 != null) {
				views.add(image1);
			}
			ImageView image2 = (ImageView) findViewById(R.id.external_ad_sdk_item_iv_img2);
			if (image2 != null) {
				views.add(image2);
			}
			ImageView image3 = (ImageView) findViewById(R.id.external_ad_sdk_item_iv_img3);
			if (image3 != null) {
				views.add(image3);
			}
			return views;
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public TextView getAdTitleView() {
		try {
			return (TextView) findViewById(R.id.external_ad_sdk_item_tv_title);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public TextView getAdContentView() {
		try {
			return (TextView) findViewById(R.id.external_ad_sdk_item_tv_content);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public ImageView getIconView() {
		try {
			return (ImageView) findViewById(R.id.external_ad_sdk_item_iv_icon);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public View getCloseImageView() {
		// Unlike the other getters this has no try block; it returns null when none of the ids is
		// present.
		for (int closeId:CLOSE_IDS) {
			View closeView = findViewById(closeId);
			if (closeView != null) {
				return closeView;
			}
		}
		return null;
	}

	@Override
	public View getLogoView() {
		try {
			return findViewById(R.id.external_ad_sdk_item_ad_logo_view);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public TextView getClickDownloadView() {
		try {
			return (TextView) findViewById(R.id.external_ad_sdk_item_tv_click_text);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public void setOnAdShowListener(IOnAdShowListener onAdShowListener) {
		mOnAdShowListener = onAdShowListener;
	}

	@Override
	public void setAdBusinessConfig(String adConfig) {
		mAdBusinessConfig = adConfig;
	}

	@Override
	public String getAdBusinessConfig() {
		return mAdBusinessConfig;
	}

	@Override
	public void onRemoved() {
		// The listener is told before its reference is cleared below, so it runs while the old
		// per-ad state is still in place.
		if (mOnAdShowListener != null) {
			mOnAdShowListener.onRemove();
		}
		// Resets the per-ad fields so the layout can take another ad; the platform and style ids
		// are left as they were.
		mAdMold = 2;
		mHasAdReported = false;
		mAdBusinessConfig = null;
		mOnAdShowListener = null;
		mAdShowReportWrapper = null;

		if (styleChangeListenerList != null) {
			styleChangeListenerList.clear();
		}
	}

	@Override
	public void registerStyleChange(IStyleChangeListener listener) {
		// The list is created on first registration, and a listener already present by equals is
		// not added twice, so each one is called once per dispatch.
		if (styleChangeListenerList == null) {
			styleChangeListenerList = new ArrayList<>();
		}
		if (styleChangeListenerList.contains(listener)) {
			return;
		}
		styleChangeListenerList.add(listener);
	}

	@Override
	public void dispatchStyleChange(ReaderStyle readerStyle) {
		// Returns when nothing was ever registered; an empty list left by onRemoved passes this
		// check and the loop simply runs zero times.
		if (styleChangeListenerList == null) {
			return;
		}

		Log.d(TAG, "dispatchStyleChange readerStyle=" + readerStyle);
		for (IStyleChangeListener listener:styleChangeListenerList) {
			listener.onStyleChange(readerStyle);
		}
	}

	@Override
	public int getAdStyleType() {
		// Returns 1 when AdStyleType reports the stored platform and style id as a vertical image
		// or vertical native video style, and -1 otherwise; before setStyleType runs, the check
		// uses 0 for both.
		if (AdStyleType.getInstance().isVerticalImgType(mPlatform, mStyleId) || AdStyleType.getInstance().isNativeVideoVertical(mPlatform, mStyleId)) {
			return 1;
		}
		return -1;
	}

	@Override
	public RelativeLayout getNativeVideoContainer() {
		try {
			return (RelativeLayout) findViewById(R.id.external_ad_sdk_item_rl_video_container);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public ImageView getNativeVideoPreview() {
		try {
			// Uses the same id as the first slot of getAdImageView, so the video preview and the
			// first ad image are one view.
			return (ImageView) findViewById(R.id.external_ad_sdk_item_iv_img);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	@Override
	public ImageView getNativeVideoPlayView() {
		try {
			return (ImageView) findViewById(R.id.external_ad_sdk_item_iv_video_play);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}

	public interface OnAdShowListener {
		void onAdShow();

		void onRemove();
	}
}
