package com.qq.reader.common.web.js.v1;

import android.content.Context;

import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.web.js.core.JsBridge;

/**
 * "JSReload": used by the offline error page to retry the failed load or open network settings.
 */
public class JSReload extends JsBridge.JsHandler {
    public Context context;
    public WebErrorReloader reloader;

    public JSReload(Context context, WebErrorReloader reloader) {
        this.context = context;
        this.reloader = reloader;
    }

    public void reloadUrl(String url) {
    }

    public void retry() {
        if (reloader != null) {
            reloader.retry();
        }
    }

    public void gotoSetting() {
        NetworkUtil.openSetting(context);
    }
}
