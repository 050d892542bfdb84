/*
 * Builds a POST request that reports listening time for one book chapter to the audio report URL.
 * Either constructor turns a ReportInfo into a JSON object, taking listenTime from the ReportInfo
 * or from an explicit argument, then encryptParams encrypts that JSON and wraps the result in a
 * second JSON object holding encryptKey and encryptValue. That wrapper string is what
 * getRequestContent returns, sent with the JSON content type.
 */
package com.qq.reader.audiobook.player.reporttime;

import reader.audiobook.listentime.db.ReportInfo;
import app.audio.media.MediaUrls;
import app.util.text.ParamEncryptor;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.entity.EncryptKVBean;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioTimeReportTask extends ReaderProtocolJSONTask {
    /**
     * Holds the wrapped encrypted body; it is an empty string when building or encrypting the JSON
     * failed.
     */
    public String mRequestContent;

    public AudioTimeReportTask(ReportInfo reportInfo, ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = MediaUrls.audioReportUrl;
        Log.d("AudioTimeReportLog","mUrl = "+mUrl+" adid = "+reportInfo.getBid()+" chapterId = "+reportInfo.getChapterId()+" listenTime = "+reportInfo.getTime());
        JSONObject jsonObject = buildRequestContent(reportInfo);
        mRequestContent = encryptParams(jsonObject);
    }

    /**
     * Returns null on JSONException, which makes encryptParams produce an empty body.
     */
    private JSONObject buildRequestContent(ReportInfo reportInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("listenTime",reportInfo.getTime());
            jsonObject.put("bid",reportInfo.getBid());
            jsonObject.put("chapterId",reportInfo.getChapterId());
            jsonObject.put("isJalteZa",reportInfo.getChapterId());
            jsonObject.put("isAllowMonthPay",reportInfo.getIsAllowMonthPay());
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            return null;
        }
        return jsonObject;
    }

    /**
     * Same as the other constructor except listenTime comes from the time argument instead of
     * reportInfo.getTime().
     */
    public AudioTimeReportTask(ReportInfo reportInfo, long time, ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = MediaUrls.audioReportUrl;
        Log.d("AudioTimeReportLog","mUrl = "+mUrl+" adid = "+reportInfo.getBid()+" chapterId = "+reportInfo.getChapterId()+" listenTime = "+time);
        JSONObject jsonObject = buildRequestContent(reportInfo,time);
        mRequestContent = encryptParams(jsonObject);
    }

    /**
     * The whole plain JSON text is encrypted as one string; a null object or a JSONException while
     * wrapping gives an empty string.
     */
    private String encryptParams(JSONObject jsonObject) {
        if(jsonObject == null){
            return "";
        }
        try {
            EncryptKVBean paramEnParam = ParamEncryptor.encryptParams(jsonObject.toString());
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("encryptKey", paramEnParam.getEncryptKey());
            jsonObject2.put("encryptValue", paramEnParam.getEncryptValue());
            String encryptContent = jsonObject2.toString();
            Log.d("AudioTimeReportLog","encryptContent = "+encryptContent);
            return encryptContent;
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return "";
    }

    private JSONObject buildRequestContent(ReportInfo reportInfo,long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("listenTime",time);
            jsonObject.put("bid",reportInfo.getBid());
            jsonObject.put("chapterId",reportInfo.getChapterId());
            jsonObject.put("isJalteZa",reportInfo.getChapterId());
            jsonObject.put("isAllowMonthPay",reportInfo.getIsAllowMonthPay());
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            return null;
        }
        return jsonObject;
    }

    public String getRequestContent() {
        return mRequestContent;
    }

    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
