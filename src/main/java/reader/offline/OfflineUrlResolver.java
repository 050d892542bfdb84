/*
 * Turns a URL bound for a web view into the address to load, or into the error page URL from
 * ImageSaver. Empty input gives the error page, and javascript URLs are returned unchanged. With
 * no network, everything else gives the error page except local file URLs containing "terms" or
 * "privacy-statement". Absolute URLs are checked against the flavour rule for http. Scheme-less
 * URLs without an authority are prefixed with the web server URL. In system night mode an
 * isDarkMode=true parameter is appended, and outside the dev environment any non-file URL missing
 * from the whitelist gives the error page.
 */
package reader.offline;

import android.net.Uri;
import android.text.TextUtils;

import app.net.http.HttpDebugConfig;
import app.webutil.ImageSaver;
import app.webutil.WhiteList;
import web.url.WebServerUrl;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class OfflineUrlResolver {

    public static String resolveUrl(String url) {
        boolean isJS = !TextUtils.isEmpty(url) && url.startsWith("javascript");
        // Marks bundled local legal pages, which stay loadable without a network connection.
        boolean isOfflineHtml = !TextUtils.isEmpty(url) && url.startsWith("file://") && (url.contains("terms") || url.contains("privacy-statement"));
        if (TextUtils.isEmpty(url)) {
            return ImageSaver.getErrorUrl();
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String auth = uri.getAuthority();
        String path = uri.getPath();
        String lastPathSegment = uri.getLastPathSegment() + url.substring(Math.min(url.indexOf(".html") + 5, url.length()));

        // ** 处理js
        if (url.startsWith("javascript")) {
            return url;
        }

        if (!NetUtils.isNetworkConnected() && !isJS && !isOfflineHtml) {
            return ImageSaver.getErrorUrl();
        }

        //相对路径情形
        if (uri.isAbsolute() && !TextUtils.isEmpty(scheme)) {
            // Huawei flavor rejects plain http URLs outside the dev environment
            if (FlavorUtils.isHuaWei() && scheme.equalsIgnoreCase("http") && !HttpDebugConfig.isDevEnv()) {
                return ImageSaver.getErrorUrl();
            }
        } else {
            if (TextUtils.isEmpty(auth)) {
                url = WebServerUrl.serverUrl + File.separator + url;
            }
        }

        //夜间模式时增加isDarkMode参数
        if (DarkModeUtils.isSystemNightMode(BaseApplication.Companion.getINSTANCE()) && !url.contains("isDarkMode")) {
            // Examples: "x?" becomes "x?isDarkMode=true", "x?a=1" becomes "x?a=1&isDarkMode=true",
            // and "x" becomes "x?isDarkMode=true".
            if (url.endsWith("?")) {
                url = url + "isDarkMode=true";
            } else if (url.contains("?")) {
                url = url + "&isDarkMode=true";
            } else {
                url = url + "?isDarkMode=true";
            }
        }

        // scheme comes from the input, so prefixed relative URLs still face the whitelist, which
        // sees the final string including any dark-mode parameter.
        if (!HttpDebugConfig.isDevEnv() && !"file".equals(scheme) && !WhiteList.getInstance().isInWhiteList(url)) {
            return ImageSaver.getErrorUrl();
        }

        Log.d("OfflineHelper", "destUrl:" + url);
        return url;
    }

}
