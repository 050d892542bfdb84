/*
 * Close button of an ad view, with a close type that callers read and set.
 */
package com.ixlefen.cooperate.adsdk.interf;

import android.widget.ImageView;

/**
 * 广告关闭按钮
 */
public interface IAdCloseView {

    ImageView getAdCloseView();

    int getAdCloseType();

    void setAdCloseType(int adCloseType);
}
