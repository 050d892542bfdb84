/*
 * Variant of the rank URL builder for rank detail pages. It starts from the rank server address
 * instead of the parent's domain. It adds book-list or ten-year-list parameters taken from the
 * extras.
 */
package app.bookstore.rank;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.tencent.mars.xlog.Log;

public class NewRankDetailAction extends NewRankAction {
  public NewRankDetailAction(Bundle extras) {
    super(extras);
  }

  @Override
  public String buildUrl(String url) {
    StringBuilder urlBuffer = new StringBuilder(ServerUrl.RANK_NEW_SERVER_URL);
    urlBuffer.append(url);

    String urlIdentify = extras.getString("NEW_RANK_URL_FLAG");
    if (!TextUtils.isEmpty(urlIdentify)) {
      if (urlIdentify.equals("book_list")) {
        String groupId = extras.getString("NEW_RANK_ACTION_GROUP_ID");
        if (!TextUtils.isEmpty(groupId)) {
            urlBuffer.append("&groupId=");
            urlBuffer.append(groupId);
        }

        String columnId = extras.getString("NEW_RANK_ACTION_COLUMN_ID");
        if (!TextUtils.isEmpty(columnId)) {
          urlBuffer.append("&columnId=");
          urlBuffer.append(columnId);
        }

        // A missing pageNo counts as 1, and zero or negative drops the parameter, while pageSize
        // is always 20. For example, groupId g with no columnId and no pageNo gives
        // &groupId=g&pageNo=1&pageSize=20.
        int pageNo = extras.getInt("pageNo", 1);
        if(pageNo > 0) {
            urlBuffer.append("&pageNo=");
            urlBuffer.append(pageNo);
        }
          urlBuffer.append("&pageSize=");
          urlBuffer.append(20);
      } else  if (urlIdentify.equals("tenyear_list")) {
          String rankPrefer = extras.getString("NEW_RANK_FLAG");
          if (!TextUtils.isEmpty(rankPrefer)) {
              urlBuffer.append("&rankPrefer=");
              urlBuffer.append(rankPrefer);
          }
      }
    }
    String actionUrl = urlBuffer.toString();
    Log.d("NewRankAction", "NewRankDetailAction url " + actionUrl);
    return actionUrl;
  }
}
