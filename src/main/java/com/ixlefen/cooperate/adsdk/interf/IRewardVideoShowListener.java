/*
 * Reward video show callbacks; onClose says whether the reward was shown, and errors come through
 * onFail.
 */
package com.ixlefen.cooperate.adsdk.interf;

public interface IRewardVideoShowListener extends IAdBaseErrorListener{
    void onClose(boolean hadShowReward);
    void onShow();
    void onPlayComplete();
    void onPlayToReward();
}
