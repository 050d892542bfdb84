/*
 * Handles the "secondlevel" server action by copying five URL parameters (actionId, title, type,
 * extra, bookId) into a Bundle under the CHANNEL_TAB_BUNDLE_* keys and opening the channel
 * second-level page with that Bundle.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;
import android.os.Bundle;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;

import java.util.List;
import java.util.Map;

/**
 * 书城频道页url解析器
 */
public class URLServerOfReaderChannel extends URLServer {

    /**
     * The only action this handler registers, and the only one parserURL accepts.
     */
    private final String SERVER_ACTION_SECOND_LEVEL = "secondlevel";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String ACTION_ID = "actionId";
    public static final String EXTRA = "extra";
    public static final String BOOKID = "bookId";
    public static final String STARTINNE = "startinner";
    public static final String CLOSEBACK = "closeback";
    public static final String CHANNEL_TAB_BUNDLE_URL  = "CHANNEL_TAB_BUNDLE_URL";
    public static final String CHANNEL_TAB_BUNDLE_BOOK_ID  = "CHANNEL_TAB_BUNDLE_BOOK_ID";
    public static final String CHANNEL_TAB_BUNDLE_ID  = "CHANNEL_TAB_BUNDLE_ID";
    public static final String CHANNEL_TAB_BUNDLE_TITLE  = "CHANNEL_TAB_BUNDLE_TITLE";
    public static final String CHANNEL_TAB_BUNDLE_TYPE  = "CHANNEL_TAB_BUNDLE_TYPE";
    public static final String CHANNEL_TAB_BUNDLE_EXTRA  = "CHANNEL_TAB_BUNDLE_EXTRA";

    public URLServerOfReaderChannel(Activity mBindActivity, String url, String channel) {
        super(mBindActivity, url, channel);
    }

    @Override
    public void initMatchServerActionPool(List<String> actionPool) {
        actionPool.add(SERVER_ACTION_SECOND_LEVEL);
    }

    @Override
    public boolean parserURL() throws Exception {

        // The String switch is case-sensitive, so "SecondLevel" falls through to return false,
        // unlike the case-insensitive check in the MelsaZa handler.
        switch (getServerAction()) {
            case SERVER_ACTION_SECOND_LEVEL:
                goTwoLevel();
                return true;
        }
        return false;

    }

    /**
     * Each parameter is copied as is, and an absent one is stored as null; for example, a URL with
     * only actionId=5 and title=Hot gives CHANNEL_TAB_BUNDLE_ID "5", CHANNEL_TAB_BUNDLE_TITLE
     * "Hot", and null for type, extra and book id.
     */
    private void goTwoLevel() {
        Map<String, String> parameterMap = getParameterMap();
        String actionId = parameterMap.get(ACTION_ID);
        String title = parameterMap.get(TITLE);
        String type = parameterMap.get(TYPE);
        String extra = parameterMap.get(EXTRA);
        String bookId = parameterMap.get(BOOKID);
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_TAB_BUNDLE_ID, actionId);
        bundle.putString(CHANNEL_TAB_BUNDLE_TITLE, title);
        bundle.putString(CHANNEL_TAB_BUNDLE_TYPE, type);
        bundle.putString(CHANNEL_TAB_BUNDLE_EXTRA, extra);
        bundle.putString(CHANNEL_TAB_BUNDLE_BOOK_ID, bookId);
        // Exceptions from opening the page are printed and swallowed, so parserURL still returns
        // true when the page fails to open.
        try {
            JumpActivityUtil.goChannelTwoPageActivity(getBindActivity(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
