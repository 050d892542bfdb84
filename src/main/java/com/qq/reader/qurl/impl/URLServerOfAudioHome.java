/*
 * Opens the listen zone from a URL whose server action is "secondlevel". parserURL dispatches to
 * goListenZone, which reads title and actionId from the parameter map and URL-decodes a non-empty
 * title as UTF-8. It then calls JumpActivityUtil with false and the jump parameter given to the
 * constructor.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class URLServerOfAudioHome extends URLServer {
    private final String SERVER_ACTION_LISTENZONE = "secondlevel";

    public URLServerOfAudioHome(Activity bindActivity, String url, String jumpActivityParameter) {
        super(bindActivity, url, jumpActivityParameter);
    }

    @Override
    public void initMatchServerActionPool(List<String> actionPool) {
        actionPool.add(SERVER_ACTION_LISTENZONE);
    }

    @Override
    public boolean parserURL() throws Exception {
        switch (getServerAction()) {
            case SERVER_ACTION_LISTENZONE:
                goListenZone();
                return true;
        }
        return false;
    }

    public void goListenZone() {
        Map<String, String> parameter = getParameterMap();
        try {
            String title = parameter.get("title");
            if (!TextUtils.isEmpty(title)) {
                // Decoding turns "a%20b" into "a b"; a null or empty title is passed on as is.
                title = URLDecoder.decode(title, "utf-8");
            }
            String actionId = parameter.get("actionId");
            JumpActivityUtil.goListenZone(getBindActivity(), false, title, actionId, getJumpActivityParameter());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
