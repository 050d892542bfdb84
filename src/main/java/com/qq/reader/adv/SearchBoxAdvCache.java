/*
 * Rotates through the ads stored under the search-box position and hands out one per getAdv call
 * from a shared singleton.
 */
package com.qq.reader.adv;

import app.adv.service.AdvInfo;
import android.content.Context;

import com.qq.reader.adv.handler.AdvertisementHandle;

import java.util.List;

public class SearchBoxAdvCache {

    private static SearchBoxAdvCache instance;

    public static synchronized SearchBoxAdvCache getInstance(Context context) {
        if (instance == null) {
            instance = new SearchBoxAdvCache(context);
        }
        return instance;
    }

    private Context context;
    /**
     * position is the index of the next ad to return, and it persists across calls.
     */
    private int position = 0;

    private SearchBoxAdvCache(Context context) {
        this.context = context;
    }

    public AdvInfo getAdv() {
        List<AdvInfo> advList = getSearchAdvs();

        if (advList == null || advList.size() < 1) {
            return null;
        }
        // The check wraps the index and also guards against a list that shrank. For example, with
        // 3 ads the calls return indexes 0, 1, 2, 0.
        if (position >= advList.size()) {
            position = 0;
        }
        AdvInfo advertisement = advList.get(position);
        position++;
        return advertisement;
    }

    private List<AdvInfo> getSearchAdvs() {
        //广告数据文件中获取搜索框广告
        return AdvertisementHandle.getInstance(context).getAdvByPostion(AdvertisementConstants.TYPE_SHOW_ON_SEARCH_BOX_TEXT);
    }
}
