/*
 * Reads the wifiOnly flag from a strategy's JSON rule string, answering false when it cannot.
 */
package com.ixlefen.cooperate.adsdk.constant;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.qq.reader.common.json.GsonUtil;

/**
 * 广告单独处理接口-根据rule
 */
public class AdRuleUtils {
    /**
     * 是否仅wifi下显示广告
     */
    public static boolean isOnlyWifi(AdConfigDataResponse.PositionsBean.StrategiesBean strategiesBean) {
        if (strategiesBean == null) return false;

        String rule = strategiesBean.getRule();
        if (TextUtils.isEmpty(rule)) return false;

        try {
            JsonObject jsonObj = GsonUtil.parseJsonWithGson(rule, JsonObject.class);
            if (jsonObj != null) {
                // A rule without wifiOnly makes get return null and throw; that exception, like a
                // parse failure, is logged and gives false, so {"wifiOnly":true} yields true while
                // {} yields false.
                return jsonObj.get("wifiOnly").getAsBoolean();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return false;
    }
}
