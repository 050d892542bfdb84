/*
 * Supplies book-category data for the bookstore. buildUrl picks the request address from the page
 * name, and isExpired judges the stored response by its expire time. loadData() turns request and
 * response into list items. The handler overload is the entry point and hands this object to the
 * shared data loader on the handler's thread.
 */
package app.bookstore.category2;

import android.os.Bundle;
import android.os.Handler;

import app.bookstore.category.CategoryItemBuilder;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import app.url.UrlBuilder;

import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class BookCategoryAction extends BaseDataProvider<NativeBookCategoryProviderRequestBean, NativeBookCategoryProviderResponseBean> {
    public static final String TAG = "b";

    public BookCategoryAction(NativeBookCategoryProviderRequestBean requestBean) {
        super(requestBean, NativeBookCategoryProviderResponseBean.class);
    }

    @Override
    public boolean isExpired() {
        // Expire time is in seconds and the clock is in milliseconds. For example, an expire time
        // of 5 becomes 5000 ms, so the response counts as expired once the clock reaches 5000.
        return response.getExpireTime() * 1000L <= System.currentTimeMillis();
    }

    @Override
    public String buildUrl(NativeBookCategoryProviderRequestBean requestBean) {
        String requestUrl;
        String requestUrlFor3_to_1;
        // Only the audio page gets a fixed path with no parameters; every other page name queries
        // by its category flag.
        if ("BookLibCategory_audio".equals(requestBean.pageName)) {
            UrlBuilder urlBuilder = new UrlBuilder(new Bundle());
            requestUrl = urlBuilder.getUrl("audio-category/get/5?");
            return requestUrl;
        } else {
            UrlBuilder urlBuilder = new UrlBuilder(new Bundle());
            requestUrlFor3_to_1 = urlBuilder.getUrl("queryOperation?");
            StringBuffer requestBuffer = new StringBuffer(requestUrlFor3_to_1);
            requestBuffer.append("categoryFlag=").append(requestBean.urlBuildPereCategory);
            return requestBuffer.toString();
        }
    }

    @Override
    public void loadData() {
        items = new ArrayList<>();// 此处items创建 于 父类 BaseDataProvider
        // A fresh list on each call keeps repeated loads from stacking duplicate items.
        items.addAll(CategoryItemBuilder.buildItems(request, response));
    }

    public void loadData(final Handler handler, boolean isUseCache) {
        if (null == handler) {
            Log.e(TAG, "loadData: handler \u4f20\u5165\u4e3a\u7a7a, \u9700\u8981\u6ce8\u610f!!");
            return;
        }
        // A zero delay still defers the load to a later turn of the handler's message loop instead
        // of running it inside this call.
        handler.postDelayed(() -> {
            // 具体执行请求
            ReaderDataLoader reader3dataLoader = ReaderDataLoader.getInstance();

            TabLoader tabLoader = new TabLoader(handler);
            tabLoader.setMode(2);
            reader3dataLoader.loadData(this, tabLoader);
        }, 0L);// 延时0毫秒
    }
}
