/*
 * Builds a signed query for checking a month discount and appends it to a fixed URL in the
 * constructor. getParams puts the caller's numbers, fixed area, channel and version values, a
 * millisecond timestamp and the user guid into one map. It builds the query string from that map,
 * then signs the same map and adds the signature as the last parameter.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.ReaderApplication;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.login.GuidLoginUser;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.common.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class CheckMonthDiscountTask extends ReaderProtocolJSONTask
{
  public CheckMonthDiscountTask(int num, int pages, int realNum, int realPages, int gears)
  {
    this.mUrl = (AppConfig.CHECK_MONTH_DISCOUNT_URL + "?" + getParams(num, pages, realNum, realPages, gears));
  }

  public static String getParams(int num, int pages, int realNum, int realPages, int gears)
  {
    // Arguments land under keys that differ from their names: gears becomes appId, num gearId,
    // pages months, realNum days and realPages discount.
    Map map = new HashMap();
    map.put("appId", String.valueOf(gears));
    map.put("areaId", "3");
    map.put("channelId", "6");
    map.put("version", "1");
    map.put("timestamp", System.currentTimeMillis() + "");
    map.put("gearId", String.valueOf(num));
    map.put("months", String.valueOf(pages));
    map.put("days", String.valueOf(realNum));
    map.put("discount", String.valueOf(realPages));

    LoginUser user = LoginManager.getLoginUser();
    if ((user instanceof GuidLoginUser)) {
      map.put("userGuid", ((GuidLoginUser)user).getUserGuid(ReaderApplication.getInstance()));
    } else {
      // Users that are not guid logins are sent with userGuid 0.
      map.put("userGuid", "0");
    }
    String s = "";
    String key = "";
    // If any step throws, the trace is printed and whatever was assigned before the failure is
    // kept, so the result can be just "&sign=" with an empty or partial signature.
    try {
      s = NetworkUtil.buildParams(map, 1, true);
      // The signature is built from the same map with the other buildParams options, plus the key
      // suffix, then hashed, upper-cased and encoded.
      key = NetworkUtil.buildParams(map, 0, false) + "&key=" + "YOUR_SIGN_KEY";
      key = NetworkUtil.hashString(key).toUpperCase();
      key = NetworkUtil.encodeString(key);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return s + "&sign=" + key;
  }
}
