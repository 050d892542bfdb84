/*
 * Collects FAQ SDK parameters as string pairs from single calls, a JSON object or URI query
 * parameters, and skips any empty key or value, then completes them in build. build rewrites the
 * language entry into hyphenated form with the country filled in, fills model, EMUI and OS version
 * from the device when they are absent, and copies the language into languageCode when that is
 * missing. Setters return the same instance so calls can be chained, and a later put of a key
 * replaces an earlier one.
 */
package com.huawei.phoneservice.faq.base.entity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.util.FaqDeviceUtils;
import com.huawei.phoneservice.faq.base.util.FaqStringUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the FAQ SDK parameter map.
 */
public final class Builder {
    public static final String TAG = "Builder";

    /**
     * Shared by every setter and by build; as a ConcurrentHashMap it rejects null keys and values,
     * so build can read the language entry without a null check once containsKey passes.
     */
    public Map<String, String> map = new ConcurrentHashMap<>();

    /**
     * Turns underscores into hyphens and appends the country when the code ends in a bare hyphen:
     * "zh_" becomes "zh-", split drops the trailing empty part to give ["zh"], so the result is
     * "zh-CN" for country "CN", or "zh" when the country is empty; "en_US" stays "en-US".
     */
    private String getLanguageCode(String language, String country) {
        String result = language;
        if (language.contains("_")) {
            result = language.replace("_", "-");
        }
        // a language code without region part gets the country appended
        if (result.contains("-") && result.split("-").length > 0
                && (result.split("-").length == 1 || FaqStringUtil.isEmpty(result.split("-")[1]))) {
            // A lone "-" splits to an empty array, fails the length > 0 test and is returned
            // unchanged, which keeps index 0 here in range.
            result = result.split("-")[0] + (TextUtils.isEmpty(country) ? "" : "-" + country);
        }
        return result;
    }

    /**
     * build
     *
     * @return Map
     */
    public Map<String, String> build() {
        // Normalizing first matters, because the languageCode fallback below copies this rewritten
        // value.
        if (map.containsKey(FaqConstants.FAQ_EMUI_LANGUAGE)) {
            String language = map.get(FaqConstants.FAQ_EMUI_LANGUAGE);
            String country = map.get(FaqConstants.FAQ_COUNTRY);
            String languageCode = getLanguageCode(language, country);
            map.put(FaqConstants.FAQ_EMUI_LANGUAGE, languageCode);
        }
        // Device values fill only a missing or empty entry, so caller-supplied values win, and an
        // empty device value leaves the key absent.
        if (!map.containsKey(FaqConstants.FAQ_MODEL) || TextUtils.isEmpty(map.get(FaqConstants.FAQ_MODEL))) {
            String model = FaqDeviceUtils.getModel();
            if (!TextUtils.isEmpty(model)) {
                map.put(FaqConstants.FAQ_MODEL, model);
            }
        }
        if (!map.containsKey(FaqConstants.FAQ_EMUIVERSION) || TextUtils.isEmpty(
                map.get(FaqConstants.FAQ_EMUIVERSION))) {
            String emui = FaqDeviceUtils.getEmui();
            if (!TextUtils.isEmpty(emui)) {
                map.put(FaqConstants.FAQ_EMUIVERSION, emui);
            }
        }
        if (!map.containsKey(FaqConstants.FAQ_OSVERSION) || TextUtils.isEmpty(
                map.get(FaqConstants.FAQ_OSVERSION))) {
            map.put(FaqConstants.FAQ_OSVERSION, FaqDeviceUtils.getAndroidVersion());
        }
        if ((!map.containsKey(FaqConstants.FAQ_LANGUAGE) || TextUtils.isEmpty(map.get(FaqConstants.FAQ_LANGUAGE))) &&
                !TextUtils.isEmpty(map.get(FaqConstants.FAQ_EMUI_LANGUAGE))) {
            map.put(FaqConstants.FAQ_LANGUAGE, map.get(FaqConstants.FAQ_EMUI_LANGUAGE));
        }
        // Returns the field itself, so later setter calls change the map the caller holds.
        return map;
    }

    /**
     * isEmpty
     *
     * @return boolean
     */
    public boolean isEmpty() {
        // True when any of language, country, channel or app version is missing or empty.
        return TextUtils.isEmpty(map.get(FaqConstants.FAQ_EMUI_LANGUAGE))
                || TextUtils.isEmpty(map.get(FaqConstants.FAQ_COUNTRY))
                || TextUtils.isEmpty(map.get(FaqConstants.FAQ_CHANNEL))
                || TextUtils.isEmpty(map.get(FaqConstants.FAQ_APPVERSION));
    }

    /**
     * set
     *
     * @param key key
     * @param value value
     * @return Builder
     */
    public Builder set(String key, String value) {
        // Empty input is ignored rather than stored, so an empty value never clears an earlier
        // entry.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        return this;
    }

    /**
     * setJson
     *
     * @param json json
     * @return Builder
     */
    public Builder setJson(String json) {
        try {
            // A malformed string throws here before any key is put, so the map is left as it was
            // and only an error is logged.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString gives non-string values such as numbers or booleans in their text
                // form.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(jsonObject.optString(key))) {
                    map.put(key, jsonObject.optString(key));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "  JSONException  ");
        }
        return this;
    }

    /**
     * setUri
     *
     * @param uri Uri
     * @return Builder
     */
    public Builder setUri(Uri uri) {
        for (String key : uri.getQueryParameterNames()) {
            // getQueryParameter returns only the first value of a repeated parameter, so
            // "?a=1&a=2" stores a as "1".
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        return this;
    }
}
