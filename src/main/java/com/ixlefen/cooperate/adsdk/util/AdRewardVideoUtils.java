/*
 * Defines the broadcast action, extra keys and state codes for rewarded video playback, and sends
 * those broadcasts. A sender calls sendRewardVideoBroadCast with a state code and the request
 * parameter. A receiver registers with getRewardVideoBroadcastIntentFilter and reads the state,
 * the parameter and, from the four-argument form, an error string. Broadcasts reach only receivers
 * holding CommonConstant.BROADCAST_PERMISSION.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qq.reader.common.utils.CommonConstant;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

/**
 * Function：
 * <p> 激励视频工具类
 * <p/>
 */
public class AdRewardVideoUtils {
    //广播-视频播放
    public static final String AD_VIDEO_ACTION = "ad_reward_video_action";
    /**
     * Extra keys read by receivers: the int state, the AdRequestParam, and the optional error
     * text.
     */
    public static final String AD_VIDEO_STATE = "ad_reward_video_state";
    public static final String AD_VIDEO_PARAM = "ad_reward_video_param";
    public static final String AD_VIDEO_ERROR = "ad_reward_video_error";
    //激励视频播放状态
    public static final int REWARD_VIDEO_SHOW = 1;
    /**
     * These state codes travel under AD_VIDEO_STATE. Values 1 to 6 are playback states, and -1
     * marks release.
     */
    public static final int REWARD_VIDEO_REWARD = 2;
    public static final int REWARD_VIDEO_COMPLETE = 3;
    public static final int REWARD_VIDEO_ERROR = 4;
    public static final int REWARD_VIDEO_REWARD_CLOSE = 5;
    public static final int REWARD_VIDEO_NOT_REWARD_CLOSE = 6;
    public static final int REWARD_VIDEO_RELEASE = -1;

    /**
     * 获取激励视频广播的IntentFilter
     */
    public static IntentFilter getRewardVideoBroadcastIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AD_VIDEO_ACTION);
        return intentFilter;
    }

    /**
     * 发送激励视频广播
     *
     * @param context
     * @param videoState       播放状态
     * @param adRequestParam   广告请求参数
     */
    public static void sendRewardVideoBroadCast(Context context,
                                                int videoState, AdRequestParam adRequestParam) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(AD_VIDEO_ACTION);
        intent.putExtra(AD_VIDEO_STATE, videoState);
        intent.putExtra(AD_VIDEO_PARAM, adRequestParam);
        // A null parameter is still put as a null extra. Only a non-null one sets the extras class
        // loader to AdRequestParam's own loader, so a receiver can unpack it into that class.
        if (adRequestParam != null) {
            intent.setExtrasClassLoader(adRequestParam.getClass().getClassLoader());
        }
        context.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
    }

    /**
     * Sends the same broadcast with the error text added under AD_VIDEO_ERROR. A null context
     * sends nothing.
     */
    public static void sendRewardVideoBroadCast(Context context,
                                                int videoState, AdRequestParam adRequestParam,
                                                String error) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(AD_VIDEO_ACTION);
        intent.putExtra(AD_VIDEO_STATE, videoState);
        intent.putExtra(AD_VIDEO_PARAM, adRequestParam);
        intent.putExtra(AD_VIDEO_ERROR, error);
        if (adRequestParam != null) {
            intent.setExtrasClassLoader(adRequestParam.getClass().getClassLoader());
        }
        context.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
    }
}
