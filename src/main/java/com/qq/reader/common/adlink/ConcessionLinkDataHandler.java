/*
 * Fetches the linked-jump content configured for each fixed resource position and keeps it in a
 * static map keyed by position id. A refresh empties the map and queues a network task. When that
 * task delivers its JSON, the response body is split by position and each part is parsed into a
 * list of AdLinkBean. Readers query the map by position id and get null until a response has been
 * parsed, so callers must cope with an empty cache between a refresh and its reply.
 */
package com.qq.reader.common.adlink;

import androidx.collection.ArrayMap;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.readertask.protocol.CheckUserActivityConcessionLinkTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.entity.AdLinkBean;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>desc: 羊毛"打劫"活动的 关联跳转 - 数据处理类</p>
 */
public class ConcessionLinkDataHandler {
    /**
     * Static, so every caller shares it. Each parsed response stores one entry per id in
     * AdLinkConstant.positionIds, replacing the previous one; only refreshAdBeanList removes
     * entries.
     */
    public static ArrayMap<String, List<AdLinkBean>> adLinkBeans = new ArrayMap<>();

    /*----------------------------------- 单例 start -------------------------*/

    public static ConcessionLinkDataHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final ConcessionLinkDataHandler INSTANCE = new ConcessionLinkDataHandler();
    }

    private ConcessionLinkDataHandler() {
    }
    /*----------------------------------- 单例 end -------------------------*/

    /**
     * 解析"羊毛打劫"资源位数据
     */
    private void parseData(String data) {
        // Stays null when the response is not valid JSON or has no object under body; in that case
        // the map is left as it was and nothing is cached.
        JSONObject jsonObject = null;
        try {
            JSONObject jsonData = new JSONObject(data);
            jsonObject = jsonData.getJSONObject("body");
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (jsonObject != null) {
            // Every configured position gets an entry even if the body has no key for it:
            // optString then yields an empty string, and whatever the parser returns for that is
            // stored.
            for (String positionId : AdLinkConstant.positionIds) {
                String jsonArrayInfo = jsonObject.optString(String.valueOf(positionId));
                List<AdLinkBean> list = GsonUtil.parseJsonToList(jsonArrayInfo, AdLinkBean.class);
                adLinkBeans.put(positionId, list);
            }
        }
    }

    /**
     * Returns null for an id that is not configured or before any response has been parsed.
     */
    public List<AdLinkBean> getAdLinkByPositionId(String positionId) {
        return adLinkBeans.get(positionId);
    }

    public String[] getPositionIds() {
        return AdLinkConstant.positionIds;
    }

    /**
     * True after a refresh until its response is parsed, and also if no parse has ever succeeded.
     */
    public boolean isAdLinkBeansEmpty() {
        return adLinkBeans == null || adLinkBeans.size() == 0;
    }

    /**
     * 清空缓存并重新请求"羊毛打劫"资源位数据
     */
    public void refreshAdBeanList() {
        //清空缓存
        adLinkBeans.clear();
        //请求关联跳转数据
        requestUserActivityAdData();
    }

    /**
     * Only queues the request and returns; the listener fills the cache later. A connection error
     * is just logged, so after a refresh the map stays empty until a later request succeeds.
     */
    public void requestUserActivityAdData() {
        Log.i("ConcessionLinkDataHandler", "call requestUserActivityAdData:");

        CheckUserActivityConcessionLinkTask linkTask = new CheckUserActivityConcessionLinkTask(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.i("requestUserActivityAdData", "message:" + e.getMessage());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonStr, long serverTime) {
                Log.d("requestUserActivityAdData", "onConnectionRecieveData: " + jsonStr);
                // 解析资源位数据
                parseData(jsonStr);
            }
        });
        ReaderTaskHandler.getInstance().addTask(linkTask);
    }
}
