/*
 * Builds the signed URL for the month-subscription configuration, using the same fixed ids and
 * signing steps as the discount check. It sends version "2" and an extParam JSON field in place of
 * the discount values. The whole map, extParam included, goes into both the URL and the signature.
 */
package com.qq.reader.pay.task;

import app.facade.BrandInfo;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;
import com.ixlefen.paylibrary.security.YWSHA256Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryJalteZaListTask extends ReaderProtocolJSONTask {
    public QueryJalteZaListTask(int version) {
        mUrl = ServerUrl.DOMAINNAME_OPENMONTH + "common/month/getConfInfo?"  + getParams(version);
    }

    public static String getParams(int version) {
        String params = "";

        HashMap<String, String> map = new HashMap<>();
        map.put("appId", String.valueOf(version));
        map.put("areaId", String.valueOf(BrandInfo.platformCode));
        map.put("channelId", "6");
        // This differs from the "1" used by the discount check, so the two requests cannot share
        // one parameter set.
        map.put("version", "2");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("userGuid", BaseLoginManager.Companion.getLoginUser().getUin() + "");

        map.put("encrypt", "EncryptUpgradeV1");

        // Renders as {"MonthType":"new"}. If the put throws, extParam is left out of the map, so
        // neither the URL nor the signature carries it.
        try {
            JSONObject jsonExtParam = new JSONObject();
            jsonExtParam.put("MonthType", "new");
            map.put("extParam", jsonExtParam.toString());
        } catch (JSONException e) {
            Log.printErrStackTrace(e,null,null);
        }

        //签名
        String sign = "";
        try {
            // The sort runs inside the try, so a failure here leaves params empty and the URL
            // holds only "&sign=".
            params = CommonUtility.sort(map, 1, true);
            String key = "YOUR_SIGN_KEY";
            String parameterString = CommonUtility.sort(map, 0, false);
            String paramsString = parameterString + "&key=" + key;
            sign = YWSHA256Util.string2SHA256(paramsString).toUpperCase();
            sign =  CommonUtility.urlEncode(sign);
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
        params = params + "&sign=" + sign;
        return params;
    }
}
