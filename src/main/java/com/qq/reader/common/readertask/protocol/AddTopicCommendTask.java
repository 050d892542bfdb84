/*
 * Builds a POST request to comment/add whose JSON body is built once in the constructor. The body
 * carries the topic id, content and reply type, and adds the reply-target fields only when a reply
 * id is given.
 */
package com.qq.reader.common.readertask.protocol;

import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTopicCommendTask extends ReaderProtocolJSONTask
{
    public static final long serialVersionUID = 1L;

    public String mJsonString;

    public AddTopicCommendTask(String topicId, String replyCount, String repId,
            String repUser, int replayType)
    {
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "comment/add";
        mJsonString = getJsonString(topicId, replyCount, repId, repUser, replayType);
    }


    /**
     * If repId is null or empty, both repid and repuser are left out even when repUser is set. A
     * JSONException is logged, and whatever fields were put before it are still serialized.
     */
    private String getJsonString(String topicId, String replyCount, String repId,
            String repUser, int replayType) {
        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject();
            jsonObject.put("id", topicId);
            jsonObject.put("content", replyCount);
            jsonObject.put("rtype", replayType);
            if (!TextUtils.isEmpty(repId))
            {
                jsonObject.put("repid", repId);
                jsonObject.put("repuser", repUser);
            }
        }
        catch (JSONException e)
        {
            Log.printErrStackTrace("OPPOUserInfoTask", e, null, null);
        }
        return jsonObject.toString();
    }

    @Override
    public String getRequestContent() {
        return mJsonString;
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
