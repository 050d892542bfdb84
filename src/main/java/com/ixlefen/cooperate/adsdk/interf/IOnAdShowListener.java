/*
 * Callback told when an ad has been shown and when it is removed.
 */
package com.ixlefen.cooperate.adsdk.interf;

public interface IOnAdShowListener {

    void onAdShow();

    void onRemove();

}
