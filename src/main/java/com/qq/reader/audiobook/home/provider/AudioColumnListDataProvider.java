/*
 * Builds the column-list request, turns the parsed response into display items and schedules loads
 * through the shared ReaderDataLoader. composeUrl writes the request bean's action fields and its
 * page stamp into a query string, and fillData rebuilds the item list from mRequestBean and mData.
 * loadData posts a task to the caller's handler 300 ms later. That task sets pagestamp on
 * mRequestBean, which is the field composeUrl writes as the pagestamp parameter, and then passes
 * this provider and a DataLoaderParams built on the same handler to the loader.
 */
package com.qq.reader.audiobook.home.provider;

import android.os.Handler;
import android.util.Log;

import com.qq.reader.audiobook.home.bean.AudioColumnListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioColumnListResponseBean;
import com.qq.reader.audiobook.home.dataitem.AudioColumnListDataItemBuilder;
import com.qq.reader.audiobook.protocol.AudioBookServerUrl;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;

import java.util.ArrayList;

/**
 * 听书 数据类
 * 对网络请求参数和数据的处理
 */

public class AudioColumnListDataProvider extends
        ReaderBaseDataProvider<AudioColumnListRequestBean, AudioColumnListResponseBean> {
    private static final String TAG = "AudioHomeChannelDP";

    public AudioColumnListDataProvider(AudioColumnListRequestBean requestBean) {
        super(requestBean, AudioColumnListResponseBean.class);
    }

    /**
     * 根据请求参数初始化Url
     */
    @Override
    public String composeUrl(AudioColumnListRequestBean request) {
        // Values are joined as they are, with no encoding. For example, actionTag "a", actionId 5,
        // actionFlag 0, action "b" and pagestamp 2 give the base URL followed by
        // ?actionTag=a&actionId=5&actionFlag=0&action=b&pagestamp=2.
        String url = "";
        url += AudioBookServerUrl.URL_AUDIO_BOOK_COLUMN_LIST;
        url += "?actionTag=" + request.actionTag;
        url += ("&actionId=" + request.actionId);
        url += ("&actionFlag=" + request.actionFlag);
        url += ("&action=" + request.action);
        url += ("&pagestamp=" + request.pagestamp);

        Log.d(TAG, "composePageUrl: 调用: 请求地址: " + url);
        return url;
    }

    /**
     * 对网络返回数据的处理
     */
    @Override
    public void fillData() {
        // A new list replaces the previous items, so after each response mDataItems holds only
        // what the builder returns for that response.
        mDataItems = new ArrayList<>();

        mDataItems.addAll(AudioColumnListDataItemBuilder.builder(mRequestBean, mData));
    }


    /**
     * 加载数据
     *
     * @param isLoadMore true: 加载更多  false: 刷新
     */
    public void loadData(final Handler handler, final boolean isLoadMore) {
        if (handler == null) {
            Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
            return;
        }
        final AudioColumnListDataProvider provider = this;

        // The page change happens inside the delayed task, not at call time. A refresh resets
        // pagestamp to 1, and load-more moves it one page on, so 3 becomes 4.
        int delay = 300;
        handler.postDelayed(() -> {
            if (!isLoadMore || mRequestBean == null) {
                mRequestBean.pagestamp = 1;
            } else {
                mRequestBean.pagestamp++;
            }

            ReaderDataLoader.getInstance().loadData(provider,
                    new DataLoaderParams(handler).setCacheMode(2));
        }, delay);
    }
}
