/*
 * Fetches recommendations for the item named by the request's adid. loadRecommendData waits 300 ms
 * on the given Handler, then hands this provider and a TabLoader to ReaderDataLoader. buildUrl
 * appends adid to the recommend column URL. loadData turns the request and response into cards in
 * items.
 */
package app.audio.provider;

import android.os.Handler;

import app.audiobook.config.AudioUrlConfig;
import audiobook.home.card.AudioDetailRecommendBuilder;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class AudioDetailRecommendProvider  extends BaseDataProvider<AudioDetailRecommendListRequestBean, AudioDetailRecommendListResponseBean>{
    public AudioDetailRecommendProvider(AudioDetailRecommendListRequestBean requestBean) {
        super(requestBean, AudioDetailRecommendListResponseBean.class);
    }

    public void loadRecommendData(final Handler handler) {
        // A null Handler only logs an error, and no request is made.
        if (handler == null) {
            Log.e("AudioDetailrecommend", "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        handler.postDelayed(() -> {
            //请求服务器数据
            TabLoader tabLoader = new TabLoader(handler);
            tabLoader.setMode(2);
            ReaderDataLoader.getInstance().loadData(this, tabLoader);
        }, 300L);
    }

    @Override
    public String buildUrl(AudioDetailRecommendListRequestBean requestBean) {
        String baseUrl = AudioUrlConfig.recommendColumnUrl;
        String adid = "?adid=" + requestBean.adid;
        // For example, an adid of 42 gives the recommend column URL followed by "?adid=42".
        String url = baseUrl + adid;
        Log.d("AudioDetailrecommend", "buildUrl: 调用: 请求地址: " + url);
        return url;
    }

    @Override
    public void loadData() {
        // Replaced by a new list on each call, so previous cards are not kept.
        items = new ArrayList<>();
        items.addAll(AudioDetailRecommendBuilder.buildCards(request, response));

    }
}
