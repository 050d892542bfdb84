package com.qq.reader.appconfig.header;

import android.net.Uri;
import android.text.TextUtils;

import com.qq.reader.common.define.DomainInitializerImpl;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Decides which request urls go to the app's own servers (and so get the app's User-Agent and
 * login header): those whose host is the configured server host or one of its sub-domains.
 */
public class HeaderDomainValidatorManager {

    private static volatile HeaderDomainValidatorManager sInstance;

    private final Set<String> mHosts = new HashSet<>();

    private HeaderDomainValidatorManager() {
        String host = Uri.parse(DomainInitializerImpl.getServerBase()).getHost();
        if (!TextUtils.isEmpty(host)) {
            mHosts.add(host.toLowerCase(Locale.US));
        }
    }

    public static HeaderDomainValidatorManager getInstance() {
        if (sInstance == null) {
            synchronized (HeaderDomainValidatorManager.class) {
                if (sInstance == null) {
                    sInstance = new HeaderDomainValidatorManager();
                }
            }
        }
        return sInstance;
    }

    public boolean validateIxleFenDomainUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String own : mHosts) {
            if (host.equals(own) || host.endsWith("." + own)) {
                return true;
            }
        }
        return false;
    }
}
