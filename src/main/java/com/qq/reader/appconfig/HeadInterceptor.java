/*
 * Adds request headers to each OkHttp call before passing it down the chain. Image URLs and URLs
 * listed in AvoidHeaderManager are marked as already having a User-Agent, and the listed ones get
 * the default WebView agent. RequestID and DeviceId headers then go onto the builder. Domains
 * accepted by HeaderDomainValidatorManager get an app User-Agent and, for a user with a key, an
 * Authorization header. Other domains get the common headers from CommonNetUtils.
 */
package com.qq.reader.appconfig;

import android.text.TextUtils;

import com.qq.reader.appconfig.header.HeaderDomainValidatorManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonNetUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.http.AvoidHeaderManager;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder requestBuilder = request.newBuilder();
        boolean hasSetUA = false;
        // Image requests and URLs registered in AvoidHeaderManager keep their own User-Agent
        if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || AvoidHeaderManager.getInstance().containsKey(url)) {
            hasSetUA = true;
            // Marked URLs skip both later branches, so headers added to the builder after this
            // point are not part of the request they send.
            if (AvoidHeaderManager.getInstance().containsKey(url)) {
                requestBuilder.removeHeader("User-Agent");
                String mSystemUserAgent = CommonConstant.DEFAULT_WEBVIEW_USER_AGENT;
                try {
                    requestBuilder.header("User-Agent", mSystemUserAgent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("M+ UserAgent", mSystemUserAgent);
                request = requestBuilder.build();
            }
        }
        // Failures while reading the device id are swallowed, so the request still proceeds
        // without these headers.
        try {
            requestBuilder.header("RequestID", String.valueOf(CommonNetUtils.getRequestId(CommonUtility.getQIMEI())));
            requestBuilder.header("DeviceId", CommonUtility.getQIMEI());
        } catch (Exception e) {
            e.getMessage();
        }
        Log.d("HeadInterceptor", "url = " + url);
        if (validateIxleFenDomainUrl(url)) {
            if (!hasSetUA) {
                requestBuilder.removeHeader("User-Agent");
                // Built as QQReader/platform/version/channel followed by DeviceId and IMEI parts,
                // and it replaces any agent the caller set.
                requestBuilder.header("User-Agent", "QQReader/" + AppConfig.C_PLATFORM + "/" + Version.cur_version + "/" + CommonUtility.getChannelId() + " DeviceId/" + CommonUtility.getQIMEI() + " IMEI/" + SysDeviceUtils.getIMEI());
                LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
                // Authorization is added only when the login user has a non-empty ywKey, in the
                // form Ixlefen/appid/areaid uin:ywKey.
                if (!TextUtils.isEmpty(loginUser.getYwKey())) {
                    requestBuilder.header("Authorization", "Ixlefen/" + AppConfig.APPID + "/" + AppConfig.AREAID + " " + loginUser.getUin() + ":" + loginUser.getYwKey());
                }
                request = requestBuilder.build();
            }
        } else if (!hasSetUA) {
            Map<String, String> commonHeaders = CommonNetUtils.getCommonHeaders();
            if (!commonHeaders.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = commonHeaders.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // Entries with a null key or value are skipped. A header the builder rejects
                    // is logged, so the remaining headers are still applied.
                    if (!(entry.getKey() == null || entry.getValue() == null)) {
                        try {
                            requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
                        } catch (Exception e) {
                            Log.printErrStackTrace("HeadInterceptor", e, null, null);
                        }
                    }
                }
            }
            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }

    private boolean validateIxleFenDomainUrl(String url) {
        return HeaderDomainValidatorManager.getInstance().validateIxleFenDomainUrl(url);
    }
}
