/*
 * Requests the pay-page advertisement for one book from the server and parses the JSON reply into
 * a PayPageAdv. Network and parse failures are logged and swallowed, so callers get null instead
 * of an exception.
 */
package com.qq.reader.cservice.onlineread;

import com.qq.reader.bookhandle.online.PayPageAdv;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.http.HttpNetUtil;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ObtainPayPageAdv {
    public static PayPageAdv obtainPayPageAdv(HashMap<String, String> header, long bookId) {
        PayPageAdv photoAdv = null;
        // The book id is sent as the bid query parameter, e.g. bookId 123 gives the base URL
        // followed by ?bid=123.
        String url = ServerUrl.OBTAIN_PAYPAGE_ADV_URL + "?bid=" + bookId;
        InputStream in = null;
        try {
            in = Http.prepareHttpConnection(url, header).f().c();
            String result = HttpNetUtil.getString(in);
            photoAdv = PayPageAdv.parseAdv(new JSONObject(result));
        } catch (IOException e) {
            Log.printErrStackTrace("OnlineWorker", e, null, null);
            e.printStackTrace();
            Log.e("ObtainPayPageAdv", e.getMessage());
        } catch (JSONException jsonException) {
            Log.printErrStackTrace("OnlineWorker", jsonException, null, null);
            jsonException.printStackTrace();
            Log.e("ObtainPayPageAdv", jsonException.getMessage());
        } finally {
            // The stream is closed on every path, including after a failure, and a close error is
            // only logged so it cannot replace the result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException closeException) {
                    Log.printErrStackTrace("OnlineWorker", closeException, null, null);
                    closeException.printStackTrace();
                }
            }
        }
        return photoAdv;
    }
}
