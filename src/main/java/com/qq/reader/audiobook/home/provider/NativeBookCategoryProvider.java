/*
 * Loads the audio category data through the shared ReaderDataLoader. composeUrl builds the same
 * path on every call through a NativeAction made from an empty Bundle, whatever the request bean
 * holds. fillData rebuilds mDataItems from mRequestBean and mData with
 * NativeBookCategoryDataItemBuilder. loadData posts the load to the given handler after 300 ms,
 * with DataLoaderParams built on that handler.
 */
package com.qq.reader.audiobook.home.provider;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.qq.reader.audiobook.home.bean.NativeBookCategoryDataItemBuilder;
import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.dispatch.NativeAction;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;

import java.util.ArrayList;

public class NativeBookCategoryProvider
        extends ReaderBaseDataProvider<NativeBookCategoryProviderRequestBean, NativeBookCategoryProviderResponseBean> {
    private static final String TAG = "NativeBookCategoryProvider";

    public NativeBookCategoryProvider(NativeBookCategoryProviderRequestBean requestBean) {
        super(requestBean, NativeBookCategoryProviderResponseBean.class);
    }

    /**
     * 根据请求参数初始化Url
     */
    @Override
    public String composeUrl(NativeBookCategoryProviderRequestBean request) {
        NativeAction nativeAction = new NativeAction(new Bundle());
        // The path string is fixed, so the URL returned depends only on how NativeAction builds
        // it.
        return nativeAction.buildUrlWithoutVersion("audio-category/get/5?");
    }

    /**
     * 对网络返回数据的处理
     */
    @Override
    public void fillData() {
        // A new list replaces any items from an earlier load.
        mDataItems = new ArrayList<>();

        mDataItems.addAll(NativeBookCategoryDataItemBuilder.builder(mRequestBean, mData));
    }


    /**
     * 加载数据
     */
    public void loadData(final Handler handler, final boolean isReset) {
        // Without a handler, nothing is scheduled and only an error is logged.
        if (handler == null) {
            Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
            return;
        }
        final NativeBookCategoryProvider provider = this;

        int delay = 300;
        // No request field is changed before loading, so every call asks for the same data.
        handler.postDelayed(() -> {
            ReaderDataLoader.getInstance().loadData(provider,
                    new DataLoaderParams(handler).setCacheMode(2));
        }, delay);
    }
}
