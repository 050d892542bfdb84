package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

// Stand-in for the Huawei PPS ads SDK click-result handler: keeps the last result of the record's action.
public class ContentActionHandler implements ActionHandler {
    public final Context context;
    public final String appTag;
    public ContentRecord record;
    public int lastResult = -1;

    public ContentActionHandler(Context context, String appTag) {
        this.context = context;
        this.appTag = appTag;
    }

    @Override
    public void setContentRecord(ContentRecord record) {
        this.record = record;
    }

    @Override
    public void handleResult(int result) {
        this.lastResult = result;
    }
}
