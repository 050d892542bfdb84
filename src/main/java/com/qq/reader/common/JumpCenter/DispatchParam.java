/*
 * Holds the query parameter names DispatchCenter reads and the 0/1 codes it compares them against.
 * Several names share the value 0, and two share 1.
 */
package com.qq.reader.common.JumpCenter;

/**
 * 跳转框架条件协议类
 */
public class DispatchParam {

    public static final String KEY_START_IN_APP = "startinner";
    public static final String KEY_CLOSE_BACK = "closeback";
    public static final String KEY_STAY_EXIT = "stayIn";

    public static final int STAY_IN_APP = 0;    //停留在应用内
    public static final int FINISH_ANMITION  = 0;// 关闭应用动画
    public static final int START_IN_APP = 0;  // 应用内跳转

    public static final int START_OUT_APP = 1; //应用外跳转
    public static final int EXIT_APP = 1;


}
