/*
 * Loads one tab of the audio home page, one page at a time. loadHomeChannelData sets the request's
 * index as the page number, then after 300 ms on the given Handler passes this provider and a
 * TabLoader to ReaderDataLoader. buildUrl maps the request bean onto the home URL's query.
 * loadData rebuilds items with AudioHomeChannelBuilder from the request and response.
 */
package app.audio.provider;

import android.os.Handler;

import app.audiobook.config.AudioUrlConfig;
import audiobook.home.card.AudioHomeChannelBuilder;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import com.qq.reader.audiobook.home.bean.AudioHomeChannelRequestBean;
import com.qq.reader.audiobook.home.bean.AudioHomeChannelResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class AudioHomeChannelProvider extends BaseDataProvider<AudioHomeChannelRequestBean, AudioHomeChannelResponseBean> {

    public AudioHomeChannelProvider(AudioHomeChannelRequestBean requestBean) {
        super(requestBean, AudioHomeChannelResponseBean.class);
    }

    @Override
    public String buildUrl(AudioHomeChannelRequestBean requestBean) {
        String baseUrl = AudioUrlConfig.audioHomeUrl;
        // The request's index is sent as the pagestamp parameter and its actionId as channelNo. An
        // index of 3 and an actionId of 7 give "?pagestamp=3&channelNo=7" after the home URL.
        String index = "?pagestamp=" + requestBean.index;
        String channelNo = "&channelNo=" + requestBean.actionId;
        String url = baseUrl + index + channelNo;
        Log.d("AudioHomeChannelDP", "buildUrl: 调用: 请求地址: " + url);
        return url;

    }

    /**
     * 由请求与响应数据构建卡片列表
     *
     * @see AudioHomeChannelBuilder
     */
    @Override
    public void loadData() {
        // Each call makes a fresh list, so only cards from the current response remain.
        items = new ArrayList<>();
        items.addAll(AudioHomeChannelBuilder.buildCards(request, response));

    }

    /**
     * 加载主页不同 Tab 数据的入口
     *
     * @param handler  Handler
     * @param loadMore true 为加载下一页，false 为从第一页重新加载
     */
    public void loadHomeChannelData(final Handler handler, boolean loadMore) {
        if (handler == null) {
            Log.e("AudioHomeChannelDP", "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        handler.postDelayed(() -> {
            // The counter moves inside the delayed task: loadMore false resets it to 1, and true
            // advances it by one, for example from 1 to 2.
            if (loadMore && request != null) {
                request.index++;
            } else {
                request.index = 1;
            }
            //请求服务器数据
            TabLoader tabLoader = new TabLoader(handler);
            tabLoader.setMode(2);
            ReaderDataLoader.getInstance().loadData(this, tabLoader);
        }, 300L);
    }


}
