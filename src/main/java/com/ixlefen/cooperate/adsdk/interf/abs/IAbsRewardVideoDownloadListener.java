/*
 * Reward video download callback for the ad layer: onSuccess, or onFail with an error message.
 */
package com.ixlefen.cooperate.adsdk.interf.abs;

import com.ixlefen.cooperate.adsdk.interf.IAdBaseErrorListener;

public interface IAbsRewardVideoDownloadListener extends IAdBaseErrorListener{
    void onSuccess();
}
