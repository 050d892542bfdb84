package com.qq.reader.module.bookstore.qnative.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.huawei.hnreader.R;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;

/**
 * 书库
 */
public class NativePageFragmentforBookStore extends NativePageFragmentforOther {

	public void setHeader(View v) {
		mHeader = v;
	}

	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		customListener = l;
	}

	View mHeader = null;

	AbsListView.OnScrollListener customListener;

	@Override
	public void initCardListView(View containerView, boolean canCache) {
		super.initCardListView(containerView, canCache);
		// The header count guard attaches the header and scroll listener only once when list init
		// runs again. The listener is set even when it is null.
		if (mXListView.getHeaderViewsCount() <= 0) {
			if (mHeader != null)
				mXListView.addHeaderView(mHeader);
			mXListView.setOnScrollListener(customListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener hears about every resume, not just the first one.
		if (mCreateListener != null)
			mCreateListener.onResumed();
	}

	protected void loadPage() {
		// Nothing loads if a page already exists or there is no entry bundle.
		if (mHoldPage != null || enterBundle == null)
			return;
		try {
			Object heldPage = getHashArguments().get("LOCAL_STORE_HOLD_PAGE");
			if (heldPage != null)
				mHoldPage = (HoldPage) heldPage;
		} catch (Exception e) {
			MonitorLog.error("LBPageFragment", (new StringBuilder()).append("LBPageFragment  loadPage exception : ")
					.append(e.toString()).toString());
		}
		if (mHoldPage == null) {
			mHoldPage = PageFactory.getInstance().createPage(enterBundle, this);
			tryObtainDataWithNet(false, false);
		} else {
			// A held page already has its data, so it is shown right away without a network fetch.
			notifyData();
			hideLoadingPage();
		}
	}

	public void setOnCreateListener(CreateListener listener) {
		mCreateListener = listener;
	}

	public RelativeLayout getHeaderContainer() {
		// The lookup goes through root, so this works only after the fragment's view exists.
		return (RelativeLayout) root.findViewById(R.id.search_bar_cover_container);
	}

	NativePageFragmentforBookStore.CreateListener mCreateListener;

	public static interface CreateListener {
		public abstract void onResumed();
	}

}
