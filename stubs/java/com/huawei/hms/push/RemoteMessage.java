package com.huawei.hms.push;

import android.os.Bundle;

/**
 * Stand-in for Huawei Mobile Services (HMS core) push kit, which no registry serves: a message as the push host hands
 * it to the app's HmsMessageService, built from the host's Bundle; getData is the message's data string (the app's
 * own JSON).
 */
public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getData() {
        return bundle.getString(HmsMessageService.EXTRA_DATA, "");
    }

    public String getMessageId() {
        return bundle.getString("message_id", "");
    }
}
