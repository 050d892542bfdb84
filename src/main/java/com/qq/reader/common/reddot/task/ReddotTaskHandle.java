/*
 * Static entry points that send the red-dot network checks and write their results into the
 * DiscoveryPageReddotHandler singleton. checkActivityAreaReddot binds two child keys under
 * ACTIVITYZONE, queues the activity check and passes the reply to dealActivityAreaReddotSrc.
 * checkDiscoveryRedTip is throttled by lastCheckTime; it queues the discovery request and turns
 * each returned entry into a ReddotNode under DISCOVERY. When the server flags an update, its time
 * is saved in ReddotConfig, and the request builders send it back until the entry is clicked.
 */
package com.qq.reader.common.reddot.task;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.bean.DiscoveryReddotJsonResult;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONObject;

public class ReddotTaskHandle {
    public static String TAG = "ReddotTaskHandle";

    /**
     * Time in milliseconds of the last queued discovery request. It is shared static state and
     * starts at 0, so the first call always passes the throttle.
     */
    public static long lastCheckTime;
    /**
     * Minimum gap in milliseconds between discovery requests; calls within one second of the last
     * sent request are dropped.
     */
    public static final long checkPeriod = 1000;


    public static void checkActivityAreaReddot() {
        // Both child keys are linked to ACTIVITYZONE on every call, before the task is queued, so
        // the links are in place when the reply handler writes the children.
        DiscoveryPageReddotHandler.getInstance().bindParent("activityZoneNewest", "ACTIVITYZONE");
        DiscoveryPageReddotHandler.getInstance().bindParent("activityZoneNewUser", "ACTIVITYZONE");
        Log.d(TAG, "checkActivityAreaReddot");
        CheckActivityAreaReddotTask activityAreaReddotTask = new CheckActivityAreaReddotTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask bookHttpJSONTask, String response, long serverReceiveTime) {
                dealActivityAreaReddotSrc(response);

            }

            // Connection errors are ignored, and the activity red dots keep their previous state.
            @Override
            public void onConnectionError(ReaderProtocolTask bookHttpTask, Exception exp) {

            }
        });
        ReaderTaskHandler.getInstance().addTask(activityAreaReddotTask);
    }

    public static void checkDiscoveryRedTip() {
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "currentTime  " + currentTime +  " lastCheckTime " + lastCheckTime + " diff " + (currentTime - lastCheckTime));
        // Example: last request at 10000 ms and now 10800 ms gives a gap of 800, which is not
        // above 1000. Nothing is sent and lastCheckTime stays unchanged.
        if (currentTime - lastCheckTime > checkPeriod) {
            DiscoveryReddotTask discoveryReddotTask = new DiscoveryReddotTask(new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask bookHttpTask, Exception exp) {
                    Log.d(TAG, "DiscoveryReddotTask onConnectionError ");
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerTask, String response, long receiveDataSize) {
                    Log.d(TAG, "DiscoveryReddotTask str " + response);
                    Log.d("DLM_TEST", "请求结果 " + response);
                    try {
                        // A parse failure or null result falls into the outer catch, and no node
                        // is changed.
                        DiscoveryReddotJsonResult jsonResult = GsonUtil.parseJsonWithGson(response,DiscoveryReddotJsonResult.class);
                        int code = jsonResult.getCode();
                        if(code == 0){
                            List<DiscoveryReddotJsonResult.BodyBean> resultData = jsonResult.getBody();
                            if (resultData != null && resultData.size() > 0) {
                                for(DiscoveryReddotJsonResult.BodyBean data:resultData){
                                    ReddotNode node = new ReddotNode();
                                    //类型 activityZoneNewest ACTIVITYZONE
                                    node.setKey(data.getType());

                                    try {
                                        // count arrives as a string; a non-numeric value is logged
                                        // and the node keeps its default count.
                                        if(data.getCount()!=null) {
                                            node.setCount(Integer.valueOf(data.getCount()));
                                        }
                                    } catch (Exception e) {
                                        Log.printErrStackTrace(e,null,null);
                                    }
                                    node.addParentKey("DISCOVERY");
                                    // Defaults to the current time in seconds, and is replaced by
                                    // the server's lastTime when that parses as a long.
                                    long nodeTime = System.currentTimeMillis()/1000;
                                    try{
                                        nodeTime = Long.valueOf(data.getLastTime());
                                    }catch (Exception e){
                                    }

                                    // updateOrNot must be a numeric string; otherwise
                                    // Integer.valueOf throws and the outer catch skips every
                                    // remaining entry.
                                    boolean needUpdate = Integer.valueOf(data.getUpdateOrNot()) == 1;
                                    node.setLastUpdateTime(nodeTime);

                                    // Only flagged entries store their time in ReddotConfig, with
                                    // keys matched ignoring case. DiscoveryReddotTask sends those
                                    // times back for ACTIVITYZONE and TODAYMISSION while the
                                    // entries are unclicked.
                                    if (needUpdate) {
                                        if(node.getKey().equalsIgnoreCase("ACTIVITYZONE")){
                                            ReddotConfig.setActivityZoneRequestTime(node.getLastUpdateTime());
                                            Log.d("DLM_TEST",node.getKey() + "设置请求时间： "+node.getLastUpdateTime());
                                        }else if(node.getKey().equalsIgnoreCase("TODAYMISSION")){
                                            ReddotConfig.setTodayTaskRequestTime(node.getLastUpdateTime());
                                            Log.d("DLM_TEST", node.getKey()+  "设置请求时间 " + node.getLastUpdateTime());
                                        }
                                    }
                                    node.setLastUpdateTime(nodeTime);
                                    // Every entry is written to the handler with shouldShow
                                    // following the update flag, so an unflagged entry clears its
                                    // dot.
                                    if (needUpdate) {
                                        node.setShouldShow(true);
                                        DiscoveryPageReddotHandler.getInstance().setReddotDisplay(data.getType(), node);
                                    }else {
                                        node.setShouldShow(false);
                                        DiscoveryPageReddotHandler.getInstance().setReddotDisplay(data.getType(), node);
                                    }
                                }
                            }
                        }else{
                            Log.e(TAG,"code != 0 " + code);
                        }

                    } catch (Exception e) {
                        Log.printErrStackTrace(e,null,null);
                    }
                }
            });
            ReaderTaskHandler.getInstance().addTask(discoveryReddotTask);

            // Set only after a task is queued, so the throttle counts from the last sent request,
            // not the last call.
            lastCheckTime = currentTime;
        }
    }

    /**
     * Parses the activity check reply. newUser goes to CommonConfig, and "now" becomes the node
     * time. Two posMap flags set the two ACTIVITYZONE children: 1 shows a dot, 0 or -1 hides it,
     * and any other value leaves that child unchanged. If posMap is absent, optJSONObject returns
     * null and the catch logs the exception.
     */
    public static void dealActivityAreaReddotSrc(String response){
        JSONObject json;
        try {
            Log.d("reddot", "checkActivityAreaReddot str=" + response);
            json = new JSONObject(response);
            CommonConfig.setIsNewUser(json.optBoolean("newUser"));

            long nodeTime = json.optLong("now");
            JSONObject posObj = json.optJSONObject("posMap");
            int haveNewActivity = posObj.optInt("103090");//是否有未读消息
            int haveNewUser = posObj.optInt("103091");//是否有新用户注册福利活动未读小红点
            if(haveNewActivity==1){
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewest", "ACTIVITYZONE", true,nodeTime);
            }else if(haveNewActivity==-1 || haveNewActivity==0){
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewest", "ACTIVITYZONE", false,nodeTime);
            }

            if(haveNewUser==1){
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewUser", "ACTIVITYZONE", true,nodeTime );

            }else if(haveNewUser==-1 || haveNewUser==0){
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewUser", "ACTIVITYZONE", false,nodeTime);
            }

            // The parent is hidden directly only when both flags are -1 or both are 0. Example:
            // (0,0) hides the parent, while (0,-1) or an unknown value leaves it to the children's
            // settings.
            if((haveNewActivity != 1)&&(haveNewUser!=1)&& (((haveNewActivity==-1) && (haveNewUser==-1))||((haveNewActivity==0) && (haveNewUser==0)))){
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("ACTIVITYZONE", null, false,nodeTime);
            }
}catch (Exception e){
            Log.printErrStackTrace(e,null,null);
        }
    }

}
