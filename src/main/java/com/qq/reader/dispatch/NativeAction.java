package com.qq.reader.dispatch;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;

/**
 * Store action whose parameters are sent to the reader server as a query.
 */
public class NativeAction extends com.qq.reader.module.bookstore.qnative.NativeAction {

    public NativeAction(Bundle params) {
        super(params);
    }

    /**
     * Server address of the path (ending in "?" or "&") with the action's parameters appended as
     * key=value pairs, without the client version parameter.
     */
    public String buildUrlWithoutVersion(String path) {
        StringBuilder url = new StringBuilder(ServerUrl.DOMAINNAME_ANDROID_READER).append(path);
        Bundle params = getActionParams();
        if (params != null) {
            boolean first = true;
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                if (!first) {
                    url.append('&');
                }
                url.append(key).append('=').append(value);
                first = false;
            }
        }
        return url.toString();
    }
}
