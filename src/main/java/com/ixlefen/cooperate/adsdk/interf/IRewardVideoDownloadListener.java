/*
 * Reports the reward video download outcome: onSuccess, or onFail with an error message.
 */
package com.ixlefen.cooperate.adsdk.interf;

public interface IRewardVideoDownloadListener extends IAdBaseErrorListener{
    void onSuccess();
}
