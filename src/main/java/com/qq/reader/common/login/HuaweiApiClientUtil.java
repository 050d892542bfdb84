/*
 * Lazily builds one shared HuaweiApiClient for Huawei ID sign-in and the pay API. It requests an
 * ID token, an access token and the uid, plus the base, country, age-range and wallet-info scopes.
 * Later calls reuse the cached client and swap in the supplied callbacks only while it is neither
 * connecting nor connected.
 */
package com.qq.reader.common.login;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;

import java.util.ArrayList;

/**
 * Huawei Login Api Client util
 */

public class HuaweiApiClientUtil {

    /**
     * Shared by every caller; once it is built, the context passed on later calls is ignored.
     */
    public static HuaweiApiClient huaweiApiClient;

    /**
     * @param context context
     * @param connectionCallbacks ConnectionCallbacks
     * @param connectionFailedListener OnConnectionFailedListener
     * @return HuaweiApiClient
     */
    public static HuaweiApiClient getHuaweiApiClient(Context context,
            HuaweiApiClient.ConnectionCallbacks connectionCallbacks,
            HuaweiApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Only the first call builds the client, and the callbacks passed on that call are
        // attached through the builder.
        if (huaweiApiClient == null) {
            ArrayList<Scope> scopes = new ArrayList<Scope>();
            scopes.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE);
            scopes.add(new Scope("https://www.huawei.com/auth/account/country"));
            scopes.add(new Scope("https://www.huawei.com/auth/account/age.range"));
            scopes.add(HuaweiPay.SCOPE_IAP_QUERY_WALLETINFO);

            HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(
                    HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                    .setIdToken()
                    .setAccessToken()
                    .setUid()
                    .setScopeList(scopes)
                    .createParams();

            huaweiApiClient = new HuaweiApiClient.Builder(context)
                    .addApi(HuaweiIdAuthAPIManager.HUAWEI_OAUTH_API, authParams)
                    .addApi(HuaweiPay.PAY_API)
                    .addScope(HuaweiPay.SCOPE_IAP_QUERY_WALLETINFO)
                    .addScope(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener)
                    .build();

        }
        // Callbacks are replaced only when the client is idle, so a connect already under way
        // keeps the listeners it started with.
        if (!huaweiApiClient.isConnecting() && !huaweiApiClient.isConnected()) {
            huaweiApiClient.setConnectionCallbacks(connectionCallbacks);
            huaweiApiClient.setConnectionFailedListener(connectionFailedListener);
        }
        // Returned whether or not it is connected; this method never starts a connection itself.
        return huaweiApiClient;
    }
}
