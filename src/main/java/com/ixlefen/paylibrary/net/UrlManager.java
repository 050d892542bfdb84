/*
 * Builds the payment server's URLs and signed parameter strings from a YWDataRequest. getPayJson
 * must run first to fill the base URLs; until then getUrl returns only the path. Each parameter
 * builder clears the shared static paramMap, fills it, then renders it twice with YWDataUtil.sort:
 * one form becomes the query, the other is signed. Order creation RSA-encrypts a second map with
 * the fetched key's public key and RSA-signs with its private key. The other builders sign with
 * string2SHA256WithKey, uppercased and URL-encoded.
 */
package com.ixlefen.paylibrary.net;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.ixlefen.paylibrary.YWDataRequest;
import com.ixlefen.paylibrary.net.response.data.Key;
import com.ixlefen.paylibrary.security.YWSecurityUtil;
import com.ixlefen.paylibrary.utils.YWDataUtil;
import com.ixlefen.paylibrary.utils.YWLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlManager {
    public static final String TAG = "UrlManager";
    /**
     * URL_BASE and URL_BASE_TEST are rewritten by each getPayJson call and stay empty before the
     * first one.
     */
    public static String URL_BASE = "";
    public static String URL_BASE_TEST = "";
    public static final String URL_BASE_TEST1 = "";
    public static final String URL_CANCEL_CONTRACT = "common/month/cancelContract";
    public static final String URL_KEY = "common/getKey";
    public static final String URL_LOG_UPLOAD = "common/logReport";
    public static final String URL_ORDER_CREATE = "common/createOrder";
    public static final String URL_QUERY_CHANNEL = "common/charge/getConfInfo";
    public static final String URL_QUERY_ORDER = "common/QueryOrder";
    public static JSONObject mPayJson;
    /**
     * Shared by every builder. Each builder clears it before filling, so its returned string is
     * complete before the next builder reuses the map.
     */
    public static Map<String, String> paramMap ;
    public static final String PARAM_KEY = "key=";
    public static final String PARAM_SIGN = "sign=";
    public static final String PARAM_EQUAL = "=";
    public static final String PARAM_AND = "&";
    public static final String PARAM_MARK = "?";

    static {
        paramMap = new HashMap<>();
    }

    public static String getCancelContractUrl(YWDataRequest request) throws Exception {
        paramMap.clear();
        paramMap.put("ywkey", "" + request.getYwkey());
        paramMap.put("accessToken", "" + request.getAccessToken());
        paramMap.put("appId", "" + request.getAppId());
        paramMap.put("areaId", "" + request.getAreaId());
        // Unlike the values prefixed with "", userGuid is stored as is, so a null stays null
        // rather than becoming the text "null".
        paramMap.put("userGuid", request.getUserGuid());
        paramMap.put("userType", "" + request.getUserType());
        paramMap.put("contractType", "" + request.getContractType());
        paramMap.put("channelId", "" + request.getChannelId());
        paramMap.put("channelType", "" + request.getChannelType());
        paramMap.put("userIp", "" + request.getUserIp());
        paramMap.put("source", "" + request.getSource());
        paramMap.put("deviceType", "" + request.getDeviceType());
        paramMap.put("imei", "" + request.getImei());
        // The current time is part of the signed set, so two calls with equal requests produce
        // different signs.
        paramMap.put("timestamp", "" + System.currentTimeMillis());
        paramMap.put("encrypt", "EncryptUpgradeV1");
        // The same map is rendered two ways with different sort arguments: paramSort goes into the
        // query string and sourceParams is the hashed input. The encrypt value is part of both.
        String paramSort = YWDataUtil.sort(paramMap, 1, true);
        String sourceParams = YWDataUtil.sort(paramMap, 0, false);
        String sign = YWSecurityUtil.urlEncode(YWSecurityUtil.string2SHA256WithKey(sourceParams).toUpperCase());
        // The result has the form base + path + "?" + params + "&sign=" + sign.
        return getUrl(URL_CANCEL_CONTRACT, request.getYwEnv()) + "?" + paramSort + "&sign=" + sign;
    }

    /**
     * Reads assets/payUrl.json line by line and joins the lines without separators, which JSON
     * tolerates. A missing asset, bad JSON or any other Throwable yields an empty JSONObject, so
     * every later optString returns "".
     */
    public static JSONObject getJson(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("payUrl.json")));
            while (true) {
                String line = bf.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            return new JSONObject(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return new JSONObject();
        } catch (JSONException e2) {
            e2.printStackTrace();
            return new JSONObject();
        } catch (Throwable th) {
            return new JSONObject();
        }
    }

    /**
     * Returns only the parameter string, with no base or path; getKeyUrl supplies the URL.
     * accessToken and ywkey are stored as is, like userGuid.
     */
    public static String getKeyParams(YWDataRequest request) throws Exception {
        paramMap.clear();
        paramMap.put("appId", "" + request.getAppId());
        paramMap.put("userGuid", request.getUserGuid());
        paramMap.put("accessToken", request.getAccessToken());
        paramMap.put("ywkey", request.getYwkey());
        paramMap.put("timestamp", "" + System.currentTimeMillis());
        paramMap.put("encrypt", "EncryptUpgradeV1");
        String paramSort = YWDataUtil.sort(paramMap, 1, true);
        String sourceParams = YWDataUtil.sort(paramMap, 0, false);
        String sign = YWSecurityUtil.urlEncode(YWSecurityUtil.string2SHA256WithKey(sourceParams).toUpperCase());
        YWLog.d(TAG, "YWAndroidPay startKeyRequest sign : " + sign);
        return paramSort + "&sign=" + sign;
    }

    public static String getKeyUrl(int env) {
        paramMap.clear();
        return getUrl(URL_KEY, env);
    }

    /**
     * Needs a Key from the key request: keyId is sent in clear, publicKey encrypts data and
     * privateKey signs.
     */
    public static String getOrderCreateParams(YWDataRequest request, Key key) throws Exception {
        paramMap.clear();
        paramMap.put("appId", "" + request.getAppId());
        paramMap.put("areaId", "" + request.getAreaId());
        paramMap.put("userGuid", "" + request.getUserGuid());
        paramMap.put("accessToken", "" + request.getAccessToken());
        paramMap.put("ywkey", "" + request.getYwkey());
        paramMap.put("userIp", "" + request.getUserIp());
        paramMap.put("source", "" + request.getSource());
        paramMap.put("imei", "" + request.getImei());
        paramMap.put("deviceType", "" + request.getDeviceType());
        paramMap.put("appVersion", "" + request.getAppVersion());
        // openId is added only when it is non-null and non-empty; otherwise the key is left out
        // entirely rather than sent blank.
        if (!(request.getOpenId() == null || "".equals(request.getOpenId()))) {
            paramMap.put("openId", "" + request.getOpenId());
        }
        paramMap.put("keyId", key.getKeyId());
        paramMap.put("timestamp", "" + System.currentTimeMillis());
        // data is computed and put into the map before encrypt and the sign, so the ciphertext is
        // part of the signed set.
        String data = getParamData(request, key.getPublicKey());
        paramMap.put("data", data);
        // SDK_INT 24 or higher sends EncryptUpgradeV1, while 23 or lower sends EncryptUpgradeV0.
        paramMap.put("encrypt", Build.VERSION.SDK_INT > 23 ? "EncryptUpgradeV1" : "EncryptUpgradeV0");
        String paramSort = YWDataUtil.sort(paramMap, 1, true);
        String sourceParams = YWDataUtil.sort(paramMap, 0, false);
        // Unlike the other builders, the sign is an RSA signature with the key's private key,
        // URL-encoded but not uppercased.
        String sign = YWSecurityUtil.urlEncode(YWSecurityUtil.rsaSign(sourceParams, key.getPrivateKey()));
        YWLog.d(TAG, "YWAndroidPay startOrderRequest data : " + data);
        YWLog.d(TAG, "YWAndroidPay startOrderRequest sign : " + sign);
        return paramSort + "&sign=" + sign;
    }

    public static String getOrderCreateUrl(int env) {
        return getUrl(URL_ORDER_CREATE, env);
    }

    /**
     * Uses its own local map rather than paramMap, because getOrderCreateParams calls it while
     * paramMap is half filled and clearing it would lose those entries.
     */
    public static String getParamData(YWDataRequest request, String publicKey) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("appId", "" + request.getAppId());
        map.put("areaId", "" + request.getAreaId());
        map.put("userGuid", "" + request.getUserGuid());
        map.put("accessToken", "" + request.getAccessToken());
        // Two decimals with US symbols, so the separator is "." under any device locale: an amount
        // of 6 gives "6.00" and 12.5 gives "12.50".
        map.put("amount", new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(request.getAmount()));
        map.put("ywAmount", "" + request.getYwAmount());
        map.put("channelId", "" + request.getChannelId());
        map.put("channelType", "" + request.getChannelType());
        map.put("productType", "" + request.getProductType());
        map.put("userType", "" + request.getUserType());
        map.put("rechargeUnit", "" + request.getRechargeUnit());
        map.put("userIp", "" + request.getUserIp());
        map.put("source", "" + request.getSource());
        map.put("imei", "" + request.getImei());
        map.put("extendInfo", "" + request.getExtendInfo());
        map.put("tradeType", "" + request.getTradeType());
        map.put("deviceType", "" + request.getDeviceType());
        map.put("appVersion", "" + request.getAppVersion());
        if (!(request.getOpenId() == null || "".equals(request.getOpenId()))) {
            map.put("openId", "" + request.getOpenId());
        }
        String sortData = YWDataUtil.sort(map, 0, true);
        YWLog.d(TAG, "YWAndroidPay startOrderRequest sort : " + sortData.getBytes().length);
        // The whole sorted string is RSA-encrypted with the server-supplied public key, and the
        // result becomes the data parameter.
        return YWSecurityUtil.rsaEncrypt(sortData, publicKey);
    }

    /**
     * The JSON is read from assets only once and kept in mMPayJson, but both bases are rebuilt on
     * every call, so a changed reader.server property takes effect on the next call.
     */
    public static void getPayJson(Context context) {
        if (mPayJson == null) {
            mPayJson = getJson(context);
        }
        // payUrl.json writes the app server's base as {base}; the system property reader.server moves it.
        String base = System.getProperty("reader.server", "https://reader-server.invalid").replaceAll("/+$", "");
        URL_BASE_TEST = mPayJson.optString("URL_BASE_TEST").replace("{base}", base);
        URL_BASE = mPayJson.optString("URL_BASE").replace("{base}", base);
    }

    public static String getQueryChannelParams(YWDataRequest request) throws Exception {
        paramMap.clear();
        paramMap.put("appId", "" + request.getAppId());
        paramMap.put("areaId", "" + request.getAreaId());
        // version is fixed at "1" and is signed along with the other entries.
        paramMap.put("version", "1");
        paramMap.put("userGuid", "" + request.getUserGuid());
        paramMap.put("timestamp", "" + System.currentTimeMillis());
        paramMap.put("encrypt", "EncryptUpgradeV1");
        String paramSort = YWDataUtil.sort(paramMap, 1, true);
        String sourceParams = YWDataUtil.sort(paramMap, 0, false);
        String sign = YWSecurityUtil.urlEncode(YWSecurityUtil.string2SHA256WithKey(sourceParams).toUpperCase());
        YWLog.d(TAG, "YWAndroidPay queryChannelRequest sourceParams : " + sourceParams);
        YWLog.d(TAG, "YWAndroidPay queryChannelRequest sign : " + sign);
        return paramSort + "&sign=" + sign;
    }

    public static String getQueryChannelUrl(int env) {
        return getUrl(URL_QUERY_CHANNEL, env);
    }

    /**
     * This set has no timestamp, so identical inputs give an identical sign and URL. payType is
     * sent under the name channelType.
     */
    public static String getQueryOrderUrl(String orderId, String userGuid, int payType, int env) throws Exception {
        paramMap.clear();
        paramMap.put("orderId", "" + orderId);
        paramMap.put("userGuid", userGuid);
        paramMap.put("channelType", "" + payType);
        paramMap.put("encrypt", "EncryptUpgradeV1");
        String paramSort = YWDataUtil.sort(paramMap, 1, true);
        String sign = YWSecurityUtil.urlEncode(YWSecurityUtil.string2SHA256WithKey(YWDataUtil.sort(paramMap, 0, false)).toUpperCase());
        return getUrl(URL_QUERY_ORDER, env) + "?" + paramSort + "&sign=" + sign;
    }

    public static String getUploadLogUrl(int env) {
        paramMap.clear();
        return getUrl(URL_LOG_UPLOAD, env);
    }

    /**
     * env 0 selects the test base and every other value selects URL_BASE. For example,
     * getUrl(URL_KEY, 1) returns URL_BASE + "common/getKey".
     */
    public static String getUrl(String urlSuffix, int env) {
        String baseUrl;
        if (env == 0) {
            baseUrl = URL_BASE_TEST;
        } else {
            baseUrl = URL_BASE;
        }
        return baseUrl + urlSuffix;
    }
}
