/*
 * Reports a read-day award as a POST whose JSON body carries the constructor's type, increment and
 * sign, with the three overrides supplying content type, method and body for the request.
 */
package com.qq.reader.module.readday;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportAwardTask extends ReaderProtocolJSONTask {

    public int type;

    public long increment;
    public String sign;

    public ReportAwardTask(int type, long increment, String sign) {
        mUrl = ServerUrl.READ_DAY_REPORT;
        this.type = type;
        this.increment = increment;
        this.sign = sign;
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getRequestContent() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("type", type);
            data.put("increment", increment);
            // sign is parsed and nested as a JSON object, not a string; if parsing fails the error
            // is only logged and the body goes out with type and increment alone.
            data.put("sign", new JSONObject(sign));
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return data.toString();
    }
}
