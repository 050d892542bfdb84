package com.huawei.hms.support.hwid;

import com.huawei.hms.api.Api;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves.
 */
public class HuaweiIdAuthAPIManager {
    public static final Scope HUAWEIID_BASE_SCOPE = new Scope("https://www.huawei.com/auth/account/base.profile");
    public static final Api<HuaweiIdAuthParams> HUAWEI_OAUTH_API = new Api<>("HuaweiID.API");
}
