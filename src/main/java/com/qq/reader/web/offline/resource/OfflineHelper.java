/*
 * Maps a url requested by the web layer either to the url that should actually be loaded or to the
 * error page url. getDestUrl passes javascript urls through unchanged and returns the error page
 * for empty input and for other urls while the network is down. It rebases bare paths onto the
 * offline base url and blocks plain http on the HuaWei flavor outside debug builds. In night mode
 * it appends a dark mode flag, and it requires every non-file url to pass the whitelist.
 */
package com.qq.reader.web.offline.resource;

import android.net.Uri;
import android.text.TextUtils;

import com.qq.reader.appconfig.AppDebug;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.web.WebMoudleUtils;
import com.qq.reader.web.WhiteListUtil;
import com.qq.reader.web.offline.OfflineServerUrl;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class OfflineHelper {
    private static final String TAG = "OfflineHelper";

    private static final String JAVASCRIPT_SCHEME = "javascript";
    private static final String HTTP_SCHEME       = "http";
    private static final String HTTPS_SCHEME      = "https";
    private static final String FILE_SCHEME       = "file";
    private static final String FILE_SCHEME_HEAD = "file://";

    public static String getDestUrl(String url) {

        boolean jsFlag = false;
        if (!TextUtils.isEmpty(url) && url.startsWith(JAVASCRIPT_SCHEME)) {
            jsFlag = true;
        }

        if (TextUtils.isEmpty(url)) {
            return WebMoudleUtils.getErrorUrl();
        }

        Uri uri = Uri.parse(url);
        String urlScheme     = uri.getScheme();
        String urlAuthority  = uri.getAuthority();
        String urlPath       = uri.getPath();
        String resourceName  = uri.getLastPathSegment();
        int    ext_index     = url.indexOf(".html");
        String source = url.substring(Math.min(ext_index+5, url.length()));
        resourceName += source;

        if (url.startsWith(JAVASCRIPT_SCHEME)) {
            return url;
        }

        if (!NetUtils.isNetworkConnected() && !jsFlag) {
            return WebMoudleUtils.getErrorUrl();
        }

        // Only urls with neither scheme nor authority are rebased, e.g. "book/detail.html" becomes
        // OFFLINE_BASE_URL + "/book/detail.html" on Android; "//host/x" keeps its authority and is
        // left as is.
        if (!uri.isAbsolute() || TextUtils.isEmpty(urlScheme)) {
            if (TextUtils.isEmpty(urlAuthority)) {
                url = OfflineServerUrl.OFFLINE_BASE_URL +  File.separator + url;
            }
        } else {
            if (FlavorUtils.isHuaWei() && urlScheme.equalsIgnoreCase(HTTP_SCHEME)) {
                if (!AppDebug.isDebug())
                    return WebMoudleUtils.getErrorUrl();
            }
        }
        // The flag is added at most once, and the join follows the query: "a?" gets
        // "isDarkMode=true", "a?x=1" gets "&isDarkMode=true" and "a" gets "?isDarkMode=true".
        if (DarkModeUtils.isSystemNightMode(BaseApplication.Companion.getINSTANCE()) && !url.contains("isDarkMode")) {
            if (url.endsWith("?")) {
                url = url + "isDarkMode=true";
            } else if (url.contains("?")){
                url = url + "&isDarkMode=true";
            } else {
                url = url + "?isDarkMode=true";
            }
        }
        // urlScheme was read before rebasing, so a relative url rewritten onto the offline base
        // still goes through the whitelist.
        if (FILE_SCHEME.equals(urlScheme)) {
            //本地文件不做白名单校验
        } else {
            if (!WhiteListUtil.getInstance().isUrlInWhiteList(url)) {
                return WebMoudleUtils.getErrorUrl();
            }
        }
        Log.d(TAG, "destUrl:" + url);
        return url;
    }


}
