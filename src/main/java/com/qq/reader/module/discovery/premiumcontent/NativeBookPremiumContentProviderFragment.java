/*
 * Shows the premium content list, fed by a PremiumContentProvider that reports back through the
 * fragment's handler. onViewCreated creates the provider once from the fragment_type in the
 * key_data bundle and starts the first load. It then attaches the adapter with refresh disabled.
 * Result messages arrive next: 11000000 appends the provider's items and updates the footer, and
 * 11000001 shows either the full error view or a footer failure. Load-more and retry reuse the
 * same provider.
 */
package com.qq.reader.module.discovery.premiumcontent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.discovery.premium.PremiumContentProvider;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.bookstore.qnative.fragment.ReaderBaseListProviderFragment;
import com.tencent.mars.xlog.Log;

public class NativeBookPremiumContentProviderFragment extends ReaderBaseListProviderFragment {

    public static final String TAG = NativeBookPremiumContentProviderFragment.class.getSimpleName();
    public PremiumContentProvider presenter;

    @Override
    public void sendLoadMessage() {
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(500002);
        }
    }

    @Override
    public void onRetryClick() {
        super.onRetryClick();
        // Without a provider there is nothing to reload, so the views are left as the parent set
        // them.
        if (presenter != null) {
            requestData();
            hideErrorView();
            showLoadingView();
        }
    }

    @Override
    public void hideErrorView() {
        super.hideErrorView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }

    public final void initPresenter() {
        if (presenter == null) {
            String fragmentType = null;
            // A missing key_data bundle leaves the fragment type null in the request.
            Bundle bundle = (Bundle) getHashArguments().get("key_data");
            if (bundle != null) {
                fragmentType = bundle.getString("fragment_type");
            }

            PremiumContentRequstBean premiumContentRequstBean = new PremiumContentRequstBean();
            premiumContentRequstBean.setFragmentType(fragmentType);
            presenter = new PremiumContentProvider(premiumContentRequstBean);
            requestData();
        }

    }

    public void setupListView() {
        mAdapter.removeAllHeaderView();
        mRecyclerView.setAdapter(mAdapter);
        mPullRefreshLayout.setRefreshEnabled(false);
    }

    public final void requestData() {
        if (presenter == null) {
            return;
        }
        presenter.loadData(mHandler);
    }

    public final void showData() {
        // An empty result shows the no-network view and resets the provider's expire time to 0.
        if (presenter.getItems() != null && presenter.getItems().size() != 0) {
            mAdapter.addData(presenter.getItems());
            hideNoNetworkView();
            hideErrorView();
            mPullRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            showNoNetworkView();
            presenter.setExpireTime(0L);
        }

        mAdapter.loadMoreComplete();
        hideErrorView();
        hideLoadingView();
        // When getFirstPage is false, the footer is marked as ended and shows the end-of-list
        // text.
        if(!presenter.getFirstPage()) {
            mAdapter.loadMoreEnd();
            mLoadMoreView.setLoadEndText(CommonUtility.getStringById(R.string.load_more_status_end));
        }
    }


    @Override
    public boolean handleMessageImp(Message message) {
        switch (message.what) {
            case 11000000: {
                Log.i(TAG, "handleMessageImp displayImage success");
                showData();
                return true;
            }
            case 11000001:
                Log.e(TAG, "handleMessageImp: load failure");
                handleLoadFailure();
                return true;
        }
        return super.handleMessageImp(message);
    }

    public final void handleLoadFailure() {
        super.hideLoadingView();
        super.hideErrorView();
        // With nothing loaded yet the whole error view is shown; otherwise only the load-more
        // footer reports the failure.
        if (mAdapter.getCount() <= 0) {
            showErrorView();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Not null-checked, so this relies on onViewCreated having already created the provider.
        presenter.loadData(mHandler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        setupListView();
    }


}
