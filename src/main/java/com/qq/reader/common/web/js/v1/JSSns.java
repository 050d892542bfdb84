/*
 * Builds a plain-text share intent from the page's JSON and opens the system chooser, titled with
 * the share title.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "JSSns": shares a page; the JSON carries title, desc and url.
 */
public class JSSns extends JsBridge.JsHandler {
    public Activity mAct;

    public JSSns(Activity act) {
        mAct = act;
    }

    public void share(String json) {
        if (mAct == null) {
            return;
        }
        try {
            JSONObject shareJson = new JSONObject(json);
            String title = shareJson.optString("title");
            StringBuilder text = new StringBuilder(shareJson.optString("desc"));
            String url = shareJson.optString("url");
            // The url is appended to the description, with a space only when both exist: desc
            // "Great book" and url "u" give "Great book u".
            if (url.length() > 0) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(url);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            // Bad JSON or a failed start is only logged, and nothing is shown.
            mAct.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
