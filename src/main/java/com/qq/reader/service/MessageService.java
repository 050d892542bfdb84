/*
 * ARouter provider contract that clears the message prompt of one tab, given by id.
 */
package com.qq.reader.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MessageService extends IProvider {
    /**
     * 清除消息提示
     */
    void clear(int tabId);
}
