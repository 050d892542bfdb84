/*
 * Builds a signed list query and appends it to a fixed URL in the constructor. getParams puts
 * appId, fixed area, channel and version values, a timestamp and the user guid into one map. It
 * returns the query string from that map followed by a sign value computed from the same map.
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

public class QueryJalteZaListTask extends ReaderProtocolJSONTask
{
  public QueryJalteZaListTask(int num)
  {
    this.mUrl = (AppConfig.MONTH_VIP_LIST_URL + "?" + getParams(num));
  }

  public static String getParams(int num)
  {
    Map map = new HashMap();
    map.put("appId", String.valueOf(num));
    map.put("areaId", "3");
    map.put("channelId", "6");
    map.put("version", "1");
    // A millisecond timestamp makes each call's query and signature differ.
    map.put("timestamp", System.currentTimeMillis() + "");

    LoginUser user = LoginManager.getLoginUser();
    if ((user instanceof GuidLoginUser)) {
      map.put("userGuid", ((GuidLoginUser)user).getUserGuid(ReaderApplication.getInstance()));
    } else {
      map.put("userGuid", "0");
    }
    String s = "";
    String key = "";
    // On failure the trace is printed and the values assigned so far are kept, at worst giving
    // just "&sign=".
    try {
      s = NetworkUtil.buildParams(map, 1, true);
      key = NetworkUtil.buildParams(map, 0, false) + "&key=" + "YOUR_SIGN_KEY";
      key = NetworkUtil.hashString(key).toUpperCase();
      key = NetworkUtil.encodeString(key);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return s + "&sign=" + key;
  }
}
