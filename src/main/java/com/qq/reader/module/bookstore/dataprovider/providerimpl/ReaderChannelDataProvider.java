/*
 * Supplies the channel page's data to the shared data loader. loadData posts a request after a 300
 * ms delay, and composeUrl then builds a GET-style query string for the page, even though the
 * request is sent as a POST with mRequestBean.extra as its body. fillData turns mData into the
 * display item list. Two flags set at construction decide the request: isSecondLevel picks the
 * endpoint and the builder mode, and isFromRecommend appends one extra item. mRequestBean is
 * shared state: loadData advances or resets its index, and composeUrl overwrites its num.
 */
package com.qq.reader.module.bookstore.dataprovider.providerimpl;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.qq.reader.appconfig.Config;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.dataitem.DataItemSetGene;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.module.bookstore.dataprovider.utils.BookStoreServerUrl;

import java.util.ArrayList;

/**
 * 频道页数据实际提供者
 */
public class ReaderChannelDataProvider extends ReaderBaseDataProvider<ChannelProviderRequestBean, ChannelProviderResponseBean> {
    private static final String TAG = "ReaderChannelDataProvid";
    /**
     * 是否从推荐页跳转过来的
     */
    private boolean isFromRecommend = false;
    /**
     * Picks the second-level endpoint (keyed by bookId) over the device-model endpoint, and is
     * passed on to ChannelDataItemBuilder.
     */
    private boolean isSecondLevel = false;
    private boolean isSecondTab = false;

    /**
     * isSecondTab keeps its default of false with this constructor.
     */
    public ReaderChannelDataProvider(ChannelProviderRequestBean channelProviderRequestBean, boolean isRecommend, boolean isChannelSecondLevel) {
        super(channelProviderRequestBean, ChannelProviderResponseBean.class);
        this.isFromRecommend = isRecommend;
        this.isSecondLevel = isChannelSecondLevel;
    }

    public ReaderChannelDataProvider(ChannelProviderRequestBean channelProviderRequestBean, boolean isRecommend, boolean isChannelSecondLevel, boolean isSecondTab) {
        super(channelProviderRequestBean, ChannelProviderResponseBean.class);
        this.isFromRecommend = isRecommend;
        this.isSecondLevel = isChannelSecondLevel;
        this.isSecondTab = isSecondTab;
    }

    /**
     * Both isSecondLevel and isSecondTab stay false.
     */
    public ReaderChannelDataProvider(ChannelProviderRequestBean channelProviderRequestBean, boolean isRecommend) {
        this(channelProviderRequestBean, isRecommend, false);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public void fillData() {
        // A new list is built on each call, so items from an earlier fill are dropped rather than
        // merged.
        mDataItems = new ArrayList<>();
        mDataItems.addAll(ChannelDataItemBuilder.builder(mRequestBean, mData, isSecondLevel, isSecondTab));

        // The DataItemSetGene item goes after the built items and carries the request's page id
        // for stats.
        if (isFromRecommend) {
            BaseDataItem<DataItemBean> dataItem = new DataItemSetGene();
            dataItem.setStatPageId(mRequestBean.mPageId);
            mDataItems.add(dataItem);
        }
    }

    @Override
    public String composeUrl(ChannelProviderRequestBean requestBean) {
        StringBuilder builder = new StringBuilder();
        if (isSecondLevel) {
            builder.append(BookStoreServerUrl.CHANNEL_PAGE_SECOND_LEVEL_PROTOCOL_URL).append("csbid=" + requestBean.bookId);
        } else {
            builder.append(BookStoreServerUrl.CHANNEL_PAGE_PROTOCOL_URL).append("deviceModel=" + Build.MODEL);
        }
        // A sex value of 3 is not sent as is; CommonConfig.getWebUserLike() is sent in its place.
        if (requestBean.sex == 3) {
            builder.append("&sex=" + CommonConfig.getWebUserLike());
        } else {
            builder.append("&sex=" + requestBean.sex);
        }
        builder.append("&actionId=" + requestBean.actionId)
                .append("&type=" + requestBean.type)
                .append("&index=" + requestBean.index);
        // This writes num back into the request bean, so later readers of requestBean.num see it.
        // For example, type 4, sex 1, index 0 and the first-level endpoint give
        // "...getbp?deviceModel=<model>&sex=1&actionId=<id>&type=4&index=0&num=5&recommend_flag=<flag>".
        if (requestBean.type == 4) {
            requestBean.num = 5;
        } else {
            requestBean.num = 10;
        }
        builder.append("&num=" + requestBean.num)
                .append("&recommend_flag=" + Config.getRecommendFlag());
        String url = builder.toString();
        Log.d(TAG, "composePageUrl: 调用: 请求地址: " + url);
        return url;
    }

    @Override
    public String getRequestContent() {
        // The extra string from the request bean becomes the POST content.
        return mRequestBean.extra;
    }

    public void loadData(Activity from, Handler handler, boolean isLoadMore) {
        // With no handler nothing is scheduled, so the caller gets no result at all.
        if (handler == null) {
            Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        handler.postDelayed(() -> {
            // The index is changed only when the delayed task runs, not when loadData is called.
            // Load-more requests the next page, and anything else restarts at page 0.
            if (isLoadMore && mRequestBean != null) {
                mRequestBean.index++;
            } else {
                mRequestBean.index = 0;
            }
            // Uses cache mode 2, where the info-stream provider uses mode 1.
            ReaderDataLoader.getInstance().loadData(ReaderChannelDataProvider.this, new DataLoaderParams(handler).setCacheMode(2));
        }, 300);
    }


}
