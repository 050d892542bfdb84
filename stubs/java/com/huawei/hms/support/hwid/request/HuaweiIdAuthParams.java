package com.huawei.hms.support.hwid.request;

import com.huawei.hms.api.Api;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves.
 * What a sign-in asks for.
 */
public class HuaweiIdAuthParams implements Api.ApiOptions.HasOptions {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(
            new ArrayList<Scope>(), false, false, false);

    private final List<Scope> scopeList;
    private final boolean idToken;
    private final boolean accessToken;
    private final boolean uid;

    HuaweiIdAuthParams(List<Scope> scopeList, boolean idToken, boolean accessToken, boolean uid) {
        this.scopeList = new ArrayList<>(scopeList);
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.uid = uid;
    }

    public List<Scope> getRequestScopeList() {
        return Collections.unmodifiableList(scopeList);
    }

    public boolean isIdTokenRequested() {
        return idToken;
    }

    public boolean isAccessTokenRequested() {
        return accessToken;
    }

    public boolean isUidRequested() {
        return uid;
    }
}
