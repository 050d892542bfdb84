/*
 * Request task that reports progress on a user task: it POSTs a JSON body with the task type, the
 * progress value and a sign object to the /set path under the user-task base URL.
 */
package com.qq.reader.module.usertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报用户任务进度
 */
public class UserTaskReportReadingTask extends ReaderProtocolJSONTask {
    public int type;
    public long progress;
    public String sign;

    public UserTaskReportReadingTask(int type, long progress, String sign) {
        mUrl = ServerUrl.USERTASK + "/set"; //请求地址
        this.type = type;
        this.progress = progress;
        this.sign = sign;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getRequestContent() {
        // Created inside the try block, yet it is non-null by the time toString runs, because the
        // JSONObject constructor runs before any put can throw.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("type", type);
            json.put("progress", progress);
            // The sign string is parsed into a nested JSON object rather than sent as a string. If
            // it is not valid JSON, the exception is logged and the body keeps only type and
            // progress.
            json.put("sign", new JSONObject(sign));
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return json.toString();
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
