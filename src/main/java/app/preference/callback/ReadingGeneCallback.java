/*
 * Passes loaded gene data to the reading-gene screen: onGeneLoaded stores the result on the held
 * activity first, then sends message 241, so the handler sees the new data.
 */
package app.preference.callback;

import reader.gene.cache.UserGeneCache;
import app.preference.data.GeneListResult;

import com.qq.reader.mygene.activity.MyReadingGeneActivity;

/**
 * 基因数据加载回调：保存数据并通知阅读基因页面刷新
 */
public class ReadingGeneCallback implements UserGeneCache.GeneCallback {
    private final MyReadingGeneActivity readingGeneActivity;

    public ReadingGeneCallback(MyReadingGeneActivity activity) {
        readingGeneActivity = activity;
    }

    @Override
    public void onGeneLoaded(GeneListResult result) {
        MyReadingGeneActivity.setGeneData(readingGeneActivity, result);
        MyReadingGeneActivity.getHandler(readingGeneActivity).sendEmptyMessage(241);
    }
}
