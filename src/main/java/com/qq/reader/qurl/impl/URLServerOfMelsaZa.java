/*
 * Handles a URL whose server action is "index" by opening the MelsaZa screen for the bound
 * activity; any other action makes parserURL return false.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;

import java.util.List;

public class URLServerOfMelsaZa extends URLServer {

    private final String SERVER_ACTION_INDEX = "index";

    public URLServerOfMelsaZa(Activity mBindActivity, String url, String channel) {
        super(mBindActivity, url, channel);
    }

    public void initMatchServerActionPool(List<String> actionPool) {
        actionPool.add(SERVER_ACTION_INDEX);
    }

    public boolean parserURL() throws Exception {
        // The match ignores case, so "INDEX" also matches, and calling equalsIgnoreCase on the
        // constant keeps a null action from throwing.
        if (SERVER_ACTION_INDEX.equalsIgnoreCase(getServerAction())) {
            JumpActivityUtil.goMelsaZa(getBindActivity());
            return true;
        }
        return false;
    }

}
