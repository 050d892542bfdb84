/*
 * Builds the POST request for the discovery page's red dots. The constructor sets the endpoint and
 * at once serializes a JSON body. That body holds the device model and, for each of the two
 * red-dot types, one timestamp. The timestamp comes from the handler's stored node, or from the
 * config's saved request time while that entry is unclicked. getRequestMethod makes the task send
 * the body by POST.
 */
package com.qq.reader.common.reddot.task;

import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现页，红点数据请求
 * 请求参数：deviceModel 设备名称，type 红点名称，lastTime 上次红点时间，requestTime 上次请求时间
 */
public class DiscoveryReddotTask extends ReaderProtocolJSONTask {

    public DiscoveryReddotTask(ReaderJSONNetTaskListener mListener) {
        super(mListener);
        mUrl = ServerUrl.URL_DISCOVERY_REDDOT;
        buildPostData();
    }

    /**
     * Resulting body shape: {"deviceModel":...,
     * "param":[{"type":"ACTIVITYZONE","lastTime":t,"requestTime":t}, ...]}. lastTime and
     * requestTime always carry the same value, and a missing node or a non-positive time gives
     * "0".
     */
    private void buildPostData() {
        String[] typeArray = {"ACTIVITYZONE", "TODAYMISSION"};

        JSONObject parent = new JSONObject();
        try {
            parent.put("deviceModel", CommonUtility.getDeviceModel());
            JSONArray arr = new JSONArray();
            for (String key : typeArray) {
                ReddotNode node = DiscoveryPageReddotHandler.getInstance().getReddotData(key, false);
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("type", key);

                String param = "0";
                if (node != null) {
                    Log.d("DLM_TEST", key + "-lastTime: " + node.getLastUpdateTime());
                    param = node.getLastUpdateTime() > 0 ? String.valueOf(node.getLastUpdateTime()) : "0";
                } else {
                    Log.d("DiscoveryReddotTask", "error node == null key = " + key);
                }

                // When the server flags an update, ReddotTaskHandle saves the reported time. Until
                // the entry is clicked, that saved time is sent instead of the node's, so the
                // server compares against its own last reported update.
                if (key.equals("ACTIVITYZONE") && !ReddotConfig.getActivityZoneClicked()) {
                    param = String.valueOf(ReddotConfig.getActivityZoneRequestTime());
                }

                if (key.equals("TODAYMISSION") && !ReddotConfig.getTodayTaskClicked()) {
                    param = String.valueOf(ReddotConfig.getTodayTaskRequestTime());
                }

                jsonObject2.put("lastTime", param);
                jsonObject2.put("requestTime", param);
                arr.put(jsonObject2);
            }
            parent.put("param", arr);
            Log.d("DLM_TEST", "请求参数 " + parent);
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }

        // Assigned outside the try, so mRequest is set even when building the JSON failed.
        mRequest = parent.toString();
        Log.d("DiscoveryReddotTask", "mRequest " + mRequest);
    }


    @Override
    public String getRequestMethod() {
        return "POST";
    }

}
