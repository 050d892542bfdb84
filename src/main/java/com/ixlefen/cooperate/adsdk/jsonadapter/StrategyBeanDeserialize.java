/*
 * Builds one strategy bean by hand from its JSON object. Each known key is read only when present;
 * otherwise a default is used. Nested time and styles are handed back to the shared Gson helpers
 * as text. The rule is kept both as raw text and, when it parses, as an AdConfig.
 */
package com.ixlefen.cooperate.adsdk.jsonadapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.qqreader.gson.JsonParseException;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.model.AdConfig;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.qq.reader.common.json.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 特殊处理策略json数据
 * <p>
 */

public class StrategyBeanDeserialize implements JsonDeserializer<AdConfigDataResponse.PositionsBean.StrategiesBean> {
    @Override
    public AdConfigDataResponse.PositionsBean.StrategiesBean deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsJsonObject throws when the element is not an object, so a strategy given as an
        // array or a primitive fails the whole parse.
        JsonObject jsonObject = json.getAsJsonObject();
        long strategyId = 0;
        if (jsonObject.has("id")) {
            strategyId = jsonObject.get("id").getAsLong();
        }
        int pageSpan = 0;
        if (jsonObject.has("pageSpan")) {
            pageSpan = jsonObject.get("pageSpan").getAsInt();
        }
        int platform = 0;
        if (jsonObject.has("platform")) {
            platform = jsonObject.get("platform").getAsInt();
        }
        // A missing quantityLimit becomes Integer.MAX_VALUE, not 0, and a missing posid becomes
        // the empty string. For {"id":5} the bean gets id 5, pageSpan, platform and priority 0,
        // and this maximum limit.
        int quantityLimit = Integer.MAX_VALUE;
        String posid = "";
        if (jsonObject.has("quantityLimit")) {
            quantityLimit = jsonObject.get("quantityLimit").getAsInt();
        }

        if (jsonObject.has("posid")) {
            posid = jsonObject.get("posid").getAsString();
        }

        AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean time = null;
        if (jsonObject.has("time")) {
            // The nested value is serialized back to text and parsed again with GsonUtil; when the
            // time or styles key is absent, that field stays null.
            String timeJson = jsonObject.get("time").toString();
            time = GsonUtil.parseJsonWithGson(timeJson, AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean.class);
        }

        List<AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean> styles = null;
        if (jsonObject.has("styles")) {
            String stylesJson = jsonObject.get("styles").toString();
            styles = GsonUtil.parseJsonToList(stylesJson, AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean.class);
        }

        int priority = 0;
        if (jsonObject.has("priority")) {
            priority = jsonObject.get("priority").getAsInt();
        }
        String rule = "";
        AdConfig decodeAdConfig = null;
        if (jsonObject.has("rule")) {
            // toString keeps the JSON form, so an object rule becomes its JSON text. A rule that
            // fails to decode is only logged: AdConfig stays unset, but the raw text is still
            // stored.
            rule = jsonObject.get("rule").toString();
            try {
                if (!TextUtils.isEmpty(rule)) {
                    decodeAdConfig = new Gson().fromJson(rule, AdConfig.class);
                }
            } catch (Exception e) {
                Log.e("StrategyBeanDeserialize", "" + e);
            }
        }

        AdConfigDataResponse.PositionsBean.StrategiesBean strategiesBean = new AdConfigDataResponse.PositionsBean.StrategiesBean();
        strategiesBean.setId(strategyId);
        strategiesBean.setPageSpan(pageSpan);
        strategiesBean.setPlatform(platform);
        strategiesBean.setQuantityLimit(quantityLimit);
        strategiesBean.restoreQuantityLimit();
        strategiesBean.setPosid(posid);
        strategiesBean.setTime(time);
        strategiesBean.setStyles(styles);
        strategiesBean.setRule(rule);
        strategiesBean.setPriority(priority);

        // setAdConfig is skipped when the rule is absent or did not decode, so the bean keeps
        // whatever AdConfig default it already holds.
        if (decodeAdConfig != null) {
            strategiesBean.setAdConfig(decodeAdConfig);
        }
        return strategiesBean;
    }
}
