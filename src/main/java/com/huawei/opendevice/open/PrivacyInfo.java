/*
 * Mutable holder for privacy page details: a page URL, locale, script and version, plus fetch and
 * expiry times.
 */
package com.huawei.opendevice.open;

public class PrivacyInfo {
    /**
     * -1 marks this field and expireTime as unset, and copyFrom relies on that marker.
     */
    public long fetchTime = -1;

    public long expireTime = -1;

    public String url;

    public String locale;

    public String script;

    public String version;

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getScript() {
        return script;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Merges another instance into this one. A null input is ignored, and times are copied only
     * when set (not -1). The four strings are copied even when null, overwriting existing values.
     */
    public void copyFrom(PrivacyInfo info) {
        if (info == null) {
            return;
        }
        if (info.getFetchTime() != -1) {
            setFetchTime(info.getFetchTime());
        }
        if (info.getExpireTime() != -1) {
            setExpireTime(info.getExpireTime());
        }
        setUrl(info.getUrl());
        setLocale(info.getLocale());
        setScript(info.getScript());
        setVersion(info.getVersion());
    }
}
