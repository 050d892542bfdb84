/*
 * Fetches the payment page prompts for one book with a synchronous HTTP call and passes the parsed
 * JSON to PayPageAdv.parseAdvList, which also updates the shared prompt state. Network and JSON
 * errors are logged and yield null, as do the null cases of parseAdvList.
 */
package app.pay.adv;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.http.HttpNetUtil;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPageAdvFetcher {

    public static PayPageAdv fetchPayPageAdv(HashMap<String, String> hashMap, long bid) {

        // The book id goes in the query string; for example, bid 123 appends ?bid=123 to the base
        // URL.
        String urlStr = ServerUrl.OBTAIN_PAYPAGE_ADV_URL + "?bid=" + bid;
        InputStream ism = null;
        try {
            // 设置http连接
            ism = Http.prepareHttpConnection(urlStr, hashMap).body().byteStream();

            String result = HttpNetUtil.getString(ism);
            JSONObject json = new JSONObject(result);
            return PayPageAdv.parseAdvList(json);
        } catch (IOException e) {
            Log.printErrStackTrace("OnlineWorker",e,null,null);
            Log.e("ObtainPayPageAdv", e.getMessage());
            return null;
        } catch (JSONException jsonException) {
            Log.printErrStackTrace("OnlineWorker",jsonException,null,null);
            Log.e("ObtainPayPageAdv", jsonException.getMessage());
            return null;
        } finally {
            // The stream is closed on every path, and a failing close is only logged.
            try {
                if (ism != null) {
                    ism.close();
                }
            } catch (IOException e) {
                Log.printErrStackTrace("OnlineWorker",e,null,null);
            }
        }
    }

}
