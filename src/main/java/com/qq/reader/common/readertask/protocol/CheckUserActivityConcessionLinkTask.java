/*
 * Queries link data for activity-area positions by POSTing a JSON body to bookad/batchQueryAds.
 * The instance initializer snapshots the position ids and login user after the super call and
 * before the rest of the constructor runs. getRequestContent then builds the body from those ids
 * plus the user preference and channel, which it reads at call time.
 */
package com.qq.reader.common.readertask.protocol;

import android.text.TextUtils;

import com.qq.reader.common.adlink.ConcessionLinkDataHandler;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取活动区域外链数据
 */
public class CheckUserActivityConcessionLinkTask extends ReaderProtocolJSONTask {

    public CheckUserActivityConcessionLinkTask(ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "bookad/batchQueryAds";
        Log.d("CheckActivityAreaReddotTask", "CheckActivityAreaReddotTask mUrl=" + mUrl);
    }

    public String[] positionIds;
    public LoginUser userInfo;

    {
        positionIds = ConcessionLinkDataHandler.getInstance().getPositionIds();
        userInfo = BaseLoginManager.Companion.getLoginUser();
    }

    @Override
    public String getRequestContent() {
        JSONObject params = new JSONObject();
        try {
            JSONArray paramsspecialgroup = new JSONArray();
            // Null or empty ids are skipped, so an array of {"a", "", null} sends ["a"].
            for (String id : positionIds) {
                if (!TextUtils.isEmpty(id)) {
                    paramsspecialgroup.put(id);
                }
            }
            params.put("positionIds",paramsspecialgroup);
            params.put("property", CommonConfig.getWebUserLike());
            params.put("channel", CommonUtility.getChannelId());
            params.put("justNowOrWithFuture", 1);
            Log.i("CheckUserActivityConcessionLinkTask", "UploadBadgeStatusTask mBadgeTreeNodeItems prams" + "=" + params.toString());
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return params.toString();

    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
