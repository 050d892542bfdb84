package com.huawei.hms.support.hwid.ui;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves: its password check screen
 * (hwid://com.huawei.hwid/VerifyPasswordV2). As for the sign-in, the stand-in's account has no password to type: the
 * check passes (RESULT_OK) while its account is signed in, and is cancelled otherwise.
 */
public class VerifyPasswordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(HuaweiIdAuthManager.getAuthResult() != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
