/*
 * Lets a web page ask for a reload: retry hands off to the supplied Retryable, and gotoSetting
 * opens the network settings through NetworkUtil using the stored context.
 */
package com.qq.reader.common.web.js;

import android.content.Context;

import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.web.Retryable;
import com.qq.reader.web.js.core.JsBridge;

/**
 * 重新加载页面
 */
public class JSReload extends JsBridge.JsHandler{
    private Context context;
    private Retryable reloader;

    public JSReload(Context context, Retryable reloader) {
        this.context = context;
        this.reloader = reloader;
    }

    public void reloadUrl(String url) {
    }

    /**
     * With a null reloader, retry does nothing.
     */
    public void retry() {
        if (reloader != null)
            reloader.retry();
    }

    public void gotoSetting() {
        NetworkUtil.openSetting(context);
    }

}
