package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Huawei GRS (global route service) SDK, which no registry serves.
 * There is no route server: a lookup answers with the addresses of the services the app asks for under
 * its own server setting (the system property "reader.server" that the app's DomainInitializerImpl reads: the agreement service's sign address
 * "ROOT" and its web site "OFFICALSITE") and the routes a test registered with setRoute
 * (service -> key -> url), else fails with ERROR_NO_ROUTE. Answers come on the main thread.
 */
public class GrsApi {
    public static final int GRS_SUCCESS = 0;
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_NO_ROUTE = -2;

    private static final Map<String, Map<String, String>> ROUTES = new HashMap<>();
    private static volatile GrsBaseInfo baseInfo;

    public static int grsSdkInit(Context context, GrsBaseInfo info) {
        baseInfo = info;
        return GRS_SUCCESS;
    }

    public static synchronized void setRoute(String serviceName, String key, String url) {
        Map<String, String> m = ROUTES.get(serviceName);
        if (m == null) {
            m = new HashMap<>();
            ROUTES.put(serviceName, m);
        }
        m.put(key, url);
    }

    public static synchronized Map<String, String> synGetGrsUrls(String serviceName) {
        Map<String, String> out = new HashMap<>();
        if ("com.huawei.cloud.agreementservice".equals(serviceName)) {
            String base = System.getProperty("reader.server", "https://reader-server.invalid").replaceAll("/+$", "");
            out.put("ROOT", base + "/agreement/sign");
            out.put("OFFICALSITE", base);
        }
        Map<String, String> m = ROUTES.get(serviceName);
        if (m != null) {
            out.putAll(m);
        }
        return out;
    }

    public static String synGetGrsUrl(String serviceName, String key) {
        return synGetGrsUrls(serviceName).get(key);
    }

    public static void ayncGetGrsUrls(final String serviceName, final IQueryUrlsCallBack callBack) {
        if (callBack == null) {
            return;
        }
        final Map<String, String> urls = synGetGrsUrls(serviceName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (baseInfo == null) {
                    callBack.onCallBackFail(ERROR_NOT_INIT);
                } else if (urls.isEmpty()) {
                    callBack.onCallBackFail(ERROR_NO_ROUTE);
                } else {
                    callBack.onCallBackSuccess(urls);
                }
            }
        });
    }
}
