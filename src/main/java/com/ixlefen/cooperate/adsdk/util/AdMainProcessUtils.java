/*
 * Sends broadcasts from an ad process to the main process under a single action and reads them
 * back. An integer extra tells the kind apart: 1 asks for a video to be cached and carries the
 * request parameters, and 2 asks for mini games to be shown. Both senders do nothing when the
 * context is null.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.content.Context;
import android.content.Intent;

import com.qq.reader.common.utils.CommonConstant;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

/**
 * 泗水广告主进程工具
 */

public class AdMainProcessUtils {

    public static final String AD_MAIN_PROCESS_ACTION = "ad_main_process_action";

    public static final String BROADCAST_TYPE_KEY = "action_type_key";

    public static final String AD_CACHE_VIDEO_PARAM = "ad_cache_video_param";

    public static final int BROADCAST_TYPE_CACHE_VIDEO = 1;

    public static final int BROADCAST_TYPE_SHOW_MINI_GAMES = 2;


    public static void sendCacheVideoBroadCast(Context context, AdRequestParam adRequestParam) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(AD_MAIN_PROCESS_ACTION);
            intent.putExtra(BROADCAST_TYPE_KEY, BROADCAST_TYPE_CACHE_VIDEO);
            intent.putExtra(AD_CACHE_VIDEO_PARAM, adRequestParam);
            // The broadcast is sent with the common permission, so only receivers holding that
            // permission get it.
            context.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
        }
    }

    public static void sendShowMiniGamesBroadCast(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(AD_MAIN_PROCESS_ACTION);
            intent.putExtra(BROADCAST_TYPE_KEY, BROADCAST_TYPE_SHOW_MINI_GAMES);
            context.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
        }
    }

    public static int getActionType(Intent intent) {
        // -1 marks a null intent or a missing type extra, which matches neither 1 nor 2.
        int actionType = -1;
        if(null != intent){
            actionType = intent.getIntExtra(BROADCAST_TYPE_KEY,-1);
        }
        return actionType;
    }


}
