/*
 * Turns a flat JSON object string into key=value pairs joined by "&", in the order the JSONObject
 * key iterator yields them. Empty or null input gives "". Unparseable input is logged and also
 * yields "", because the parse fails before anything is appended.
 */
package app.util;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonQueryString {
    public static String jsonToQueryString(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> itKey = json.keys();
            while (itKey.hasNext()) {
                String key = itKey.next();
                // Numbers and nested values become their string form, so {"a":1,"b":"x"} becomes
                // a=1&b=x.
                String value = json.optString(key);
                if (value != null) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return sb.toString();
    }
}
