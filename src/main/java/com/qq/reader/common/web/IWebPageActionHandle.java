/*
 * Callback for a page action that receives a single string parameter.
 */
package com.qq.reader.common.web;

public interface IWebPageActionHandle {
    /**
     * doPageAction Function 页面事件实现方法
     */
    void doPageAction(String param);
}
