/*
 * Fetches the pay-page ad data for one book by requesting the server ad URL with the book id as
 * the "bid" query parameter. It reads the whole response body as a string, parses it as JSON and
 * passes it to PayPageAdv.parseAdv, which also replaces the static ad state kept there. An
 * IOException or JSONException is logged and gives null, and the stream is closed in the finally
 * block on every path.
 */
package com.qq.reader.bookhandle.online;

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

    public static PayPageAdv obtainPayPageAdv(HashMap headers, long bid) {
        // The bid is appended as a plain decimal number, for example bid 12345 gives "?bid=12345"
        // after the configured URL.
        String url = ServerUrl.OBTAIN_PAYPAGE_ADV_URL + "?bid=" + bid;
        InputStream inputStream = null;
        try {

            inputStream = Http.prepareHttpConnection(url, headers).f().c();
            String json = HttpNetUtil.getString(inputStream);
            JSONObject jsonObject = new JSONObject(json);
            // A null result can also come from parseAdv itself when the response has no "list"
            // array.
            return PayPageAdv.parseAdv(jsonObject);

        } catch (IOException e) {
            Log.printErrStackTrace("OnlineWorker", e, null, null);
            e.printStackTrace();
            Log.e("ObtainPayPageAdv", e.getMessage());
            return null;
        } catch (JSONException e) {
            Log.printErrStackTrace("OnlineWorker", e, null, null);
            e.printStackTrace();
            Log.e("ObtainPayPageAdv", e.getMessage());
            return null;
        } finally {
            // The stream is null when opening the connection threw, so close is attempted only if
            // it was obtained; a failure while closing is logged and does not change the value
            // already returned.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.printErrStackTrace("OnlineWorker", e, null, null);
                    e.printStackTrace();
                }
            }
        }

    }

}
