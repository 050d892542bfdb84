/*
 * A FrameLayout that fronts an IAdContainerLayout set through setmIAdContainerLayout. It forwards
 * mold, config and show-report calls to that container and returns -1 or null when none is set.
 * Clearing its children first lets the container reset its per-ad state, and setAdCloseListener
 * wires the container's close view to a callback.
 */
package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlefen.cooperate.adsdk.interf.IAdCloseView;
import com.ixlefen.cooperate.adsdk.interf.IAdContainerLayout;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;

public class AdLayout extends FrameLayout implements IAdLayout {

	public IAdContainerLayout mIAdContainerLayout;


	public AdLayout(Context context) {
		super(context);
	}

	public AdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setmIAdContainerLayout(IAdContainerLayout mIAdContainerLayout) {
		this.mIAdContainerLayout = mIAdContainerLayout;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void removeAllViews() {
		// onRemoved runs before the children are removed, so the container resets its listener,
		// report flag and mold before its views go away.
		IAdContainerLayout plviewLayout = getAdContainer();
		if(plviewLayout != null) {
			plviewLayout.onRemoved();
		}
		super.removeAllViews();
	}

	public int getAdMold() {
		IAdContainerLayout plviewLayout = getAdContainer();
		if(plviewLayout != null) {
			return plviewLayout.getAdMold();
		}
		return -1;
	}

	public String getAdBusinessConfig() {
		IAdContainerLayout adContainerLayout = getAdContainer();
		if (adContainerLayout != null) {
			return adContainerLayout.getAdBusinessConfig();
		}
		return null;
	}

	@Override
	public ViewGroup ofView() {
		return this;
	}

	@Override
	public IAdContainerLayout getAdContainer() {
		return mIAdContainerLayout;
	}

	@Override
	public void reportAdShow() {
		IAdContainerLayout adContainerLayout = getAdContainer();
		if (adContainerLayout != null) {
			adContainerLayout.reportAdShow();
		}
	}


	public interface IAdCloseListener {
		void onAdCloseClick();
	}

	public void setAdCloseListener(boolean visible, IAdCloseListener listener) {
		View view = mIAdContainerLayout.getCloseImageView();
		// Only a close view that implements IAdCloseView, such as AdCloseImageView, is handled;
		// any other view returned by getCloseImageView leaves the button untouched.
		if (!(view instanceof IAdCloseView)) {
			return;
		}

		IAdCloseView adCloseView = (IAdCloseView) view;

		if (adCloseView.getAdCloseView() == null) {
			return;
		}
		View closeBtn = adCloseView.getAdCloseView();
		closeBtn.setVisibility(visible?VISIBLE:GONE);
		// Hiding sets GONE but keeps any click listener that an earlier visible call attached.
		if (visible) {
			adCloseView.getAdCloseView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is checked at click time, so passing null shows the button with
					// a click that does nothing.
					if (listener != null) {
						listener.onAdCloseClick();
					}
				}
			});
		}
	}
}
