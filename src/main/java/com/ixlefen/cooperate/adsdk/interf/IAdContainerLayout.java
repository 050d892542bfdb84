/*
 * Contract for the layout that hosts one ad. It exposes the child views an ad is bound into: the
 * container, texts, icon, images, cover views, native video parts, logo, close and download views.
 * It also holds the ad's style type, ad mold and business config string, plus hooks for style
 * changes, show reporting and removal.
 */
package com.ixlefen.cooperate.adsdk.interf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlefen.cooperate.adsdk.interf.model.IAdShowReportWrapper;
import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

import java.util.List;

public interface IAdContainerLayout {

    void registerStyleChange(IStyleChangeListener istyleChangeListener);

    ViewGroup getAdContainer();

    String getAdBusinessConfig();

    TextView getAdContentView();

    ImageView getIconView();

    TextView getAdTitleView();

    ImageView getNativeVideoPlayView();

    RelativeLayout getNativeVideoContainer();

    TextView getClickDownloadView();

    ImageView getNativeVideoPreview();

    List<IAdCoverView> getAdCoverView();

    List<ImageView> getAdImageView();

    View getLogoView();

    View getCloseImageView();
    //第一种风格 图片+XXX=点击下载广告专用
    void setStyleType(int styleType,int adMold);
    void setAdShowReportWrapper(IAdShowReportWrapper wrapper);
    void dispatchStyleChange(ReaderStyle readerStyle);
    int getAdStyleType();
    void setOnAdShowListener(IOnAdShowListener onAdShowListener);
    void setAdBusinessConfig(String adBusinessConfig);
    /**
     * setAdMold changes the mold alone, while setStyleType always sets the style type and the mold
     * together.
     */
    void setAdMold(int adMold);
    int getAdMold();
    void reportAdShow();
    void onRemoved();
}
