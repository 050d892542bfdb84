package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

// Stand-in for the Huawei PPS ads SDK click-action chain: each action handles the click or passes it on.
public abstract class ContentAction {
    public Context context;
    public ContentRecord record;
    public ContentAction nextAction;
    public String destination;

    public ContentAction() {
    }

    public ContentAction(Context context, ContentRecord record) {
        this.context = context;
        this.record = record;
    }

    public abstract boolean handle();

    public void setNextAction(ContentAction nextAction) {
        this.nextAction = nextAction;
    }

    public boolean handleNext() {
        return nextAction != null && nextAction.handle();
    }

    public void recordDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return nextAction != null && destination == null ? nextAction.getDestination() : destination;
    }
}
