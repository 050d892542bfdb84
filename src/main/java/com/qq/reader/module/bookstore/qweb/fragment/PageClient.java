/*
 * Web view client for the browser fragment that stops the fragment's pull-to-refresh indicator
 * when a page finishes, fails or gets an HTTP error. On a load error it retries once and then
 * loads an error page. It reads and sets the retry and destroyed state through the fragment's web
 * view operation, and it marks the fragment as showing an error page.
 */
package com.qq.reader.module.bookstore.qweb.fragment;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.webutil.ImageSaver;

import com.qq.reader.common.monitor.BookCityLog;
import com.qq.reader.common.web.operation.WebViewOperationForFragment;
import com.tencent.mars.xlog.Log;

public class PageClient extends WebViewOperationForFragment.DefaultWebViewClient{
    public final WebBrowserFragment fragment;
    public PageClient(
                      WebBrowserFragment fragment, WebViewOperationForFragment webViewOperation) {
        // Qualified superclass call: the parent client is an inner class of the operation, so the
        // operation passed in becomes its enclosing instance.
        webViewOperation.super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        BookCityLog.getInstance().onPageError(failingUrl, errorCode, description);
        // 发生错误时重试1次，仍失败则显示错误页
        if (!WebBrowserFragment.getWebViewOperation(fragment).isRetry()) {
            if (!WebBrowserFragment.getWebViewOperation(fragment).isWebViewDestroy()) {
                view.loadUrl(failingUrl);
            }
            WebBrowserFragment.getWebViewOperation(fragment).setRetry(true);
        } else {
            if (!WebBrowserFragment.getWebViewOperation(fragment).isWebViewDestroy()) {
                Log.d("getErrorUrl", "onReceivedError———errorCode："+errorCode+",description:"+description
                        +",failingUrl:"+failingUrl);
                // The choice of error page follows the fragment's level-page hook, which returns
                // false unless a subclass overrides it.
                if(fragment.shouldAddLevelPage()){
                    view.loadUrl(ImageSaver.getDataErrorUrl());
                }else{
                    view.loadUrl(ImageSaver.getErrorUrl());
                }

                fragment.showingErrorPage = true;
            }
        }
        fragment.refreshLayout.setRefreshing(false);
    }
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        fragment.refreshLayout.setRefreshing(false);
    }
}
