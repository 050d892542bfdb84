/*
 * Contract for an ad-backed layout: report that it was shown, and expose its root view group and
 * its container.
 */
package com.ixlefen.cooperate.adsdk.interf.view;

import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.IAdContainerLayout;

/**
 * 一个被定义成广告的布局，可以是本地素材，也可以是广告素材
 * <p>
 */
public interface IAdLayout {

    void reportAdShow();

    ViewGroup ofView();

    IAdContainerLayout getAdContainer();
}
