package com.qq.reader.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider for push actions. doAction handles a push by its function tag and url, and toActivity
 * opens a pushed page.
 */
public interface PushService extends IProvider {
    /**
     * 推送处理
     * @param func  功能标示
     * @param url   跳转地址
     */
    void doAction(String func, String url, Context context);

    /**
     * 推送跳转活动页面
     */
    void toActivity(Activity activity, String url);

}
