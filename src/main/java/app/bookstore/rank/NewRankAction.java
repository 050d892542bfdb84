/*
 * Builds rank-list request URLs on the FlavorConfig domain. It also holds the rank switches and
 * the current rank type and version as mutable statics shared across the process.
 */
package app.bookstore.rank;

import android.os.Bundle;
import android.text.TextUtils;

import app.url.UrlBuilder;

import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.tencent.mars.xlog.Log;

public class NewRankAction extends UrlBuilder {
  public static boolean rankFlagC;
  public static boolean rankFlagD;
  public static boolean rankFlagE;
  public static boolean rankFlagF;
  /** The rank screen's boy, girl, publish and fourth tab rank switches (CommonConfig), read when it opens. */
  public static boolean boyRank;
  public static boolean girlRank;
  public static boolean publishRank;
  public static boolean fourthTabRank;

  /**
   * Shared by every caller; these start as rank_boy and version 1 until something reassigns them.
   */
  public static String rankType = "rank_boy";
  public static int rankVersion = 1;

  public NewRankAction(Bundle extras) {
    super(extras);
  }

  @Override
  public String buildUrl(String url) {
    StringBuilder urlBuffer = new StringBuilder(FlavorConfig.mDomain.DOMAINNAME_COOPERATEEXT);
    urlBuffer.append(url);

    // Only the rank_list flag adds parameters; any other flag, or none, returns the domain plus
    // url as they are. The added parameters begin with '&', so url must already open a query.
    String urlIdentify = extras.getString("NEW_RANK_URL_FLAG");
    if (!TextUtils.isEmpty(urlIdentify)) {
      if (urlIdentify.equals("rank_list")) {
        String rankPrefer = extras.getString("NEW_RANK_FLAG");
        if (!TextUtils.isEmpty(rankPrefer)) {
          urlBuffer.append("&rankPrefer=");
          urlBuffer.append(rankPrefer);
        }
        urlBuffer.append("&uid=" + BaseLoginManager.Companion.getLoginUser().getUin());
      }
    }
    String actionUrl = urlBuffer.toString();
    Log.d("NewRankAction", "NewRankAction url " + actionUrl);
    return actionUrl;
  }
}
