/*
 * Callback that delivers the built ad View, or an error through onFail.
 */
package com.ixlefen.cooperate.adsdk.interf;

import android.view.View;

public interface IAdViewGetListener extends IAdBaseErrorListener {

    /**
     * 数据获取成功
     *
     * @param adView 广告view
     */
    void onSuccess(View adView);
}
