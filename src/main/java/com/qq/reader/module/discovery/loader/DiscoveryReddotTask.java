/*
 * Builds the POST request that asks the server for red-dot state of two discovery entries, the
 * activity zone and today's mission. For each entry it sends a time taken from the stored red-dot
 * node, replaced by the stored request time from user config while that entry has not been
 * clicked. The JSON body is built once in the constructor and kept in mRequest for the task
 * framework to send.
 */
package com.qq.reader.module.discovery.loader;

import com.qq.reader.appconfig.Config;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoveryReddotTask extends ReaderProtocolJSONTask {
    public DiscoveryReddotTask(ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = ServerUrl.URL_DISCOVERY_REDDOT;
        // The body is built here only once, so node or config changes after construction do not
        // reach this task.
        buildPostData();
    }

    private void buildPostData() {
        String[] monitorList = {"ACTIVITYZONE", "TODAYMISSION"};
        JSONObject allParam = new JSONObject();
        try {
            allParam.put("deviceModel", CommonUtility.getDeviceModel());
            JSONArray params = new JSONArray();
            for (String monitor : monitorList){
                ReddotNode node = DiscoveryPageReddotHandler.getInstance().getReddotData(monitor, false);
                JSONObject subObject = new JSONObject();
                subObject.put("type", monitor);
                // "0" is sent when there is no node or its last update time is not positive.
                String lastTime = "0";
                if (node != null){
                    Log.d("DLM_TEST", monitor + "-lastTime: " + node.getLastUpdateTime());
                    if (node.getLastUpdateTime() > 0){
                        lastTime = String.valueOf(node.getLastUpdateTime());

                    }
                } else {
                    Log.d("DiscoveryReddotTask", "error node == null key = "+monitor);
                }

                // While the entry is unclicked, the config request time replaces the node time,
                // even when a node exists.
                if (monitor.equals("ACTIVITYZONE")){
                    if (!Config.UserConfig.getActivityZoneClicked()){
                        lastTime = String.valueOf(Config.UserConfig.getActivityZoneRequestTime());
                    }
                }

                if (monitor.equals("TODAYMISSION")){
                    if (!Config.UserConfig.getTodayTaskClicked()){
                        lastTime = String.valueOf(Config.UserConfig.getTodayTaskRequestTime());
                    }
                }

                // lastTime and requestTime always carry the same value.
                subObject.put("lastTime", lastTime);
                subObject.put("requestTime", lastTime);

                params.put(subObject);
            }
            allParam.put("param", params);
            Log.d("DLM_TEST", "请求参数 " + allParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception, mRequest still receives whatever had been put into allParam so far.
        mRequest = allParam.toString();
        Log.d("DiscoveryReddotTask", "mRequest "+ mRequest);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
