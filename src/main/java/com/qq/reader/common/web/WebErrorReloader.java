package com.qq.reader.common.web;

/**
 * webview页面加载失败点击重试接口 <br>
 */
public interface WebErrorReloader {
    /**
     * retry Function reload方法实现接口
     */

    void retry();
}
