package com.huawei.hms.support.api.sns;

import com.huawei.hms.support.api.entity.auth.Scope;

/**
 * Stand-in for Huawei Mobile Services (HMS core), which no registry serves. HMS is never present on this host.
 */
public class HuaweiSns {
    public static final Scope SCOPE_SNS_READ = new Scope("https://www.huawei.com/auth/sns/read");
    public static final Scope SCOPE_SNS_WRITE = new Scope("https://www.huawei.com/auth/sns/write");
    public static final Scope SCOPE_SNS_FRIENDS_ACCOUNT = new Scope("https://www.huawei.com/auth/sns/friends.account");
}
