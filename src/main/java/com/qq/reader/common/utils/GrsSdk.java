/*
 * Wraps the GRS SDK to look up a service URL by service name and key, and delivers each result
 * asynchronously to an OnGetGrsUrlListener. init configures one shared GrsBaseInfo and initializes
 * the SDK once, guarded by the static hasInit flag. getUrlFromGrs initializes on demand with the
 * application context if that has not happened yet. getHAUrlFromGrs does both steps for the
 * analytics service's ROOT entry. Results, including null for failures, come back only through the
 * callback.
 */
package com.qq.reader.common.utils;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.IQueryUrlsCallBack;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.Map;

/**
 * GRS服务
 */

public class GrsSdk
{
    public static final String TAG = "GrsSDK";
    /**
     * Created by the first init and reused afterwards; the same object is handed to grsSdkInit.
     */
    public static GrsBaseInfo grsBaseInfo;
    /**
     * Set only after grsSdkInit returns, so later init calls return early and getUrlFromGrs skips
     * its own init.
     */
    public static boolean hasInit = false;

    public static final String ROOT = "ROOT";
    public static final String AGRCONT = "AGRCONT";
    public static final String CSROOT = "CSROOT";
    public static final String OFFICALSITE = "OFFICALSITE";

    public static final String HI_ANALYTICS_SERVICE_NAME = "com.huawei.cloud.hianalytics";
    public static final String ARGREEMENT_SERVICE_NAME = "com.huawei.cloud.agreementservice";

    public static final String CHINA_APP_NAME = "hnreader";


    /**
     * Receives either the found URL or null; a failed lookup and a missing key both arrive as
     * null.
     */
    public interface OnGetGrsUrlListener
    {
        void onResult(String url);
    }

    public static void getHAUrlFromGrs(Context context, OnGetGrsUrlListener listener)
    {
        // init does nothing once hasInit is set, so calling it on every lookup costs only a log
        // line.
        init(context);
        getUrlFromGrs(HI_ANALYTICS_SERVICE_NAME, ROOT, listener);
    }

    /**
     * Looks up rootName under serviceName and reports it asynchronously. A success without that
     * key logs a warning and, like a failure, calls the listener with null.
     */
    public static void getUrlFromGrs(String serviceName, final String rootName,
                                      final OnGetGrsUrlListener listener)
    {
        if (!hasInit)
        {
            init(BaseApplication.getInstance().getApplicationContext());
        }
        GrsApi.ayncGetGrsUrls(serviceName, new IQueryUrlsCallBack()
        {
            @Override
            public void onCallBackSuccess(Map<String, String> map)
            {
                if (map == null || !map.containsKey(rootName))
                {
                    Log.w(TAG, "getHAUrlFromGrs, callback success, but not have value!");
                    if (listener != null)
                    {
                        listener.onResult(null);
                    }
                } else
                {
                    if (listener != null)
                    {
                        listener.onResult(map.get(rootName));
                        Log.i(TAG, "getHAUrlFromGrs, callback success, value = " + map.get(rootName));
                    }
                }
            }

            @Override
            public void onCallBackFail(int i)
            {
                Log.e(TAG, "getHAUrlFromGrs, callback fail ErrorCode: " + i);
                if (listener != null)
                {
                    listener.onResult(null);
                }
            }
        });
    }

    public static boolean hasInit()
    {
        return hasInit;
    }


    /**
     * The first call builds the base info, sets the serving country and initializes the SDK; later
     * calls only log and return.
     */
    public static void init(Context context)
    {
        if (hasInit)
        {
            Log.i(TAG, "init ：grs hasInit and countryCode is not changed, return.");
            return;
        }
        Log.i(TAG, "init ：grs init");
        if (grsBaseInfo == null)
        {
            grsBaseInfo = new GrsBaseInfo();
            grsBaseInfo.setAppName(CHINA_APP_NAME);
        }
        // Runs on every first-time init, even when grsBaseInfo already existed, so the SDK always
        // starts with country CN.
        grsBaseInfo.setSerCountry("CN");
        GrsApi.grsSdkInit(context, grsBaseInfo);
        hasInit = true;
    }
}
