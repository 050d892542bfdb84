/*
 * Opens a feedback screen through SdkProblemManager: jumptoFeedBack calls initAppLogApi, which
 * initialises GrsApi and the SDK with app and device details and registers a contextSdkListener.
 * When onSdkInit receives code 0, the listener saves log-upload settings through initLogUpload and
 * then calls gotoFeedback on the Activity. The static mGetHuaweiAccessListener is shared state;
 * onSdkErr asks it for an access token and saves the token under "accessToken".
 */
package com.huawei.hnreader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.phoneservice.faq.base.entity.Builder;
import com.huawei.phoneservice.faq.base.util.SdkListener;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FeedBackUtils {
    public static final String TAG = "FeedBackUtils";
    /**
     * Static, so one listener serves every contextSdkListener; it stays null until
     * setGetHuaweiAccessListener is called, and while it is null onSdkErr skips the token request.
     */
    public static GetHuaweiAccessListener mGetHuaweiAccessListener = null;

    public static void jumptoFeedBack(Activity context, Map<String, String> map) {
        if (context == null) {
            return;
        }
        initAppLogApi(context, map);
    }

    /**
     * Holds the Activity weakly so the pending SDK callback does not keep it alive; if the
     * Activity is collected before onSdkInit runs, the feedback screen is not opened.
     */
    public static class contextSdkListener implements SdkListener {
        public Map<String, String> map;
        public WeakReference<Activity> weakReference;

        @Override
        public boolean haveSdkErr(String s) {
            Log.e(TAG, "haveSdkErr 初始化失败：" + s);
            return true;
        }

        @Override
        public void onSdkErr(String s, String s1) {
            if (mGetHuaweiAccessListener != null) {
                Log.e(TAG, "onSdkErr getHuaweiLoginKey");
                // The token arrives only when the listener's implementation calls saveSdk, and it
                // goes under the same "accessToken" key that initLogUpload writes.
                mGetHuaweiAccessListener.getHuaweiLoginKey(new SaveSdkListener() {
                    @Override
                    public void saveSdk(String access) {
                        Log.e(TAG, "onSdkErr saveSdk access");
                        SdkProblemManager.getSdk().saveSdk("accessToken", access);
                    }
                });
            }
            Log.e(TAG, "onSdkErr 初始化失败：" + s + "__" + s1);
        }

        @Override
        public void onSdkInit(int i, int i1, String s) {
            // Success needs code 0 and a live Activity; any other code, or a collected Activity,
            // only logs the three values.
            if (i == 0 && weakReference != null && weakReference.get() != null) {
                Log.i(TAG, "onSdkInit 初始化成功:" + i + "__" + i1 + "__" + s);
                // Log settings are saved before gotoFeedback, so the feedback screen opens with
                // them already stored.
                initLogUpload(weakReference.get(), map);
                SdkProblemManager.getManager().gotoFeedback(weakReference.get(), null, -1);
                Log.d(TAG, "jumptoFeedBack");
            } else {
                Log.i(TAG, "onSdkInit 初始化失败:" + i + "__" + i1 + "__" + s);
            }
        }

        private contextSdkListener(Activity context, Map<String, String> map) {
            weakReference = new WeakReference<>(context);
            this.map = map;
        }
    }

    public static void initAppLogApi(Activity context, Map<String, String> map) {
        GrsBaseInfo info = new GrsBaseInfo();
        info.setAppName("hnreader");
        info.setSerCountry("CN");
        GrsApi.grsSdkInit(context, info);
        Builder builder = new Builder();
        builder.set("channel", "1026")
                .set("country", "CN")
                .set("language", Locale.getDefault().getLanguage())
                .set("appVersion", getVersionName(context))
                .set("shaSN", getUDID(context));
        SdkProblemManager.getSdk().init(context.getApplication(), builder, new contextSdkListener(context, map));
        Log.d(TAG, "initAppLogApi");
    }

    public static void initLogUpload(Context context, Map<String, String> map) {
        // A null map stores empty strings for accessToken and romVersion; a map without the
        // "access" or "rom" key stores the null that map.get returns.
        SdkProblemManager.getSdk().saveSdk("accessToken", map != null ? map.get("access") : "");
        SdkProblemManager.getSdk().saveSdk("logServerAppId", "YOUR_LOG_SERVER_APP_ID");
        SdkProblemManager.getSdk().saveSdk("logServerSecretKey", "YOUR_LOG_SERVER_SECRET_KEY");
        SdkProblemManager.getSdk().saveSdk("logServerPath", "Log");
        SdkProblemManager.getSdk().saveSdk("shaSN", getUDID(context));
        SdkProblemManager.getSdk().saveSdk("romVersion", map != null ? map.get("rom") : "");
        SdkProblemManager.getSdk().saveSdk("osVersion", Build.VERSION.RELEASE);
        SdkProblemManager.getSdk().saveSdk("countryCode", "460");
        SdkProblemManager.getSdk().saveSdk("log_switch", "true");
        SdkProblemManager.getSdk().saveSdk("Type", "2");
    }

    /**
     * Returns the secure Android ID. A NoSuchMethodError or any other Error is logged and falls
     * through to a random UUID, but a SecurityException returns null.
     */
    public static String getUDID(Context context) {
        String uuid = null;
        try {
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (NoSuchMethodError e) {
            Log.e("DeviceUtils", "getUDID: NoSuchMethodError");
        } catch (Error e) {
            Log.e("DeviceUtils", "getUDID: null");
        } catch (SecurityException e) {
            Log.e("DeviceUtils", "getUDID: does not have access udid permission");
            return null;
        }
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Hashes the platform-default bytes of message, using SHA-256 when algorithm is null or empty,
     * and returns lowercase hex; an unknown algorithm name returns null.
     */
    public static String encrytSHA256(String message, String algorithm) {
        byte[] hash = message.getBytes();
        try {
            MessageDigest messageDigest = null;
            if (algorithm == null || algorithm.equals("")) {
                algorithm = "SHA-256";
            }
            messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(hash);
            String encryptedMessage = bytes2Hex(messageDigest.digest());
            return encryptedMessage;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Masks each byte to 0..255 before toHexString so negative bytes don't sign-extend: byte -1
     * gives "ff", and byte 10 gives "a", which the switch pads to "0a".
     */
    public static String bytes2Hex(byte[] byteArray) {
        String result = "";
        for (int i = 0; i < byteArray.length; i++) {
            int c = 0xff & byteArray[i];
            String temp = "";

            String hexStr = Integer.toHexString(c);

            int count = hexStr.length();
            switch (count) {
                case 1:
                    temp = "0";
                    break;


                default:
                    temp = "";
            }


            result += temp + hexStr;
        }
        return result;
    }

    public static void setGetHuaweiAccessListener(GetHuaweiAccessListener listener) {
        FeedBackUtils.mGetHuaweiAccessListener = listener;
    }

    public interface SaveSdkListener {
        void saveSdk(String access);
    }

    public interface GetHuaweiAccessListener {
        void getHuaweiLoginKey(SaveSdkListener listener);
    }
}
