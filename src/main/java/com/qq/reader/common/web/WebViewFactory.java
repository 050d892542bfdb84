/*
 * Single entry point for getting a WebView; it returns the view it is given.
 */
package com.qq.reader.common.web;

import com.qq.reader.web.webview.WebView;

/**
 * desc : WebView 的统一获取入口。<br>
 */
public class WebViewFactory {

    /**
     * 直接返回传入的WebView
     */
    public static WebView buildWebView(WebView webView) {
        return webView;
    }
}
