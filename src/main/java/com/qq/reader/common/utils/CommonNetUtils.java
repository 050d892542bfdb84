/*
 * Builds per-request network metadata: getCommonHeaders assembles a fresh map of login, device,
 * version and channel values on each call, getUserAgent computes an escaped WebView user agent
 * once and caches it, and getRequestId packs the current second, a seed hash and a random number
 * into one long that getTimeFromId unpacks.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import app.net.http.AppConfig;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;

import java.util.HashMap;
import java.util.Random;

public class CommonNetUtils {
    public static String gUserAgent;

    public static HashMap<String, String> getCommonHeaders() {
        // Concatenating with "" turns the SID into a string; the value "0" is sent as an empty
        // sid.
        String sid = "" + AccountConfig.getSID();
        if (sid.equals("0")) {
            sid = "";
        }
        CommonUtility.getQIMEI();
        HashMap<String, String> hashMap = new HashMap<>();
        BaseUser loginUser = BaseLoginManager.Companion.getLoginUser();
        // Login fields are added only when logged in: loginType 1 sends the token as skey, as an
        // skey cookie and through getCkeyWithSkey as ckey, with qqnum from getUin; any other type
        // sends getUin as both uid and ywguid.
        if (BaseLoginManager.Companion.isLogin()) {
            int loginType = loginUser.getLoginType();
            hashMap.put("loginType", String.valueOf(loginType));
            hashMap.put("ywkey", loginUser.getYwKey());
            if (1 == loginType) {
                String token = loginUser.getToken();
                String ckey = CommonUtility.getCkeyWithSkey(token);
                hashMap.put("skey", token);
                hashMap.put("cookie", "skey=" + token);
                hashMap.put("ckey", ckey);
                hashMap.put("qqnum", loginUser.getUin());
            } else {
                String guid = loginUser.getUin();
                hashMap.put("uid", guid);
                hashMap.put("ywguid", guid);
            }
        }
        hashMap.put("vcheck", "1");
        hashMap.put("sid", sid);
        hashMap.put("qimei", CommonUtility.getQIMEIEncrypt());
        hashMap.put("qimeix", CommonUtility.getQIMEIEncrypt());
        hashMap.put("timi", AccountConfig.getMixQQNum());
        hashMap.put("nosid", "1");
        hashMap.put("c_platform", AppConfig.PLATFORM);
        hashMap.put("cplatform", AppConfig.PLATFORM);
        hashMap.put("os", "android");
        hashMap.put("c_version", Version.cur_version);
        hashMap.put("mversion", Version.getVersionName());
        hashMap.put("ua", CommonUtility.getUA());
        hashMap.put("channel", CommonConfig.getChannelId());
        hashMap.put("safekey", null);
        hashMap.put("supportTS", "1");
        // gselect comes from getWebUserLike when FlavorUtils.isCoFree() is true, else from
        // getGselect.
        if (FlavorUtils.isCoFree()) {
            hashMap.put("gselect", String.valueOf(CommonConfig.getWebUserLike()));
        } else {
            hashMap.put("gselect", String.valueOf(CommonConfig.getGselect()));
        }
        hashMap.put("device_model", CommonUtility.getDeviceModel());
        hashMap.put("timestamp", (System.currentTimeMillis() / 1000) + "");
        return hashMap;
    }

    /**
     * Only the first context is used; later calls return the cached string whatever context they
     * pass.
     */
    public static String getUserAgent(Context context) {
        if (gUserAgent == null) {
            gUserAgent = getUserAgentInteral(context);
        }
        return gUserAgent;
    }

    // Escapes characters outside printable ASCII as \\uXXXX.
    public static String getUserAgentInteral(Context context) {
        String property;
        // WebSettings.getDefaultUserAgent exists from API 17; on older devices, or if it throws,
        // the http.agent system property is used.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                property = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                property = System.getProperty("http.agent");
            }
        } else {
            property = System.getProperty("http.agent");
        }
        StringBuffer stringBuffer = new StringBuffer();
        int length = property.length();
        for (int i = 0; i < length; i++) {
            char charAt = property.charAt(i);
            if (charAt <= 31 || charAt >= 127) {
                stringBuffer.append(String.format("\\u%04x", Integer.valueOf(charAt)));
            } else {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }

    // Seconds since epoch in the high bits, so getTimeFromId can recover them.
    public static long getRequestId(String seed) {
        // The random part (0 to 32766) fills bits 0 to 14 and the masked hash fills bits 15 to 30,
        // so neither reaches bit 31; the mask also clears any sign left by Math.abs.
        return (System.currentTimeMillis() / 1000 << 31) + (Math.abs(seed.hashCode() << 15) & 0x7FFF8000L) + new Random().nextInt(32767);
    }

    public static long getTimeFromId(long id) {
        // Shifting right by 31 drops the hash and random bits; for an id built in second 2, 2<<31
        // is 4294967296 plus at most 2147483646, which gives back 2.
        return (id >>> 31) + 0;
    }
}
