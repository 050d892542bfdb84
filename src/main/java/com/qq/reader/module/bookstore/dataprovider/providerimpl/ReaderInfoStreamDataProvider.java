/*
 * Supplies the recommend page's info stream to the shared data loader. It pages by a zero-based
 * index kept on the request bean: resetIndex sets it to -1, and each loadData increments it before
 * loading, so the first load after a reset asks for index 0. composeUrl picks the free-stream
 * endpoint for tabType 5, which also adds the uid when a user is logged in, and the regular stream
 * endpoint for any other tabType. fillData rebuilds the item list from mData on each call.
 */
package com.qq.reader.module.bookstore.dataprovider.providerimpl;

import android.os.Handler;
import android.util.Log;

import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.CommonProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.module.bookstore.dataprovider.utils.BookStoreServerUrl;

import java.util.ArrayList;

/**
 * 推荐页信息流数据提供者
 *
 */
public class ReaderInfoStreamDataProvider extends ReaderBaseDataProvider<CommonProviderRequestBean, ChannelProviderResponseBean> {
    private static final String TAG = "ReaderInfoStreamDataPro";

    public ReaderInfoStreamDataProvider(CommonProviderRequestBean commonProviderRequestBean) {
        super(commonProviderRequestBean, ChannelProviderResponseBean.class);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public void fillData() {
        // The list is replaced rather than appended to, so each fill holds only the latest
        // response's items.
        mDataItems = new ArrayList<>();
        mDataItems.addAll(ChannelDataItemBuilder.builder(mRequestBean, mData));
    }

    @Override
    public String composeUrl(CommonProviderRequestBean requestBean) {
        CommonProviderRequestBean pRequestBean = requestBean;
        // tabType 5 使用免费信息流接口
        if (pRequestBean.tabType == 5) {
            StringBuilder builder = new StringBuilder();
            builder.append(BookStoreServerUrl.FREE_INFO_STREAM_PROTOCOL_URL);
            // A sex of 3 is replaced by CommonConfig.getWebUserLike(); any other value is sent
            // unchanged.
            if (pRequestBean.sex == 3) {
                builder.append("&sex=" + CommonConfig.getWebUserLike());
            } else {
                builder.append("&sex=" + pRequestBean.sex);
            }

            builder.append("&index=" + pRequestBean.index);

            // The uid is added only on the free-stream branch and only while logged in.
            if (LoginManager.Companion.isLogin()) {
                builder.append("&uid=" + LoginConfig.getLoginUIN());
            }
            builder.append("&recommend_flag=" + Config.getRecommendFlag());
            String url = builder.toString();
            Log.d(TAG, "composePageUrl: 调用: 请求地址: " + url);
            return url;
        } else {
            // This branch sends sex, index and recommend_flag, but no uid.
            StringBuilder builder = new StringBuilder();
            builder.append(BookStoreServerUrl.INFO_STREAM_PROTOCOL_URL);
            if (pRequestBean.sex == 3) {
                builder.append("&sex=" + CommonConfig.getWebUserLike());
            } else {
                builder.append("&sex=" + pRequestBean.sex);
            }

            builder.append("&index=" + pRequestBean.index);
            builder.append("&recommend_flag=" + Config.getRecommendFlag());
            String url = builder.toString();
            Log.d(TAG, "composePageUrl: 调用: 请求地址: " + url);
            return url;
        }
    }

    /**
     * Each call advances the page before loading. A null handler returns early, leaving the index
     * unchanged.
     */
    public void loadData(Handler handler) {
        if (handler == null) {
            Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        if (mRequestBean != null) {
            mRequestBean.index++;
        }
        // Cache mode 1 here, unlike mode 2 in the channel provider.
        ReaderDataLoader.getInstance().loadData(ReaderInfoStreamDataProvider.this, new DataLoaderParams(handler).setCacheMode(1));
    }

    /**
     * Set to -1 rather than 0 because loadData increments first. Reset followed by load therefore
     * requests index 0.
     */
    public void resetIndex() {
        if (mRequestBean != null) {
            mRequestBean.index = -1;
        }
    }
}
