/*
 * Contract for a splash-screen UI: it builds its layout for an AbsSplashActivity with a Handler,
 * sets or defaults the image, supplies the layout id and delay, and tears down.
 */
package com.qq.reader.activity;

import android.os.Handler;

public interface ISplashUI {

    /**
     * 执行该方法初始化布局
     *
     * @param splashActivity
     * @param handler
     */
    void initUI(AbsSplashActivity splashActivity, Handler handler);

    /**
     * 设置闪屏图片
     */
    void setSplashImage();


    /**
     * 销毁闪屏
     */
    public void destroySplash();

    public void showDefaultSplash();

    /**
     * 返回本页面的布局id 
     */
    int getLayoutID();

    long getDelayTime();
}
