/*
 * Loads one home channel page, using the same steps as the column-list provider but with different
 * request fields. composeUrl sends the request bean's index as the pagestamp parameter and its
 * actionId as channelNo, and fillData rebuilds the item list with AudioHomeChannelDataItemBuilder.
 * loadData posts a task to the given handler 300 ms later. That task adjusts index on mRequestBean
 * and then hands this provider to ReaderDataLoader with DataLoaderParams built on that handler.
 */
package com.qq.reader.audiobook.home.provider;

import android.os.Handler;
import android.util.Log;

import com.qq.reader.audiobook.home.bean.AudioHomeChannelRequestBean;
import com.qq.reader.audiobook.home.bean.AudioHomeChannelResponseBean;
import com.qq.reader.audiobook.home.dataitem.AudioHomeChannelDataItemBuilder;
import com.qq.reader.audiobook.protocol.AudioBookServerUrl;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;

import java.util.ArrayList;

/**
 * 听书 数据类
 * 对网络请求参数和数据的处理
 */

public class AudioHomeChannelDataProvider extends
        ReaderBaseDataProvider<AudioHomeChannelRequestBean, AudioHomeChannelResponseBean> {
    private static final String TAG = "AudioHomeChannelDP";

    public AudioHomeChannelDataProvider(AudioHomeChannelRequestBean requestBean) {
        super(requestBean, AudioHomeChannelResponseBean.class);
    }

    /**
     * 根据请求参数初始化Url
     */
    @Override
    public String composeUrl(AudioHomeChannelRequestBean request) {
        String url = "";
        // The server parameter is named pagestamp but takes its value from index. For example,
        // index 2 and actionId 7 give ?pagestamp=2&channelNo=7 after the home URL.
        url += AudioBookServerUrl.URL_AUDIO_BOOK_HOME;
        url += "?pagestamp=" + request.index;
        url += ("&channelNo=" + request.actionId);

        Log.d(TAG, "composePageUrl: 调用: 请求地址: " + url);
        return url;
    }

    /**
     * 对网络返回数据的处理
     */
    @Override
    public void fillData() {
        // Each fill starts a fresh list, so earlier pages' items are not kept here.
        mDataItems = new ArrayList<>();

        mDataItems.addAll(AudioHomeChannelDataItemBuilder.builder(mRequestBean, mData));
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
        final AudioHomeChannelDataProvider provider = this;

        // Runs on the handler's thread after 300 ms. A refresh sets index back to 1, and load-more
        // adds one, so index 1 becomes 2 on the next page request.
        int delay = 300;
        handler.postDelayed(() -> {
            if (!isLoadMore || mRequestBean == null) {
                mRequestBean.index = 1;
            } else {
                mRequestBean.index++;
            }

            ReaderDataLoader.getInstance().loadData(provider,
                    new DataLoaderParams(handler).setCacheMode(2));
        }, delay);
    }
}
