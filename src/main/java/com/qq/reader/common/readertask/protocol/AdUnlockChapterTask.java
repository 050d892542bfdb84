/*
 * Builds a POST request to the ad-report/release endpoint carrying a book id, a chapter UUID and a
 * count read from the ad config prefs. The plain JSON payload is encrypted into a key/value pair,
 * and only that pair is sent as the JSON body. The constructor fixes the URL and ids, while
 * getRequestContent rebuilds and re-encrypts the body on each call, so the count is read at send
 * time.
 */
package com.qq.reader.common.readertask.protocol;

import app.util.text.ParamEncryptor;
import ad.config.AdConfigPrefs;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.entity.EncryptKVBean;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频分享解锁章节request
 */

public class AdUnlockChapterTask extends ReaderProtocolJSONTask {

    public static final String TAG = "AdUnlockChapterTask";

    public AdUnlockChapterTask(long bookId, long chapterUUid, ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "ad-report/release";
        mBookId = bookId;
        mChapterUUid = chapterUUid;
    }

    /**
     * Serializes the plain payload, passes it to ParamEncryptor, and wraps the returned key and
     * value in an outer JSON object; on a JSONException the error is logged and an empty string
     * becomes the body.
     */
    private String getJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bookId", mBookId);
            jsonObject.put("currentChapterUUid", mChapterUUid);
            jsonObject.put("count", AdConfigPrefs.getPayInfoViewChapterNum());
            String originContent = jsonObject.toString();
            EncryptKVBean encryptKVBean = ParamEncryptor.encryptParams(originContent);
            JSONObject encryptJsonObject = new JSONObject();
            encryptJsonObject.put("encryptKey", encryptKVBean.getEncryptKey());
            encryptJsonObject.put("encryptValue", encryptKVBean.getEncryptValue());
            String encryptContent = encryptJsonObject.toString();
            // The debug log gets both the plain and encrypted forms, but the crash-report log gets
            // only the plain one.
            Log.d(TAG, "getRequestContent originContent: " + originContent);
            Log.d(TAG, "getRequestContent encryptContent: " + encryptContent);
            BuglyLog.i(TAG, "getRequestContent originContent: " + originContent);
            return encryptContent;
        } catch (JSONException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return "";
    }

    @Override
    public String getRequestContent() {
        return getJsonString();
    }

    @Override
    public String getContentType() {
        return "application/json";
    }


    @Override
    public String getRequestMethod() {
        return "POST";
    }

    /**
     * Public and mutable, and the body is built lazily, so changing these before sending changes
     * what is posted.
     */
    public long mBookId;
    public long mChapterUUid;
}
