package com.qq.reader.common.reddot.bean;

/**
 * 「发现」页面的红点数据key
 */
public class DiscoveryReddotDataKey {

    // 发现tab红点
    public static final String REDDOT_KEY_DISCOVERY = "DISCOVERY";
    // 省钱
    public static final String REDDOT_KEY_SAVE_MONEY = "SAVE_MONEY";
    // 活动专区红点
    public static final String REDDOT_KEY_ACTIVITY_ZONE = "ACTIVITYZONE";

    // 活动专区-新用户
    public static final String REDDOT_KEY_ACTIVITY_ZONE_NEWUSER = "activityZoneNewUser";
    // 活动专区-最新
    public static final String REDDOT_KEY_ACTIVITY_ZONE_NEWEST = "activityZoneNewest";
    // 今日任务
    public static final String REDDOT_KEY_TODAY_MISSION = "TODAYMISSION";
}
