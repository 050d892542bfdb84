/*
 * Reward video playback events from the ad layer: exposure, click, reward, completion, show, and
 * close with a flag saying whether the reward was shown.
 */
package com.ixlefen.cooperate.adsdk.interf.abs;

import com.ixlefen.cooperate.adsdk.interf.IAdBaseErrorListener;

public interface IAbsRewardVideoPlayListener extends IAdBaseErrorListener{
    void onADExpose();
    void onADClick();
    void onReward();
    void onVideoComplete();
    void onADClose(boolean hadShowReward);

    void onAdShow();
}
