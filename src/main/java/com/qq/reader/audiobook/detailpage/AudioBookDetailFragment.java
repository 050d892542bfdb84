/*
 * Shows an audio book's detail page as a list filled by a data provider. onViewCreated builds a
 * request from the "mediaBookId" argument and starts loading through weakHandler, and onRetry and
 * onRefresh reload with that same provider, so they need onViewCreated to have run first. Results
 * arrive in handleMessageImp, which clears the loading and refresh indicators, then either shows
 * the error view or fills the adapter and sets the action bar title from the response.
 */
package com.qq.reader.audiobook.detailpage;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderRequestBean;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.detailpage.provider.AudioBookDetailDataProvider;
import com.qq.reader.audiobook.home.provider.base.AudioReaderBaseListProviderFragment;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;

import java.util.ArrayList;
import java.util.List;

import app.bookstore.dataitem.BaseDataItem;

/** The detail page's list: the cards AudioBookDetailDataProvider builds from media/intro/ID. */
public class AudioBookDetailFragment extends AudioReaderBaseListProviderFragment {
    public AudioBookDetailDataProvider dataProvider;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter != null) {
            // Load-more is off, so each fill comes from a full loadData call.
            adapter.setEnableLoadMore(false);
        }
        AudioDetailProviderRequestBean request = new AudioDetailProviderRequestBean();
        // Without arguments the id stays null, but the request is still sent.
        request.mediaBookId = getArguments() == null ? null : getArguments().getString("mediaBookId");
        dataProvider = new AudioBookDetailDataProvider(request);
        dataProvider.loadData(weakHandler);
    }

    @Override
    public void onRetry() {
        hideErrorView();
        showLoadingView();
        dataProvider.loadData(weakHandler);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        dataProvider.loadData(weakHandler);
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        if (dataProvider == null || adapter == null) {
            return false;
        }
        hideLoadingView();
        refreshLayout.setRefreshing(false);
        List<? extends BaseDataItem> items = dataProvider.getDataItems();
        // A failed load, or a successful one with no items, ends in the error view.
        if (msg.what != ReaderDataLoader.MSG_LOAD_SUCCESS || items == null || items.isEmpty()) {
            showErrorView();
            return true;
        }
        // The adapter gets its own copy of the list, not the provider's.
        adapter.setNewData(new ArrayList<>(items));
        AudioDetailProviderResponseBean data = dataProvider.getData();
        // The title is set only when the host is a ReaderBaseActivity that has an action bar.
        if (getActivity() instanceof ReaderBaseActivity && ((ReaderBaseActivity) getActivity()).getReaderActionBar() != null) {
            ((ReaderBaseActivity) getActivity()).getReaderActionBar().setTitle(data.getBody().getAudio().getAudioName());
        }
        return true;
    }
}
