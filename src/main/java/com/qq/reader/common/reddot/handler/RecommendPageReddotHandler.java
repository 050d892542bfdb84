/*
 * Keeps the red-dot state of the recommend page's rank tabs at positions 0, 1 and 2, and of its
 * rank entrance, as CommonConfig flags. checkRankPageReddot queues a network task, and its
 * response handler only ever raises flags. initPageTabReddot and refreshTabReddotOnPageSelected
 * turn raised flags into visible tab dots, and hideReddotByTabPosition lowers one tab's flag after
 * a delay.
 */
package com.qq.reader.common.reddot.handler;

import android.os.Handler;
import android.text.TextUtils;

import com.qq.reader.common.reddot.task.RankUpdateTask;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐tab页上的红点实现类
 */
public class RecommendPageReddotHandler extends BaseReddotHandler {

    /**
     * Created lazily under the class lock in getInstance; volatile for threads that read the
     * public field directly.
     */
    public volatile static RecommendPageReddotHandler instance = null;

    public synchronized static RecommendPageReddotHandler getInstance() {
        if (instance == null) {
            instance = new RecommendPageReddotHandler();
        }
        return instance;
    }

    public void setRankEntranceReddot(boolean isVisible) {
        CommonConfig.setShowRankRedDot(isVisible);
    }

    public boolean isShowRankEntranceRedDot() {
        Log.e("RankRedDot", CommonConfig.isShowRankRedDot() + "-----");
        return CommonConfig.isShowRankRedDot();
    }

    @Override
    public void refreshTabReddotOnPageSelected(final String pageId, int pos) {
        // Positions map to flags in order: 0 boy, 1 girl, 2 publish. A position whose flag is off,
        // or any other position, skips the refresh.
        if (pos == 0 && CommonConfig.getRankBoy()) {
            if (showCallback != null) {
                showCallback.refreshFragment(pageId, pos);
            }
        } else if (pos == 1 && CommonConfig.getRankGirl()) {
            if (showCallback != null) {
                showCallback.refreshFragment(pageId, pos);
            }
        }else if (pos == 2 && CommonConfig.getRankPublish()) {
            if (showCallback != null) {
                showCallback.refreshFragment(pageId, pos);
            }
        }

    }

    public void checkRankPageReddot() {
        // The stored update time is passed to RankUpdateTask, and a response containing preferMap
        // overwrites it with its "now" value.
        ReaderTaskHandler.getInstance().addTask(new RankUpdateTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String deliverData, long length) {
                JSONObject iposBean;
                JSONObject jsonObject;
                // A null or empty body, a body without preferMap or a connection error changes
                // nothing.
                if (deliverData != null && !TextUtils.isEmpty(deliverData)) {
                    try {
                        jsonObject = new JSONObject(deliverData);
                        if (jsonObject.has("preferMap")) {

                            CommonConfig.setRankUpdateTime(jsonObject.optString("now"));

                            iposBean = jsonObject.optJSONObject("preferMap");
                            // Missing keys read as 0. Any positive sum raises the entrance dot,
                            // e.g. {"1":0,"2":2,"3":0} sums to 2 and shows it, yet sets no tab
                            // flag because only a value of exactly 1 marks a tab.
                            int boy = iposBean.optInt("1");
                            int girl = iposBean.optInt("2");
                            int publish = iposBean.optInt("3");
                            if ((boy + girl + publish) > 0){
                                CommonConfig.setShowRankRedDot(true);
                            }
                            // A flag that is already on forces its value to 1, so a response can
                            // add tab dots but never remove them.
                            if (CommonConfig.getRankBoy()){
                                boy = 1;
                            }
                            if (CommonConfig.getRankGirl()) {
                                girl = 1;
                            }
                            if (CommonConfig.getRankPublish()) {
                                publish = 1;
                            }
                            if (boy == 1) {
                                CommonConfig.setRankBoy(true);
                            }
                            if (girl == 1) {
                                CommonConfig.setRankGirl(true);
                            }
                            if (publish == 1) {
                                CommonConfig.setRankPublish(true);
                            }
                        }
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {

            }
        }, CommonConfig.getRankUpdateTime()));
    }

    // 更新PageTab上的红点状态
    @Override
    public void initPageTabReddot(String pageId) {
        // Shows each tab whose flag is on; tabs whose flag is off are not hidden here.
        if (CommonConfig.getRankBoy()) {
            setTabReddotVisible(pageId, 0, true);
        }
        if (CommonConfig.getRankGirl()) {
            setTabReddotVisible(pageId, 1, true);
        }
        if (CommonConfig.getRankPublish()) {
            setTabReddotVisible(pageId, 2, true);
        }
    }

    @Override
    public void hideReddotByTabPosition(final String pageId, final int pos) {
        // The delay is 1000 ms, or 500 ms when the FlavorUtils check passes. new Handler() uses
        // the calling thread's Looper, so call this from a thread that has one.
        long time = 1000;
        if (FlavorUtils.isHuaWei()){
            time = 500;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                setTabReddotVisible(pageId, pos, false);
                // The main-tab notification goes out with false even if other rank tabs still have
                // flags on; positions outside 0 to 2 clear no stored flag.
                MainPageTabReddotHandler.notifyMainTabReddot(4, false);
                if (pos == 0) {
                    CommonConfig.setRankBoy(false);
                } else if (pos == 1) {
                    CommonConfig.setRankGirl(false);
                } else if (pos == 2) {
                    CommonConfig.setRankPublish(false);
                }
            }
        }, time);

    }

}
