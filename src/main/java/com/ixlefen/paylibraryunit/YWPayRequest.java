/*
 * Serializable payment request that AbsPayActivity reads from the "request" extra, using its
 * amount as the recharge number; fields start at -1, 0 or empty strings, except ywGift, which
 * starts null.
 */
package com.ixlefen.paylibraryunit;

import java.io.Serializable;

public class YWPayRequest implements Serializable {
    public static final long serialVersionUID = -1381730703649898186L;

    public int appId = -1;
    public int areaId = -1;
    public String openId = ""; //用户id
    public String userGuid = ""; //充值用户id
    public String accessToken = ""; //token
    public String ywkey = "";
    public double amount = 0; // 充值金额
    public int ywAmount = 0;
    public String source = "";  //接入方名称
    public int sdkSource = 1;
    public int productType = -1; //充值类别
    public int gearId = 0; //档位 选填
    public int months = 0;  //续费月数;
    public int days = 0;//vip天数
    public String ywGift; //赠送的包月gif

    public String imei = "";
    public String deviceType = "";
    public String appVersion = "";
    public String contractType = "";
}
