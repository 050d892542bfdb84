package com.huawei.openalliance.ad.beans.server;

// Stand-in for the Huawei PPS ads SDK app data collection response (retcode 200 = accepted).
public class AppDataCollectionRsp {
    private int retcode = -1;

    public int getRetcode() { return retcode; }
    public void setRetcode(int retcode) { this.retcode = retcode; }
}
