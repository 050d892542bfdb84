/*
 * Base for per-platform mini-game managers: init(int) stores the platform id before calling the
 * subclass init(), so subclasses can read mPlatform during setup.
 */
package com.ixlefen.cooperate.adsdk.manager;

import android.content.Context;

public abstract class AbsAdGameManager {
    public int mPlatform;

    public int getPlatform(){
        return mPlatform;
    }
    /**
     * 设置广告平台并初始化
     */
    public void init(int platform){
        mPlatform = platform;
        init();
    }
    public abstract void init();
    /**
     * 判断当前广告平台是否支持小游戏
     */
    public abstract boolean isSupportMiniGame();
    /**
     * 展示一个游戏View
     */
    public abstract void showGameView(Context ctx);
}
