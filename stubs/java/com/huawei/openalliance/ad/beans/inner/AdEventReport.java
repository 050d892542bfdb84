package com.huawei.openalliance.ad.beans.inner;

import java.util.List;

// Stand-in for the Huawei PPS ads SDK event report parsed from JS-bridge JSON.
public class AdEventReport {
    public Long showDuration;
    public Long showTimestamp;
    public Integer maxShowRatio;
    public Integer showMode;
    public List<String> keyWords;

    public Long e() { return showDuration; }
    public Long f() { return showTimestamp; }
    public Integer g() { return maxShowRatio; }
    public Integer h() { return showMode; }
    public List<String> l() { return keyWords; }
}
