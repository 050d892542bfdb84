/*
 * Posts chapter feedback to the feedback address as a JSON body, asks for gzip, and reports
 * results to the given JSON listener.
 */
package com.qq.reader.bookhandle.common.readertask;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import org.json.JSONObject;

public class ChapterUserFeedBackTask extends ReaderProtocolJSONTask {
    public JSONObject mJsonObject;

    public ChapterUserFeedBackTask(ReaderJSONNetTaskListener readerjsonnettasklistener, JSONObject mJsonObject) {
        super(readerjsonnettasklistener);
        this.mJsonObject = mJsonObject;
        mUrl = ServerUrl.FEEDBACK_URL;
    }

    @Override
    public boolean interuptNoConn() {
        return true;
    }

    @Override
    public boolean isRequestGzip() {
        return true;
    }
    
    @Override
    public String getRequestContent() {
        // The object is serialized on every call, so edits made to the public mJsonObject before
        // the request is built are sent. A null object throws NullPointerException here.
        return mJsonObject.toString();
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
