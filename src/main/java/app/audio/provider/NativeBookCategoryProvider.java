/*
 * Loads the full audio category list in a single request with no paging. loadCategoryData waits
 * 300 ms on the given Handler, then passes this provider and a TabLoader to ReaderDataLoader.
 * buildUrl picks one of two fixed category paths based on where the request came from. loadData
 * rebuilds items with AudioCategoryCards from the request and response.
 */
package app.audio.provider;

import android.os.Bundle;
import android.os.Handler;

import audio.home.provider.AudioCategoryCards;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;
import app.reader.core.net.UrlBuilder;

import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class NativeBookCategoryProvider extends BaseDataProvider<NativeBookCategoryProviderRequestBean, NativeBookCategoryProviderResponseBean> {
    public static final String TAG = "h";

    public NativeBookCategoryProvider(NativeBookCategoryProviderRequestBean requestBean) {
        super(requestBean, NativeBookCategoryProviderResponseBean.class);
    }

    @Override
    public String buildUrl(NativeBookCategoryProviderRequestBean requestBean) {

        UrlBuilder urlBuilder = new UrlBuilder(new Bundle());
        // The source check ignores case, so "VIP" or "Vip" also gives the from=vip path. Any other
        // value, including null, gets the plain path ending in "?".
        if ("vip".equalsIgnoreCase(requestBean.getAudioFrom())) {
            return urlBuilder.buildUrl("audio-category/get/5?from=vip");
        }

        return urlBuilder.buildUrl("audio-category/get/5?");
    }


    /**
     * 由请求与响应数据构建分类卡片列表
     *
     * @see AudioCategoryCards
     */
    @Override
    public void loadData() {
        // A new list on each call, so categories from an earlier response are not kept.
        items = new ArrayList<>();
        items.addAll(AudioCategoryCards.buildCategoryCards(request, response));

    }


    /**
     * 加载全部分类所有分类的入口
     *
     * @param handler  Handler
     * @param loadMore 未使用
     */
    public void loadCategoryData(final Handler handler, boolean loadMore) {
        if (handler == null) {
            Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        handler.postDelayed(() -> {
            //请求服务器数据
            TabLoader tabLoader = new TabLoader(handler);
            tabLoader.setMode(2);
            ReaderDataLoader.getInstance().loadData(this, tabLoader);
        }, 300L);
    }

}
