/*
 * Handles the "readzone" server action by reading the "index" and "title" URL parameters and
 * opening the premium content screen with them; other actions make parserURL return false.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;

import java.util.List;

public class URLServerOfReaderZone extends URLServer {
    private final String SERVER_ACTION_READERZONE = "readzone";


    public URLServerOfReaderZone(Activity mBindActivity, String url, String channel) {
        super(mBindActivity, url, channel);
    }

    @Override
    public void initMatchServerActionPool(List<String> actionPool) {
        actionPool.add(SERVER_ACTION_READERZONE);
    }

    @Override
    public boolean parserURL() throws Exception {
        switch (getServerAction()) {
            case SERVER_ACTION_READERZONE:
                goReaderZone();
                return true;
            default:
                return false;
        }
    }

    public void goReaderZone() {
        // With a null parameter map nothing opens, yet parserURL still returns true.
        if(getParameterMap() != null) {
            String index = getParameterMap().get("index");
            String title = getParameterMap().get("title");
            // index=2 passes 2, but a missing or non-numeric index such as "abc" makes
            // Integer.valueOf throw NumberFormatException, which leaves parserURL uncaught.
            JumpActivityUtil.goPremiumContent(getBindActivity(), title, Integer.valueOf(index), null);
        }
    }

}
