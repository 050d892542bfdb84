/*
 * Holds one server-address record for a network type: the apn name, a location, the address, a
 * failure counter, and a flag set when the address is the empty placeholder that stands for the
 * domain.
 */
package com.qq.reader.bookhandle.common.conn.ipstrategy;

/**
 * tgw ip，本地的模型类
 * 每一个网络类型 对应一个IP，并且唯一；
 * 其中，所有的wifi类型的网络对应一条唯一的IP记录
 *
 */
public class OnlineTgwIp {

    private String mApn;

    private String mApnLocation;

    private String mIpAddress;

    private int mFailedTimes;

    // 当前IP资源是否是在URL中是 域名（特殊情况下才存在域名，不能对其进行IP有效性验证）
    private boolean isDomain;

    public OnlineTgwIp(String apn, String apnLocation, String ip) {
        mApn = apn;
        mApnLocation = apnLocation;
        mIpAddress = ip;

        // Only an empty-string address sets isDomain; a null or non-empty address leaves it false.
        if (mIpAddress != null && "".equals(mIpAddress)) {

            isDomain = true;
        }
    }

    public String getApn() {

        return mApn;
    }

    public String getIpAddress() {

        return mIpAddress;
    }

    public String getLocation() {

        return mApnLocation;
    }

    public boolean isWifi() {
        // Matches "wifi" anywhere in the apn, case-sensitively, so every wifi variant counts.
        return mApn != null && mApn.indexOf("wifi") != -1;
    }

    public boolean isDomain() {

        return isDomain;
    }

    public int getFailedTimes() {
        return mFailedTimes;
    }

    public void setFailedTimes(int failedTimes) {
        mFailedTimes = failedTimes;
    }

}
