/*
 * Serializable record of one channel payment's outcome, passed to
 * PayChannelListener.onPlatformPayFinish.
 */
package com.ixlefen.paylibrary.channel;

import java.io.Serializable;

public class YWPayChannelResult implements Serializable {
    public static final long serialVersionUID = -132759077214814157L;
    public String errorCode ="";
    public String errorMsg ="";
    public String extendInfo ="";
    public int resultCode ;
    public String orderNum ;
    public String openId ;
    public String realRechargeNum ;
    public String resultMsg;
    public String time;
    public String userName;
    public String payChannel;

    /**
     * resultCode starts at -1 and most strings start empty. time and userName are not set here and
     * stay null until assigned.
     */
    public YWPayChannelResult() {
        resultCode = -1;
        orderNum = "";
        realRechargeNum = "";
        payChannel = "";
        resultMsg = "";
        extendInfo = "";
        openId = "";
        errorCode = "";
        errorMsg = "";
    }
}
