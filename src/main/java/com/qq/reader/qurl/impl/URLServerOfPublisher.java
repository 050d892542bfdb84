/*
 * Opens the product page from JumpActivityUtil.goNormalAuthProduct for every URL, passing the
 * "key" parameter, the code 14 and the jump parameters; the action pool stays empty.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;

import java.util.List;
import java.util.Map;

public class URLServerOfPublisher extends URLServer {

    private final String KEY_WORD = "key";

    public URLServerOfPublisher(Activity mBindActivity, String url, String channel) {
        super(mBindActivity, url, channel);
    }

    public void initMatchServerActionPool(List<String> actionPool) {
    }

    public boolean parserURL() throws Exception {
        Map<String, String> parameterMap = getParameterMap();
        // key is null when the URL has no "key" parameter, and the page is still opened.
        String key = parameterMap.get(KEY_WORD);
        JumpActivityUtil.goNormalAuthProduct(getBindActivity(), key, 14, getJumpActivityParameter());
        return true;
    }

    /**
     * Returning true here accepts any URL, whatever its server action.
     */
    public boolean isMatch() {
        return true;
    }
}
