/*
 * Mutable holder of payment parameters that YWAndroidPay validates and copies into a
 * YWDataRequest. A productType of -1 becomes 1, and type 2 needs positive gearId and months.
 */
package com.ixlefen.hw.paylibrary;

/**
 * Description: 支付请求
 */

public class YWPayRequest {
    public int appId = -1;
    public int areaId = -1;
    public String openId = "";
    public String userGuid = "";
    public String accessToken = "";
    public String ywkey = "";
    public double amount = 0.0d;
    public int ywAmount = 0;
    public String source = "";
    public int sdkSource = 1;
    public int productType = -1;
    public int gearId = 0;
    public int months = 0;
    public int days = 0;
	public String imei = "";
	public String deviceType = "";
}
