/*
 * Supplies the data for the audiobook detail page. It builds the request URL from the media book
 * id, and once the response has arrived it turns it into the page's card list through
 * AudioDetailCards. loadDataDelayed schedules the load on the caller's Handler 300 ms later. It
 * gives ReaderDataLoader this provider together with a TabLoader bound to that same Handler.
 */
package audio.detail.provider;

import android.os.Handler;

import app.audiobook.config.AudioUrlConfig;
import audio.detail.card.AudioDetailCards;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.tab.loader.TabLoader;

import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderRequestBean;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * 听书详情页数据源
 **/

public class AudioBookDetailDataProvider extends BaseDataProvider<AudioDetailProviderRequestBean,AudioDetailProviderResponseBean> {

    public AudioBookDetailDataProvider(AudioDetailProviderRequestBean start) {
        super(start,AudioDetailProviderResponseBean.class);
    }

    public void loadDataDelayed(Handler mHandler) {
        // A null handler only logs an error and returns, so nothing gets loaded.
        if(mHandler==null){
            Log.e("AudioBookDetailDataProv","loadData: handler 传入为空, 需要注意!!");
            return;
        }
        mHandler.postDelayed(() -> {
            ReaderDataLoader dataLoader = ReaderDataLoader.getInstance();
            TabLoader tabLoader = new TabLoader(mHandler);
            tabLoader.setMode(2);
            dataLoader.loadData(AudioBookDetailDataProvider.this,tabLoader);
        },300);
    }



    @Override
    public String composePageUrl(AudioDetailProviderRequestBean request) {
        // The media book id is appended directly to the intro base URL; no separator is added
        // here.
        String url = AudioUrlConfig.INTRO_URL + request.mediaBookId;
        Log.d("AudioBookDetailDataProv","composePageUrl: 调用: 请求地址: "+url);
        return url;
    }

    @Override
    public void loadData() {
        // A new list replaces any earlier items, so a reload does not duplicate cards. An empty or
        // missing response yields an empty list.
        items = new ArrayList<>();
        items.addAll(AudioDetailCards.buildCards(request,response));
    }
}
