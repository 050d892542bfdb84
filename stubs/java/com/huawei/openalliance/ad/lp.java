package com.huawei.openalliance.ad;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

import java.util.List;

// Stand-in for the Huawei PPS ads SDK event reporter of one ad record; reports nothing here.
public class lp {
    public ContentRecord record;

    public void a(ContentRecord record) {
        this.record = record;
    }

    /** close event */
    public void a(long duration, int percent, List<String> keywords) {
    }

    /** show event */
    public void b(long duration, long startTime, int maxShowRatio, int showMode) {
    }

    /** play-end event */
    public void c(long duration, long startTime, int maxShowRatio, int showMode) {
    }

    /** play-start event */
    public void c() {
    }

    /** play-resume event */
    public void f() {
    }
}
