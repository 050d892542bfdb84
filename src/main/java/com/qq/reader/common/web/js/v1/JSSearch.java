package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import com.qq.reader.qurl.impl.URLServerOfSearch;
import com.qq.reader.service.app.AppRouterService;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge handler holding the activity passed in at construction.
 */
public class JSSearch extends JsBridge.JsHandler {
    public Activity mAct;

    public JSSearch(Activity act) {
        this.mAct = act;
    }

    /**
     * A page's search: jsonStr {"key": word} opens the search screen with the word, as the search
     * qurl does.
     */
    public void doSearch(String jsonStr) {
        if (mAct == null || jsonStr == null) {
            return;
        }
        try {
            AppRouterService.goSearchPage(mAct, new JSONObject(jsonStr).optString(URLServerOfSearch.KEY));
        } catch (JSONException e) {
            Log.printErrStackTrace("JSSearch", e, null, null);
        }
    }
}
