/*
 * Builds analytics events and sends them through a HiAnalytics instance. init asks GrsSdk for the
 * collection URL, and when the answer arrives initHaSdk creates the shared static instance; until
 * then onMainReport drops every event. The report helpers turn their arguments into a JSON string
 * under one of the KEY_ event names and pass it to onReport. onReport reports directly in the main
 * process, or forwards key and value to HiAnalyticsService through intent extras. onMainReport
 * parses the JSON back and copies only the fields listed for that event key into the map it sends.
 */
package com.qq.reader.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.facade.BrandInfo;
import app.login.service.LoginHelper;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hianalytics.v2.HiAnalytics;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.monitor.StatisticsCommonValues;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HiAnalyticsManager {
    public static final String TAG = HiAnalyticsManager.class.getSimpleName();

    public static final String REPORT_KEY = "report_key";
    public static final String REPORT_VALUE = "report_value";
    public static final String KEY_PAY_BOOK = "pay_book";
    public static final String KEY_READ_BOOK = "read_book";
    public static final String KEY_READ_BOOK_TYPE = "read_book_type";
    public static final String KEY_CHOOSE_TYPE = "choose_type";
    public static final String KEY_STARTUP = "startup";

    public static final String BOOK_ID = "book_id";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String PRICE = "price";
    public static final String BOOK_TYPE = "book_type";
    public static final String SUB_TYPE = "sub_type";
    public static final String TIME = "time";
    public static final String GENDER = "gender";
    public static final String CHANNEL_ID = "channel_id";
    public static final String STARTUP_TIME = "startup_time";
    public static final String USER_ID = "user_id";
    public static final String ACTIVETYPE = "activeType";
    public static final String FROM = "from";

    /**
     * Stays null until the GRS callback reaches initHaSdk; onMainReport checks it and returns
     * without reporting while it is null.
     */
    public static HiAnalyticsInstance instance;

    /**
     * Reads the asset domain.json line by line and joins the lines with no separator before
     * parsing. Every failure returns an empty JSONObject, never null. I/O and JSON errors are
     * logged; any other Throwable is swallowed without a log.
     */
    public static JSONObject getJson(Context context) {
        try {
            StringBuilder json = new StringBuilder();

            try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(
                            context.getApplicationContext().getAssets()
                                    .open("domain.json")
                    )
            )) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    json.append(line);
                }
                return new JSONObject(json.toString());
            }
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
            return new JSONObject();
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            return new JSONObject();
        } catch (Throwable throwable) {
            return new JSONObject();
        }
    }

    /**
     * The SDK is built only after the GRS lookup answers. On a failed lookup, or an answer without
     * the ROOT key, the url is null and initHaSdk still runs with it.
     */
    public static void init(Context context) {
        GrsSdk.getHAUrlFromGrs(context, new GrsSdk.OnGetGrsUrlListener() {
            @Override
            public void onResult(String url) {
                Log.d(TAG, "url=" + url);
                initHaSdk(context, url);
            }
        });
    }

    /**
     * url may be null when the GRS lookup failed, and it is passed to setCollectURL unchanged.
     * Each call replaces the static instance with a new one created for BrandInfo.appId.
     */
    public static void initHaSdk(Context context, String url){
        //创建HiAnalytics实例所需要的配置选项
        HiAnalyticsConfig config = new HiAnalyticsConfig.Builder()
                .setChannel(CommonUtility.getChannelId())//设置当前应用渠道
                .setCollectURL(url)//设置具体的上报地址
                .setEnableUDID(true)//是否使用UDID作为用户标识
                .setEnableImei(true)//是否使用Imei作为用户标识
                .setEnableSN(true)//是否使用SN作为用户标识
                .setEnableUUID(true)//是否使用UUID作为用户标识
                .build();

        instance = new HiAnalyticsInstance.Builder(context)
                .setOperConf(config)
                .create(BrandInfo.appId);

        // Manufacturer and brand ids come from BrandInfo, while the app brand id is a fixed
        // string.
        instance.setHandsetManufacturer(BrandInfo.manufacturer);
        instance.setHansetBrandId(BrandInfo.brand);
        instance.setAccountBrandId(BrandInfo.honorFlag);
        instance.setAppBrandId("2");
    }

    /**
     * Only the main process reports directly. Other processes put key and value into the
     * REPORT_KEY and REPORT_VALUE extras and start HiAnalyticsService. Its onStartCommand reads
     * them back and calls onMainReport.
     */
    public static void onReport(Context context, String key, String value) {
        if (BaseApplication.getInstance().isMainProcess()) {
            onMainReport(context, key, value);
        } else {
            Intent intent = new Intent(context, HiAnalyticsService.class);
            intent.putExtra(REPORT_KEY, key);
            intent.putExtra(REPORT_VALUE, value);
            context.startService(intent);
        }
    }

    public static void onMainReport(Context context, String key, String value) {
        Log.d(TAG, "onMainReport() called with: key = [" + key + "], value = [" + value + "]");
        // Every report helper passes an empty value when building its JSON threw, so such events
        // are dropped here.
        if (instance == null || TextUtils.isEmpty(value)) {
            return;
        }

        try {
            // Invalid JSON throws here and lands in the catch below, so no event is sent.
            // optString returns an empty string for absent fields, so each listed field is still
            // present in the map.
            JSONObject jsonObject = new JSONObject(value);
            LinkedHashMap<java.lang.String, java.lang.String> linkedHashMap = new LinkedHashMap<>();

            // Only the fields listed for each key are copied, as strings. Keys not listed here
            // still send an event with an empty map.
            if (KEY_STARTUP.equals(key)) {
                linkedHashMap.put(STARTUP_TIME, jsonObject.optString(STARTUP_TIME));
                linkedHashMap.put(USER_ID, jsonObject.optString(USER_ID));
                linkedHashMap.put(ACTIVETYPE, jsonObject.optString(ACTIVETYPE));
                linkedHashMap.put(FROM, jsonObject.optString(FROM));
                linkedHashMap.put(CHANNEL_ID, jsonObject.optString(CHANNEL_ID));
            } else if (KEY_READ_BOOK.equals(key)) {
                linkedHashMap.put(BOOK_ID, jsonObject.optString(BOOK_ID));
                linkedHashMap.put(START_TIME, jsonObject.optString(START_TIME));
                linkedHashMap.put(END_TIME, jsonObject.optString(END_TIME));
                linkedHashMap.put(TIME, jsonObject.optString(TIME));
                linkedHashMap.put(BOOK_TYPE, jsonObject.optString(BOOK_TYPE));
                linkedHashMap.put(SUB_TYPE, jsonObject.optString(SUB_TYPE));
            } else if (KEY_PAY_BOOK.equals(key)) {
                linkedHashMap.put(BOOK_ID, jsonObject.optString(BOOK_ID));
                linkedHashMap.put(PRICE, jsonObject.optString(PRICE));
            } else if (KEY_CHOOSE_TYPE.equals(key)) {
                linkedHashMap.put(GENDER, jsonObject.optString(GENDER));
            } else if (KEY_READ_BOOK_TYPE.equals(key)) {
                linkedHashMap.put(BOOK_ID, jsonObject.optString(BOOK_ID));
                linkedHashMap.put(BOOK_TYPE, jsonObject.optString(BOOK_TYPE));
                linkedHashMap.put(SUB_TYPE, jsonObject.optString(SUB_TYPE));
            }
            // The event is recorded under its key name, and onReport is then called straight away
            // with the same first argument 0.
            instance.onEvent(0, key, linkedHashMap);
            instance.onReport(0);

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Calls the static HiAnalytics report and then stops HiAnalyticsService. Stopping a service
     * that is not running has no effect.
     */
    public static void onReport(Context context) {
        HiAnalytics.onReport();
        context.stopService(new Intent(context, HiAnalyticsService.class));
    }

    /**
     * Shared formatter that turns the current local time into the startup_time string, down to
     * seconds.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void reportAPPStart(Context context) {
        BaseUser user = BaseLoginManager.Companion.getLoginUser();
        String uid = "";
        // user_id stays an empty string unless LoginHelper reports a logged-in user; then the
        // user's open id is sent.
        if (LoginHelper.isLoggedIn(context)) {
            uid = user.getOpenId();
        }
        String start_time = dateFormat.format(new Date());
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(STARTUP_TIME, start_time);
            jsonObject.put(USER_ID, uid);
            jsonObject.put(ACTIVETYPE, BaseUIConfig.getOobeSign() ? "1" : "0");
            jsonObject.put(FROM, StatisticsCommonValues.getInstance().getFrom());
            jsonObject.put(CHANNEL_ID, StatisticsCommonValues.getInstance().getChannelId());
            data = jsonObject.toString();
            Log.d(TAG, "HiAnalyticsManager reportAPPStart value : " + data);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        onReport(context, KEY_STARTUP, data);
    }

    public static void reportBookBuy(Context context, String bookId, int price) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(BOOK_ID, bookId);
            // The price is stored as a string, so 150 becomes "150". This matches the optString
            // read in onMainReport.
            jsonObject.put(PRICE, price + "");
            data = jsonObject.toString();
            Log.d(TAG, "HiAnalyticsManager reportBookBuy value : " + data);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        onReport(context, KEY_PAY_BOOK, data);
    }

    public static void reportGender(Context context, int position) {
        String gender;
        // Only position 1 maps to male; any other position, including 0 or a negative value,
        // reports female.
        if (position == 1) {
            gender = "male";
        } else {
            gender = "female";
        }
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(GENDER, gender);
            data = jsonObject.toString();
            Log.d(TAG, "HiAnalyticsManager reportGender value : " + data);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        onReport(context, KEY_CHOOSE_TYPE, data);
    }

    public static void reportReadTime(Context context, String bookId, long start_time, long end_time, long time, String bookType, String subType) {
        // Values below 10000 are dropped without a report. The three times are divided by 1000
        // using integer division, so 25400 is sent as 25, and 9999 is never sent.
        if (time < 10000) {
            return;
        }
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(BOOK_ID, bookId);
            jsonObject.put(BOOK_TYPE, bookType);
            jsonObject.put(SUB_TYPE, subType);
            jsonObject.put(START_TIME, start_time / 1000);
            jsonObject.put(END_TIME, end_time / 1000);
            jsonObject.put(TIME, time / 1000);
            data = jsonObject.toString();
            Log.d(TAG, "HiAnalyticsManager reportReadTime value : " + data);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        onReport(context, KEY_READ_BOOK, data);
    }

    /**
     * No debug log of the payload is written here. The three fields match the KEY_READ_BOOK_TYPE
     * branch of onMainReport.
     */
    public static void reportReadCategory(Context context, String bookId, String bookType, String subType) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(BOOK_ID, bookId);
            jsonObject.put(BOOK_TYPE, bookType);
            jsonObject.put(SUB_TYPE, subType);
            data = jsonObject.toString();
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        onReport(context, KEY_READ_BOOK_TYPE, data);
    }
}
