/*
 * Sends a GET with the book id, format and channel, plus the basic protocol headers, to the book
 * download url endpoint. It then reads the JSON reply into the shared result object, which the
 * caller inspects after run returns.
 */
package com.qq.reader.bookhandle.download.task.book;

import android.content.Context;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asks the server, synchronously on the caller's (worker) thread, for the download address of a
 * book and writes it into the result: the full-book url, or the trial url, or the buy url and
 * message when the book must be bought first.
 */
public class ObtainDownloadUrlWorker implements Runnable {

    private static final String TAG = "ObtainDownloadUrlWorker";

    private final Context mContext;
    private final ObtainDownloadUrlResult mResult;

    public ObtainDownloadUrlWorker(Context context, ObtainDownloadUrlResult result) {
        mContext = context;
        mResult = result;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bid", mResult.getBookId());
        // A null format is sent as an empty string instead of being left out.
        params.put("format", mResult.getFormat() == null ? "" : mResult.getFormat());
        params.put("origin", mResult.getChannel());
        Response response = null;
        try {
            Map<String, String> headers = new ReaderProtocolJSONTask().getBasicHeader();
            response = Http.doRequest(ServerUrl.OBTAIN_BOOK_DOWNLOAD_URL, null, false, "GET", params, headers,
                    null, null);
            JSONObject json = new JSONObject(response.body().string());
            // A reply without "code" counts as -1, so it takes the error branch.
            int code = json.optInt("code", -1);
            if (code == 0) {
                mResult.setDownloadUrl(json.optString("downloadUrl"));
            } else {
                mResult.setErrorMsg(json.optString("msg"));
                String buyUrl = json.optString("buyUrl");
                // optString gives "" for a missing key, so only a non-empty buy url is stored.
                if (buyUrl.length() > 0) {
                    mResult.setBuyUrl(buyUrl);
                }
            }
            // Checked after either branch, so a trial url is kept even when the full download was
            // refused.
            String trial = json.optString("trialDownurl");
            if (trial.length() > 0) {
                mResult.setTrialDownurl(trial);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // Any failure in the request, the body or the JSON ends here with the exception's
            // message as the error; fields set before the failure stay set.
            mResult.setErrorMsg(e.getMessage());
        } finally {
            if (response != null) {
                // Closing the response frees its connection whether parsing succeeded or not.
                response.close();
            }
        }
    }
}
