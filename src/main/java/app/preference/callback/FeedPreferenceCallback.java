/*
 * Forwards gene-load completion to the feed-preference screen: onGeneLoaded ignores the result and
 * sends message 241 to the handler the activity returns for the held instance.
 */
package app.preference.callback;

import reader.gene.cache.UserGeneCache;
import app.preference.data.GeneListResult;

import com.qq.reader.mygene.activity.MyFeedPreferenceActivity;

/**
 * 基因数据加载回调：通知推荐偏好页面刷新
 */
public class FeedPreferenceCallback implements UserGeneCache.GeneCallback {
    private final MyFeedPreferenceActivity feedActivity;

    public FeedPreferenceCallback(MyFeedPreferenceActivity activity) {
        feedActivity = activity;
    }

    @Override
    public void onGeneLoaded(GeneListResult result) {
        MyFeedPreferenceActivity.getHandlerForEmpty(feedActivity).sendEmptyMessage(241);
    }
}
