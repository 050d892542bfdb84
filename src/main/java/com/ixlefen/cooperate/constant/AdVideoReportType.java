/*
 * Integer codes for video reports: how a video finished (1 or 2) and the watch outcome (1 success,
 * 0 fail). The two sets overlap at 1.
 */
package com.ixlefen.cooperate.constant;

public class AdVideoReportType {

    // 完整观看
    public static final int VIDEO_FINISH_TYPE_ALL_WATCH = 1;
    // 部分观看(奖励)
    public static final int VIDEO_FINISH_TYPE_REWARD = 2;

    // 观看成功
    public static final int VIDEO_WATCH_TYPE_SUCCESS  =1;
    // 观看失败
    public static final int VIDEO_WATCH_TYPE_FAIL  =0;

}
