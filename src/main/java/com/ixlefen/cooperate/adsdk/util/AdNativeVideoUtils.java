/*
 * Decides whether a native video ad may be shown, by reading a JSON rule on the first strategy of
 * the selected position. The rule's wifiOnly flag, together with the current Wi-Fi state, gives
 * the answer, and a missing rule or flag means not available.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;

/**
 * 泗水原声视频工具类
 */

public class AdNativeVideoUtils {
    public static boolean isNativeVideoAvailable(AdSelectStrategyBean adSelectStrategyBean) {
        if ((adSelectStrategyBean == null) || !AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            return false;
        }
        // Only the first strategy of the position is looked at. It is cast to the concrete bean
        // class to reach its rule.
        AdConfigDataResponse.PositionsBean.StrategiesBean strategiesBean = (AdConfigDataResponse.PositionsBean.StrategiesBean) adSelectStrategyBean.getPositionsBean().getStrategies().get(0);
        if ((strategiesBean == null) || (TextUtils.isEmpty(strategiesBean.getRule()))) {
            return false;
        }
        String rule = strategiesBean.getRule();
        if (TextUtils.isEmpty(rule)) {
            return false;
        }

        JsonParser jsonParser = new JsonParser();
        // A rule that is not a JSON object makes getAsJsonObject throw, and nothing here catches
        // it.
        JsonObject jsonObject = jsonParser.parse(rule).getAsJsonObject();
        JsonElement wifiOnlyValue = jsonObject.get("wifiOnly");
        if ((wifiOnlyValue == null) || (wifiOnlyValue.isJsonNull())) {
            return false;
        }
        // With {"wifiOnly":false} the result is true on any network. With {"wifiOnly":true} it is
        // true only while Wi-Fi is available.
        return (!wifiOnlyValue.getAsBoolean()) || (NetWorkUtil.isWifiAvailable());
    }
}
