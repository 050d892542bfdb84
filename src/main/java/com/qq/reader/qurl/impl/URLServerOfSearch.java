/*
 * Opens the search page for any URL, passing the "key" parameter as the search word; isMatch
 * always returns true and no server action is registered.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;

import com.qq.reader.qurl.URLServer;
import com.qq.reader.service.app.AppRouterService;

import java.util.List;
import java.util.Map;

public class URLServerOfSearch extends URLServer {
    public URLServerOfSearch(Activity context, String url, String from) {
        super(context, url, from);
    }

    public void initMatchServerActionPool(List<String> actionPool) {
    }

    public boolean parserURL() throws Exception {
        Map<String, String> parameterMap = getParameterMap();

        // key stays null when there is no parameter map or no "key" entry, and the search page
        // still opens.
        String key = null;
        if (parameterMap != null) {
            key = parameterMap.get(KEY);
        }
        AppRouterService.goSearchPage(getBindActivity(), key);
        return true;
    }

    public boolean isMatch() {
        return true;
    }

    public static final String KEY = "key";
}
