package com.qq.reader.qurl;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler of one server of a qurl ("scheme://host/server/action?key=value&..."): the url is split into its
 * server action (last path segment) and parameter map; a subclass lists the actions it accepts and opens
 * the page in parserURL.
 */
public abstract class URLServer {

    private final Activity mBindActivity;
    private final String mUrl;
    private final String mFrom;
    private String mServerAction;
    private Map<String, String> mParameterMap;
    private final List<String> mMatchServerActionPool = new ArrayList<>();
    private JumpActivityParameter mJumpActivityParameter;

    public URLServer(Activity bindActivity, String url, String from) {
        mBindActivity = bindActivity;
        mUrl = url;
        mFrom = from;
        parse(url);
        initMatchServerActionPool(mMatchServerActionPool);
    }

    private void parse(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = url;
        int questionMarkIndex = url.indexOf('?');
        if (questionMarkIndex >= 0) {
            path = url.substring(0, questionMarkIndex);
            String query = url.substring(questionMarkIndex + 1);
            mParameterMap = new HashMap<>();
            for (String pair : query.split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                int eq = pair.indexOf('=');
                if (eq >= 0) {
                    mParameterMap.put(pair.substring(0, eq), pair.substring(eq + 1));
                } else {
                    mParameterMap.put(pair, "");
                }
            }
        }
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            path = path.substring(scheme + 3);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        int slash = path.lastIndexOf('/');
        mServerAction = slash >= 0 ? path.substring(slash + 1) : path;
    }

    /** Adds the server actions this server handles. */
    public abstract void initMatchServerActionPool(List<String> actionPool);

    /** Opens the page for the url; true when it was handled. */
    public abstract boolean parserURL() throws Exception;

    /** True when the url's action is one this server handles. */
    public boolean isMatch() {
        return mServerAction != null && mMatchServerActionPool.contains(mServerAction);
    }

    public Activity getBindActivity() {
        return mBindActivity;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getServerAction() {
        return mServerAction;
    }

    public Map<String, String> getParameterMap() {
        return mParameterMap;
    }

    public JumpActivityParameter getJumpActivityParameter() {
        return mJumpActivityParameter;
    }

    public void setJumpActivityParameter(JumpActivityParameter jumpActivityParameter) {
        mJumpActivityParameter = jumpActivityParameter;
    }
}
