package com.ixlefen.cooperate.adsdk.jsonadapter;

import android.text.TextUtils;

import b.h.a.d_2;
import b.h.a.g_2;
import b.h.a.h_2;
import b.h.a.i_2;
import b.h.a.k_2;

import com.qqreader.gson.JsonParseException;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.model.AdConfig;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 特殊处理策略json数据
 * <p>
 */

public class StrategyBeanDeserialize implements h_2<AdConfigDataResponse.PositionsBean.StrategiesBean> {
    /**
     * Each key is read only when present. A missing key keeps the default set just above its read
     * rather than failing.
     */
    @Override
    public AdConfigDataResponse.PositionsBean.StrategiesBean deserialize(
            i_2 json, Type typeOfT, g_2 context)
            throws JsonParseException {
        k_2 jsonObject = json.f();
        long strategyId = 0;
        if (jsonObject.c("id")) {
            strategyId = jsonObject.a("id").h();
        }
        int pageSpan = 0;
        if (jsonObject.c("pageSpan")) {
            pageSpan = jsonObject.a("pageSpan").d();
        }
        int platform = 0;
        if (jsonObject.c("platform")) {
            platform = jsonObject.a("platform").d();
        }
        // An absent quantityLimit means no cap, so it defaults to Integer.MAX_VALUE.
        int quantityLimit = Integer.MAX_VALUE;
        String posid = "";
        if (jsonObject.c("quantityLimit")) {
            quantityLimit = jsonObject.a("quantityLimit").d();
        }

        if (jsonObject.c("posid")) {
            posid = jsonObject.a("posid").i();
        }

        // time and styles stay null when absent. Their JSON text is parsed again through GsonUtil.
        AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean time = null;
        if (jsonObject.c("time")) {
            String timeJson = jsonObject.a("time").toString();
            time = GsonUtil.parseJsonWithGson(timeJson, AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean.class);
        }

        List<AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean> styles = null;
        if (jsonObject.c("styles")) {
            String stylesJson = jsonObject.a("styles").toString();
            styles = GsonUtil.parseJsonToList(stylesJson, AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean.class);
        }

        int priority = 0;
        if (jsonObject.c("priority")) {
            priority = jsonObject.a("priority").d();
        }
        String rule = "";
        AdConfig decodeAdConfig = null;
        if (jsonObject.c("rule")) {
            // rule keeps the raw JSON text even when decoding into AdConfig fails. The failure is
            // only logged, and parsing goes on.
            rule = jsonObject.a("rule").toString();
            try {
                if (!TextUtils.isEmpty(rule)) {
                    decodeAdConfig = new d_2().a(rule, AdConfig.class);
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
        // Called after setQuantityLimit, so it sees the parsed or default limit.
        strategiesBean.restoreQuantityLimit();
        strategiesBean.setPosid(posid);
        strategiesBean.setTime(time);
        strategiesBean.setStyles(styles);
        strategiesBean.setRule(rule);
        strategiesBean.setPriority(priority);

        // When rule is absent or fails to decode, the bean's own AdConfig is left untouched.
        if (decodeAdConfig != null) {
            strategiesBean.setAdConfig(decodeAdConfig);
        }
        return strategiesBean;
    }
}
