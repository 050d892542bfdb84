package com.qq.reader.view.animation;

import android.view.View;

/**
 * 新UI动画 接口类，所有集成动画效果的Activity要继承该类，并实现该接口进行初始化即可
 */

public interface ActivityAnimationListener {

    /**
     * 界面1的View
     * 
     * @return
     */
    public View getLayout();

    /**
     * 预览界面2的View
     */
    public void showItsView();

    /**
     * 现实界面3的View
     */
    public void showMyView();

    /**
     * 跳转到界面3真正的Activity
     */
    public void jumpActivity();
}
