/*
 * Fetches a paged audio column list. loadColumnData sets the page number on the shared request
 * bean, then waits 300 ms on the given Handler and passes this provider and a TabLoader to
 * ReaderDataLoader. buildUrl turns the request bean into a query string. loadData turns the
 * request and response into the card list held in items.
 */
package app.audio.provider;

import android.os.Handler;

import app.audiobook.config.AudioUrlConfig;
import audiobook.home.card.AudioColumnListBuilder;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import com.qq.reader.audiobook.home.bean.AudioColumnListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioColumnListResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class AudioColumnListProvider extends BaseDataProvider<AudioColumnListRequestBean, AudioColumnListResponseBean> {

    public AudioColumnListProvider(AudioColumnListRequestBean requestBean) {
        // Registers AudioColumnListResponseBean as the response type for the base provider.
        super(requestBean, AudioColumnListResponseBean.class);
    }

    @Override
    public String buildUrl(AudioColumnListRequestBean requestBean) {
        String baseUrl = AudioUrlConfig.listDispatchUrl;
        String actionTag = "?actionTag=" + requestBean.actionTag;
        String actionId = "&actionId=" + requestBean.actionId;
        String actionFlag = "&actionFlag=" + requestBean.actionFlag;
        String action = "&action=" + requestBean.action;
        String pageStamp = "&pagestamp=" + requestBean.pagestamp;
        // Values are joined in a fixed order without URL encoding, so a pagestamp of 2 ends the
        // query with "&pagestamp=2".
        String url = baseUrl + actionTag + actionId + actionFlag + action +
                pageStamp;
        Log.d("AudioHomeChannelDP", "buildUrl: 调用: 请求地址: " + url);
        return url;
    }

    /**
     * 由请求与响应数据构建卡片列表
     *
     * @see AudioColumnListBuilder
     */
    @Override
    public void loadData() {
        // A new list is made on every call, so cards from an earlier response are dropped rather
        // than kept.
        items = new ArrayList<>();
        items.addAll(AudioColumnListBuilder.buildCards(request, response));
    }


    /**
     * @param handler  Handler
     * @param loadMore true 为加载下一页，false 为从第一页重新加载
     */
    public void loadColumnData(final Handler handler, boolean loadMore) {
        // Without a Handler nothing is scheduled and the page number stays as it was.
        if (handler == null) {
            Log.e("AudioHomeChannelDP", "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        handler.postDelayed(() -> {
            // The page number changes inside the delayed task, not at call time. A call with
            // loadMore false sets it to 1, and a later call with true makes it 2.
            if (loadMore && request != null) {
                request.pagestamp++;
            } else {
                request.pagestamp = 1;
            }
            //请求服务器数据
            TabLoader tabLoader = new TabLoader(handler);
            tabLoader.setMode(2);
            ReaderDataLoader.getInstance().loadData(this, tabLoader);
        }, 300L);
    }



}
