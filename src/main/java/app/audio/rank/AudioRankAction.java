/*
 * Builds the request URL for the audio rank page by extending NewRankAction and replacing its
 * buildUrl. The URL starts with a fixed domain plus "audio/" and the caller's path. Query
 * parameters are then added according to the NEW_RANK_URL_FLAG value in the extras bundle.
 */
package app.audio.rank;

import android.os.Bundle;
import android.text.TextUtils;

import app.bookstore.rank.NewRankAction;

import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.tencent.mars.xlog.Log;

/**
 * 音频排行页
 */
public class AudioRankAction extends NewRankAction {

    public static String rankType2 = "rank_listen";

    /**
     * 构造函数
     *
     * @param params Bundle 包含有关参数<br>
     *               <br>
     */
    public AudioRankAction(Bundle params) {
        super(params);
    }

    @Override
    public String buildUrl(String path) {
        StringBuilder sb = new StringBuilder(FlavorConfig.mDomain.DOMAINNAME_COOPERATEEXT + "audio/");
        sb.append(path);
        Bundle bundle = extras;
        // The flag picks which parameters follow. An empty or absent flag, or any value other than
        // the two handled, leaves the URL as domain, "audio/" and path only.
        String urlFlag = bundle.getString("NEW_RANK_URL_FLAG"); // 不同地址
        if (!TextUtils.isEmpty(urlFlag)) {
            if (urlFlag.equals("rank_list")) {
                // For "rank_list" only the user preference value is added. It is written straight
                // after path with no ampersand in front.
                sb.append("sex=" + CommonConfig.getWebUserLike());
            } else if (urlFlag.equals("book_list")) {
                String groupId = bundle.getString("NEW_RANK_ACTION_GROUP_ID"); // groupId
                if (!TextUtils.isEmpty(groupId)) {
                    sb.append("&groupId=");
                    sb.append(groupId);
                }
                String columnId = bundle.getString("NEW_RANK_ACTION_COLUMN_ID"); // columnId
                if (!TextUtils.isEmpty(columnId)) {
                    sb.append("&columnId=");
                    sb.append(columnId);
                }

                // A missing pageNo counts as 1, and zero or negative values drop the parameter.
                // For example, pageNo 3 with a groupId of 5 and no columnId ends the URL with
                // "&groupId=5&pageNo=3&pageSize=20".
                int pageNo = bundle.getInt("pageNo", 1); // 页码，默认1
                if (pageNo > 0) {
                    sb.append("&pageNo=");
                    sb.append(pageNo);
                }

                int pageSize = 20; // 每页20条
                sb.append("&pageSize=");
                sb.append(pageSize);
            }
        }
        String url = sb.toString();
        Log.d("AudioRankAction", "url : " + url);
        return url;
    }
}
