package com.qq.reader.common.reddot.bean;

/**
 * 「我的」页面（个人中心）的红点数据key
 */
public class ProfileReddotDataKey {

    // 个人中心SNS红点
    public static final String REDDOT_KEY_PROFILE_SNS = "PROFILE_SNS";
}
