package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves.
 */
public interface HuaweiIdAuthService {

    Task<AuthHuaweiId> silentSignIn();

    Intent getSignInIntent();

    Task<Void> signOut();

    Task<Void> cancelAuthorization();
}
