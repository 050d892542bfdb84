/*
 * Shows one tappable promotion line on the reading page, taken from the first ad link for the
 * configured active position. The constructor builds the view hidden and wires the click.
 * layoutLayer later positions and reveals the view. handleMessage reacts to message 10000510 by
 * recolouring the text for day or night mode. A tap records a stat event, then opens the link only
 * when the network is up and the promotion's end time has not passed.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.provider.service.AppModuleRouter;
import com.qq.reader.common.monitor.v1.stat.StatEventBuilder;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetworkUtil;
import com.qq.reader.core.utils.ToastUtil;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.module.readpage.voteview.VoteViewGroup;
import com.qq.reader.qurl.QRUrlUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.ad.ReadPageAdConfig;
import com.qq.reader.talmero.kernel.layout.PageLayout;
import app.reader.util.ReaderUtility;
import com.qq.reader.view.ReaderViewGroup;

import java.util.List;

public class ReaderPageLayerActiveExposure extends ReaderPageLayer implements VoteViewGroup.InvalidateObserver {

    public ReaderPageLayerActiveExposure(Context context) {
        // The view is inflated without a parent, so its layout params are set by hand; it stays
        // GONE until layoutLayer makes it visible.
        layerView = LayoutInflater.from(context).inflate(R.layout.readerpage_active_exposure_layer, null);
        layerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layerView.setVisibility(View.GONE);
        //活动文案获取
        final List<AdLinkBean> activeList = AppModuleRouter.getAdLinks(BaseApplication.Companion.getInstance(), ReadPageAdConfig.activePositionId);
        // With no ad links the text view keeps its layout text and gets no click handler, yet
        // layoutLayer still shows the layer.
        if (activeList != null && activeList.size() > 0) {
            final AdLinkBean adData = activeList.get(0);
            TextView tv_active = (TextView) layerView.findViewById(R.id.tv_active);
            tv_active.setTextColor(CommonConfig.isNightMode ? context.getResources().getColor(R.color.readpage_second_pay_btn_text_color_night) : context.getResources().getColor(R.color.color_C201));

            // A trailing ">" is appended to the ad content, so content "Sale" shows as "Sale>".
            tv_active.setText(adData.getContent().concat(">"));
            tv_active.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stat event is reported before the network and expiry checks, so every
                    // tap is counted, even one that ends in a toast.
                    new StatEventBuilder("reading").setPageId("" + ReadPageAdConfig.activePositionId).setDataType("aid").setDataId(String.valueOf(adData.getId())).setExtra(adData.getControlParams()==null?"":adData.getControlParams().toStatString()).build().report();
                    if (!NetworkUtil.isNetworkConnected()) {
                        ToastUtil.showToast(context, R.string.net_connect_failed);
                        return;
                    }
                    final long currentTime = System.currentTimeMillis();
                    // The ad's end time is converted to milliseconds so it can be compared with
                    // currentTimeMillis; a tap after that moment only shows the expired toast.
                    long endTime = ReaderUtility.toMillis((long) adData.getEndTime());
                    if (currentTime > endTime) {
                        ToastUtil.showToast(context, R.string.active_expired);
                        return;
                    }
                    // The constructor's context is cast to Activity here, so this layer must be
                    // built with an Activity context.
                    QRUrlUtility.openUrl((Activity) context, adData.getDestUrl());
                }
            });
        }
    }

    @Override
    protected void layoutLayer(PageLayout pageLayout) {
        // Layer top from the page layout plus the shared top offset, e.g. 300 + 40 gives 340; the
        // same value is used both as the view's Y and as its top padding.
        int top = (int) pageLayout.getLayerInfo().getTop() + ReaderPageUtils.getTopOffset();

        if (layerView != null) {
            ((ReaderViewGroup) layerView).setY(top);
            layerView.setVisibility(View.VISIBLE);
            layerView.setPadding(ReaderPageUtils.getLeftPadding(), top, ReaderPageUtils.getRightPadding(), 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 10000510 is consumed here to re-apply the text colour; every other message
            // goes to the base layer.
            case 10000510:
                this.refreshTextColor();
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    //刷新字体颜色
    public void refreshTextColor() {
        // The ad list is fetched again only to confirm that a promotion text exists; the colour
        // choice mirrors the constructor but uses application resources, since no context is kept.
        final List<AdLinkBean> activeList = AppModuleRouter.getAdLinks(BaseApplication.Companion.getInstance(), ReadPageAdConfig.activePositionId);
        if (activeList != null && activeList.size() > 0) {
            TextView tv_active = (TextView) layerView.findViewById(R.id.tv_active);
            tv_active.setTextColor(CommonConfig.isNightMode ? BaseApplication.Companion.getInstance().getResources().getColor(R.color.readpage_second_pay_btn_text_color_night) : BaseApplication.Companion.getInstance().getResources().getColor(R.color.color_C201));
        }
    }

    protected boolean isLayerType(int layerType) {
        // Only layer type 110 is served by this layer.
        if (layerType == 110) {
            return true;
        }
        return false;
    }
}
