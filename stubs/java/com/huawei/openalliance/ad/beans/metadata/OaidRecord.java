package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK OAID record (stored as JSON under the oaid key).
public class OaidRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private long lastReportTime;
    private String oaid;

    public long getLastReportTime() { return lastReportTime; }
    public void setLastReportTime(long lastReportTime) { this.lastReportTime = lastReportTime; }
    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
}
