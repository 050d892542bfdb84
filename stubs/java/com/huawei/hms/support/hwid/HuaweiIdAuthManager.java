package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves.
 * Signs in as a test account. Silent sign-in succeeds while the account is signed in (from the
 * start, and again after the sign-in screen); after signOut it fails with SIGN_IN_REQUIRED until
 * the sign-in screen result is parsed. A test may put another account in place with
 * setTestAccount.
 */
public class HuaweiIdAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    public static final int SIGN_IN_REQUIRED = 2001;
    public static final int SIGN_IN_CANCELLED = 2012;

    private static volatile AuthHuaweiId testAccount = new AuthHuaweiId(
            "hw_test_uid", "hw_test_openid", "hw_test_unionid", "HuaweiTestUser", "",
            "hw_test_access_token", "hw_test_id_token");
    private static volatile boolean signedIn = true;

    public static void setTestAccount(AuthHuaweiId account) {
        testAccount = account;
    }

    public static AuthHuaweiId getTestAccount() {
        return testAccount;
    }

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new ServiceImpl();
    }

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new ServiceImpl();
    }

    /**
     * Result of the sign-in screen: the test account, unless the screen returned nothing.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null || testAccount == null) {
            return Tasks.fromException(new ApiException(new Status(SIGN_IN_CANCELLED, "sign in cancelled")));
        }
        signedIn = true;
        return Tasks.fromResult(testAccount);
    }

    public static AuthHuaweiId getAuthResult() {
        return signedIn ? testAccount : null;
    }

    private static final class ServiceImpl implements HuaweiIdAuthService {

        @Override
        public Task<AuthHuaweiId> silentSignIn() {
            if (!signedIn || testAccount == null) {
                return Tasks.fromException(new ApiException(new Status(SIGN_IN_REQUIRED, "sign in required")));
            }
            return Tasks.fromResult(testAccount);
        }

        @Override
        public Intent getSignInIntent() {
            return new Intent(ACTION_SIGN_IN);
        }

        @Override
        public Task<Void> signOut() {
            signedIn = false;
            return Tasks.fromResult(null);
        }

        @Override
        public Task<Void> cancelAuthorization() {
            signedIn = false;
            return Tasks.fromResult(null);
        }
    }
}
