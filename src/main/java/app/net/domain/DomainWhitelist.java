/*
 * Decides whether a url belongs to the app's own servers. isWhitelisted first tries the fixed
 * ServerUrl domain prefixes, one after another. Only if none of them match does it consult the
 * UrlMatcher list. A single lazily created instance is shared through getInstance().
 */
package app.net.domain;

import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;

import java.util.ArrayList;
import java.util.List;

public class DomainWhitelist {

    /**
     * volatile lets the double-checked lock in getInstance() hand other threads a fully built
     * instance.
     */
    public static volatile DomainWhitelist instance;

    /**
     * A public list that callers may fill. It is checked only after every fixed domain has failed
     * to match.
     */
    public List<UrlMatcher> matchers = new ArrayList<>();

    public static DomainWhitelist getInstance() {
        if (instance == null) {
            synchronized (DomainWhitelist.class) {
                if (instance == null) {
                    instance = new DomainWhitelist();
                }
            }
        }
        return instance;
    }

    public boolean isWhitelisted(String url) {
        // Empty domain constants are skipped, because startsWith("") would match every url.
        if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_ADR) && startsWithDomain(url, ServerUrl.DOMAINNAME_ADR)) {
            return true;
        } else if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_ANDROID_READER) && startsWithDomain(url, ServerUrl.DOMAINNAME_ANDROID_READER)) {
            return true;
        } else if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_ALLREADER) && startsWithDomain(url, ServerUrl.DOMAINNAME_ALLREADER)) {
            return true;
        } else if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_COMMON) && startsWithDomain(url, ServerUrl.DOMAINNAME_COMMON)) {
            return true;
        } else if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_STATISTIC) && startsWithDomain(url, ServerUrl.DOMAINNAME_STATISTIC)) {
            return true;
        } else if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_INTERESTING_READ) && startsWithDomain(url, ServerUrl.DOMAINNAME_INTERESTING_READ)) {
            return true;
        } else if (!TextUtils.isEmpty(ServerUrl.DOMAINNAME_TASK) && startsWithDomain(url, ServerUrl.DOMAINNAME_TASK)) {
            return true;
        } else if (matchers != null) {
            for (UrlMatcher matcher : matchers) {
                if (matcher.matches(url)) {
                    return true;
                }
            }
        }


        return false;
    }

    private static boolean startsWithDomain(String url, String prefix) {
        if (url == null || !url.startsWith(prefix)) {
            return false;
        }
        if (url.length() == prefix.length()) {
            return true;
        }
        int schemeEnd = prefix.indexOf("://");
        int hostStart = schemeEnd >= 0 ? schemeEnd + 3 : 0;
        if (prefix.indexOf('/', hostStart) >= 0) {
            return true;
        }
        char next = url.charAt(prefix.length());
        return next == '/' || next == '?' || next == '#';
    }


}
