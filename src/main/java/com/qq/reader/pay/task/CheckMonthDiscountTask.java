/*
 * Builds the signed URL that asks the month-subscription server whether a discount applies. The
 * constructor appends the query string from getParams to the isOnSale path. getParams fills a map
 * with fixed ids, the current time and the login uin, renders it for the URL, then signs a second
 * rendering of the same map with SHA-256.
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

public class CheckMonthDiscountTask extends ReaderProtocolJSONTask {
    public CheckMonthDiscountTask(int discountType, int amount, int ywAmount, int month, int version) {
        mUrl = ServerUrl.DOMAINNAME_OPENMONTH + "common/month/isOnSale?" + getParams(discountType, amount, ywAmount, month, version);
    }

    public static String getParams(int discountType, int amount, int ywAmount, int month, int version) {
        String params = "";

        HashMap<String, String> map = new HashMap<>();
        map.put("appId", String.valueOf(version));
        map.put("areaId", String.valueOf(BrandInfo.platformCode));
        map.put("channelId", "6");
        map.put("version", "1");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // The arguments go under other keys: discountType is sent as gearId, amount as months,
        // ywAmount as days and month as discount, so callers must pass values in that order.
        map.put("gearId", discountType + "");
        map.put("months", amount + "");
        map.put("days", ywAmount + "");
        map.put("discount", month + "");
        map.put("encrypt", "EncryptUpgradeV1");

        map.put("userGuid", BaseLoginManager.Companion.getLoginUser().getUin() + "");


        //签名
        String sign = "";
        try {
            // The URL copy and the signed copy come from the same map with different sort
            // arguments; adding a key to the map changes both.
            params = CommonUtility.sort(map, 1, true);
            String key = "YOUR_SIGN_KEY";
            String parameterString = CommonUtility.sort(map, 0, false);
            String paramsString = parameterString + "&key=" + key;
            // For example, "a=1&key=K" gives a 64-character hex digest, which is then upper-cased
            // and URL-encoded.
            sign = YWSHA256Util.string2SHA256(paramsString).toUpperCase();
            sign =  CommonUtility.urlEncode(sign);
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
        // If anything in the try threw, sign stays empty and the URL ends in "&sign=". If the
        // first sort threw too, params is empty as well.
        params = params + "&sign=" + sign;
        return params;
    }

}
