package com.huawei.openalliance.ad;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

// Stand-in for the Huawei PPS ads SDK click-result handler of an ad action.
public interface ActionHandler {
    void setContentRecord(ContentRecord record);

    void handleResult(int result);
}
