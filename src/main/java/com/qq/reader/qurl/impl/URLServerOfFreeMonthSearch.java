/*
 * Opens the search page for any URL it is given, passing the keyword parameter. isMatch always
 * returns true and the action pool stays empty, so the server action plays no part.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;

import com.qq.reader.qurl.URLServer;
import com.qq.reader.service.app.AppRouterService;

import java.util.List;
import java.util.Map;

public class URLServerOfFreeMonthSearch extends URLServer {
    public URLServerOfFreeMonthSearch(Activity activity, String strScheme, String strServerAction) {
        super(activity, strScheme, strServerAction);
    }

    public static final String FREETYPE = "freetype";
    // 搜索key
    public static final String KEYWORD = "keyword";

    @Override
    public boolean isMatch() {
        return true;
    }

    @Override
    public void initMatchServerActionPool(List<String> list) {

    }

    @Override
    public boolean parserURL() throws Exception {
        Map<String, String> map = getParameterMap();
        String keyWord = null;
        String freeType = null;

        // Without a parameter map the keyword stays null and goSearchPage is still called with
        // null.
        if (null != map) {
            keyWord = map.get(KEYWORD);
        }
        if (null != map) {
            freeType = map.get(FREETYPE);
        }

        AppRouterService.goSearchPage(getBindActivity(),keyWord);
        return true;
    }
}
