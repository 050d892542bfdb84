package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves.
 */
public class HuaweiIdAuthParamsHelper {
    private final List<Scope> scopeList = new ArrayList<>();
    private boolean idToken;
    private boolean accessToken;
    private boolean uid;

    public HuaweiIdAuthParamsHelper() {
    }

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        if (params != null) {
            scopeList.addAll(params.getRequestScopeList());
            idToken = params.isIdTokenRequested();
            accessToken = params.isAccessTokenRequested();
            uid = params.isUidRequested();
        }
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        accessToken = true;
        return this;
    }

    public HuaweiIdAuthParamsHelper setUid() {
        uid = true;
        return this;
    }

    public HuaweiIdAuthParamsHelper setScopeList(List<Scope> scopes) {
        if (scopes != null) {
            for (Scope s : scopes) {
                if (!scopeList.contains(s)) {
                    scopeList.add(s);
                }
            }
        }
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(scopeList, idToken, accessToken, uid);
    }
}
