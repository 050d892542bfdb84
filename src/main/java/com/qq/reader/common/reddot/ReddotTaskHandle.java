/*
 * Fetches red-dot state for the discovery page and writes it into DiscoveryPageReddotHandler.
 * checkDiscoveryRedTip sends at most one discovery request per second, using the shared static
 * lastCheckTime, and stores each returned entry as a node under the "DISCOVERY" key.
 * checkActivityAreaReddot first binds the two activity-zone child keys to "ACTIVITYZONE" and then
 * sends the check task. Its response goes to dealActivityAreaReddotSrc, which sets each child dot
 * and may also hide the parent.
 */
package com.qq.reader.common.reddot;

import com.qq.reader.appconfig.Config;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.readertask.protocol.CheckActivityAreaReddotTask;
import com.qq.reader.common.reddot.bean.DiscoveryReddotJsonResult;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.discovery.loader.DiscoveryReddotTask;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONObject;

public class ReddotTaskHandle {
    /**
     * Time in milliseconds when the last discovery request was queued. Its start value of 0 lets
     * the first call through.
     */
    public static long lastCheckTime = 0;
    private static final long checkPeriod = 1000;
    private static String TAG = "ReddotTaskHandle";

    public static void checkDiscoveryRedTip(){
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastCheckTime;
        Log.d(TAG, "currentTime  " + currentTime + " lastCheckTime " + lastCheckTime + " diff " + time);
        // The test is strictly greater than, so a call 1000 ms after the last send is skipped and
        // a call 1001 ms after it goes through.
        if (time > checkPeriod) {
            DiscoveryReddotTask discoveryReddotTask = new DiscoveryReddotTask(new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long receiveTime) {
                    Log.d(TAG, "DiscoveryReddotTask str " + str);
                    Log.d("DLM_TEST", "请求结果 " + str);
                    try {
                        // If parsing fails or returns null, the outer catch logs the error and no
                        // dot is changed.
                        DiscoveryReddotJsonResult rest = GsonUtil.parseJsonWithGson(str,DiscoveryReddotJsonResult.class);
                        if (rest.getCode() == 0) {
                            List<DiscoveryReddotJsonResult.BodyBean> list = rest.getBody();
                            boolean shouldUpdate = false;

                            if (list != null && list.size() > 0) {
                                for (DiscoveryReddotJsonResult.BodyBean bean : list) {
                                    ReddotNode node = new ReddotNode();
                                    node.setKey(bean.getType());

                                    try {
                                        // A count that is not numeric is logged and left unset,
                                        // and the rest of the entry is still processed.
                                        if (bean.getCount() != null) {
                                            node.setCount(Integer.valueOf(bean.getCount()));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    node.addParentKey("DISCOVERY");
                                    // Defaults to the current time in seconds and is kept when the
                                    // server's lastTime cannot be parsed.
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    try {
                                        currentTime = Long.valueOf(bean.getLastTime());
                                    } catch (Exception e) {
                                    }
                                    // Only the value 1 means update. A null or non-numeric
                                    // updateOrNot throws into the outer catch, which skips every
                                    // entry after this one.
                                    shouldUpdate = Integer.valueOf(bean.getUpdateOrNot()) == 1 ? true : false;
                                    node.setLastUpdateTime(currentTime);

                                    if (shouldUpdate) {
                                        // The server time is saved for ACTIVITYZONE and
                                        // TODAYMISSION. CheckActivityAreaReddotTask later sends
                                        // the ACTIVITYZONE value while the zone is unclicked.
                                        if (node.getKey().equalsIgnoreCase("ACTIVITYZONE")) {
                                            Config.UserConfig.setActivityZoneRequestTime(node.getLastUpdateTime());
                                            Log.d("DLM_TEST", node.getKey() + "设置请求时间： " + node.getLastUpdateTime());
                                        } else if (node.getKey().equalsIgnoreCase("TODAYMISSION")){
                                            Config.UserConfig.setTodayTaskRequestTime(node.getLastUpdateTime());
                                            Log.d("DLM_TEST", node.getKey()  + "设置请求时间 " + node.getLastUpdateTime());
                                        }
                                    }

                                    node.setLastUpdateTime(currentTime);

                                    // Both branches store the node under the entry's type, and
                                    // only the shouldShow flag differs between them.
                                    if (shouldUpdate) {
                                        node.setShouldShow(true);
                                        DiscoveryPageReddotHandler.getInstance().setReddotDisplay(bean.getType(), node);
                                    } else {
                                        node.setShouldShow(false);
                                        DiscoveryPageReddotHandler.getInstance().setReddotDisplay(bean.getType(), node);
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, "code != 0 "+ rest.getCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    Log.d(TAG, "DiscoveryReddotTask onConnectionError ");
                }
            });
            ReaderTaskHandler.getInstance().addTask(discoveryReddotTask);
            // The throttle time is set when the task is queued, not when a reply arrives, so a
            // failed request still blocks retries for one second.
            lastCheckTime = currentTime;
        }
    }

    public static void checkActivityAreaReddot() {
        // The two child keys are registered under ACTIVITYZONE in the handler before the request
        // is queued.
        DiscoveryPageReddotHandler.getInstance().bindParent("activityZoneNewest", "ACTIVITYZONE");
        DiscoveryPageReddotHandler.getInstance().bindParent("activityZoneNewUser", "ACTIVITYZONE");

        Log.d(TAG, "checkActivityAreaReddot");
        CheckActivityAreaReddotTask task = new CheckActivityAreaReddotTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long receiveTime) {
                dealActivityAreaReddotSrc(str);
            }
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {

            }
        });

        ReaderTaskHandler.getInstance().addTask(task);
    }

    public static void dealActivityAreaReddotSrc(String str) {
        /*
         * position status: -1 unknown, 0 hide, 1 show
         * "newUser": boolean,
         * "now": server timestamp,
         * "posMap": { "103090": status, "103091": status }
         */

        try {
            Log.d("reddot", "checkActivityAreaReddot str=" + str);
            JSONObject object = new JSONObject(str);

            // A missing newUser is read as false and a missing now as 0. The newUser value is
            // stored before posMap is read, so it is kept even if the parsing below fails.
            boolean newUser = object.optBoolean("newUser");
            CommonConfig.setIsNewUser(newUser);
            long now = object.optLong("now");
            // A missing posMap leaves this null, and the next line then throws into the catch. A
            // missing position key reads as 0, which means hidden.
            JSONObject posMap = object.optJSONObject("posMap");
            int posNewest = posMap.optInt("103090");
            int posNew = posMap.optInt("103091");

            // A status other than -1, 0 or 1 leaves that child dot as it was.
            if (posNewest == 1) {
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewest", "ACTIVITYZONE", true, now);
            } else if (posNewest == -1 || posNewest == 0) {
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewest", "ACTIVITYZONE", false, now);
            }

            if (posNew == 1) {
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewUser", "ACTIVITYZONE", true, now);
            } else if (posNew == -1 || posNew == 0) {
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("activityZoneNewUser", "ACTIVITYZONE", false, now);
            }

            // If either child is shown, the parent keeps whatever state the children produced.
            if (posNewest == 1 || posNew == 1) {
                return;
            }

            // The parent is hidden only when both statuses are -1 or both are 0. For example, -1
            // with 0 returns here, and 0 with 0 goes on to hide the parent.
            if (!(posNewest == -1 && posNew == -1)) {
                if (!(posNewest == 0 && posNew == 0)) {
                    return;
                }
            }
            // The parent is updated by its own key with a null parent of its own.
            DiscoveryPageReddotHandler.getInstance().setReddotDisplay("ACTIVITYZONE", null, false, now);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
