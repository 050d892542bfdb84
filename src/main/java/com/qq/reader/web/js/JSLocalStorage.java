/*
 * Bridges page script to the app's LocalStorage. put and remove write straight through. get reads
 * a value and hands it back by loading a javascript: URL that calls the page-supplied callback
 * with the value as a single-quoted string argument.
 */
package com.qq.reader.web.js;

import java.util.Locale;

import app.webutil.LocalStorage;

import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;

public class JSLocalStorage extends JsBridge.JsHandler {
    public final static String TAG = "zhanghao";
    public final WebView mWebView;

    public JSLocalStorage(WebView webView) {
        mWebView = webView;
    }

    public void get(String parameter, String callbackFunc) {
        String value = LocalStorage.getLocal(parameter);
        // String.valueOf turns a missing value into the text "null", so the callback receives
        // 'null' rather than no argument.
        mWebView.loadUrl("javascript:" + callbackFunc + "(" + "'" + escapeJsString(String.valueOf(value)) + "'" + ")");
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public void remove(String parameter) {
        LocalStorage.removeLocal(parameter);
    }

    public void put(String key, String value) {
        LocalStorage.putLocal(key, value);
    }
}
