/*
 * Supplies the book category page: it builds the request URL from the request bean, turns the
 * parsed response into list items, and decides expiry from the response's expire time. loadData
 * hands this provider to the shared ReaderDataLoader on the caller's Handler, and that Handler
 * also receives the results; fillData and isExpired read mData, so they depend on a response
 * having been loaded first.
 */
package com.qq.reader.module.bookstore.provider;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryDataItemBuilder;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;

import java.util.ArrayList;

public class NativeBookCategoryProvider extends ReaderBaseDataProvider<NativeBookCategoryProviderRequestBean, NativeBookCategoryProviderResponseBean> {

    private static final String TAG = "NativeBookCategoryProvider";

    public NativeBookCategoryProvider(NativeBookCategoryProviderRequestBean requestBean) {
        super(requestBean, NativeBookCategoryProviderResponseBean.class);
    }

    @Override
    public String composeUrl(NativeBookCategoryProviderRequestBean requestBean) {

        // The audio category page uses a fixed path; every other page gets
        // queryOperation?categoryFlag=X, where X is urlBuildPereCategory.
        if ("BookLibCategory_audio".equals(requestBean.pageName)) {
            return new NativeAction(new Bundle()).buildUrlWithoutVersion("audio-category/get/5?");
        } else {
            String mainCategoryListUrl = new NativeAction(new Bundle()).buildUrlWithoutVersion("queryOperation?");
            return new StringBuffer(mainCategoryListUrl)
                    .append("categoryFlag=")
                    .append(requestBean.urlBuildPereCategory)
                    .toString();
        }

    }



    @Override
    public void fillData() {
        // A fresh list is created on each call, so refilling replaces the previous items instead
        // of adding to them.
        mDataItems = new ArrayList<>();
        mDataItems.addAll(NativeBookCategoryDataItemBuilder.builder(mRequestBean, mData));
    }

    @Override
    public boolean isExpired() {
        // The expire time is in seconds and is scaled to milliseconds to compare with
        // currentTimeMillis; the 1000L literal makes the multiplication run in long and avoids int
        // overflow.
        return mData.getExpireTime() * 1000L <= System.currentTimeMillis();
    }

    /**
     * 加载方法
     *
     * @param handler      handler 如果为空的话 数据就无法返回
     */
    public void loadData(Handler handler, boolean forceRefresh) {
        // Without a Handler there is nowhere to deliver results, so the load is skipped after
        // logging.
        if (handler == null) {
            Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
            return;
        }
        // The delay of 0 still queues the load as a message, so it starts on the Handler's thread
        // after the current message finishes.
        NativeBookCategoryProvider provider = this;
        // 缓存模式 2
        handler.postDelayed(() ->
                        ReaderDataLoader.getInstance().loadData(provider, new DataLoaderParams(handler).setCacheMode(2))
                , 0);
    }
}
