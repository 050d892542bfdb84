package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 * Result of a HUAWEI ID sign-in: the account on success; otherwise the status and, when the user must act
 * (codes 2001/2002/2004/2005), the intent of the screen to start.
 */
public class SignInResult extends Result {
    private AuthHuaweiId authHuaweiId;
    private Intent data;

    public SignInResult() {
    }

    public SignInResult(Status status, AuthHuaweiId authHuaweiId, Intent data) {
        setStatus(status);
        this.authHuaweiId = authHuaweiId;
        this.data = data;
    }

    public boolean isSuccess() {
        return getStatus() != null && getStatus().getStatusCode() == Status.SUCCESS_CODE;
    }

    public AuthHuaweiId getAuthHuaweiId() {
        return authHuaweiId;
    }

    public Intent getData() {
        return data;
    }
}
