/*
 * Builds the request URL for the audio rank and audio book list pages, reading its options from
 * the inherited mActionParams bundle. The result is the cooperation domain, then "audio/", then
 * the method string, then a query tail chosen by the NEW_RANK_URL_FLAG entry. The URL is logged
 * before it is returned.
 */
package com.qq.reader.module.bookstore.qnative.storage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.bookstore.qnative.NewRankAction;

/**
 * 听书的新排行
 */
public class AudioRankAction extends NewRankAction {


    /**
     * 是否为听书
     */
    public static final String IS_AUDIO_BOOK = "is_audio";
    private static final String TAG = "AudioRankAction";
    public static String shownPage = "rank_listen";

    public AudioRankAction(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String buildUrl(String method) {

        StringBuilder sbr = new StringBuilder();
        sbr.append(FlavorConfig.mDomain.DOMAINNAME_COOPERATEEXT + "audio/");
        sbr.append(method);

        // The flag picks the tail. rank_list adds only the user's sex preference. book_list adds
        // grouping and paging. Any other or missing flag leaves the URL as base plus method.
        String urlFlag = mActionParams.getString("NEW_RANK_URL_FLAG");// rank_list，book_list
        if (!TextUtils.isEmpty(urlFlag)) {
            if (urlFlag.equals("rank_list")) {
                int sex = CommonConfig.getWebUserLike();// 0，未登录， 1，男，2，女 ，3综合
                // Appended with no leading '&', unlike the book_list parameters, so the method
                // string decides how it joins.
                sbr.append("sex=" + sex);
            } else if (urlFlag.equals("book_list")) {
                String groupId = mActionParams.getString("NEW_RANK_ACTION_GROUP_ID");
                if (!TextUtils.isEmpty(groupId)) {
                    sbr.append("&groupId=");
                    sbr.append(groupId);
                }

                String columnId = mActionParams.getString("NEW_RANK_ACTION_COLUMN_ID");// 可选
                if (!TextUtils.isEmpty(columnId)) {
                    sbr.append("&columnId=");
                    sbr.append(columnId);
                }

                // Defaults to 1 when absent, and a zero or negative value drops the parameter.
                // Example: groupId "5", no columnId and no pageNo give
                // ".../audio/<method>&groupId=5&pageNo=1&pageSize=20".
                int pageNo = mActionParams.getInt("pageNo", 1);
                if (pageNo > 0) {
                    sbr.append("&pageNo=");
                    sbr.append(pageNo);
                }

                // Page size is always 20 and cannot be set through the bundle.
                int pageSize = 20;
                sbr.append("&pageSize=");
                sbr.append(pageSize);
            }
        }
        String url = sbr.toString();
        Log.d(TAG, "url : " + url);
        return url;
    }


}
