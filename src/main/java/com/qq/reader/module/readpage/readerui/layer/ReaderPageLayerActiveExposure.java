/*
 * Builds an end-of-chapter activity banner. The constructor inflates the layer, takes its text
 * from the first ad link fetched for column 204488, and wires a click that logs an event, then
 * checks the network and the ad's end time before opening the ad URL. The reader engine calls
 * shouldDraw to decide whether the layer applies to a draw type. It calls onItemBound to place the
 * view below the bound line.
 */
package com.qq.reader.module.readpage.readerui.layer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.reader.config.ReaderConstants;
import app.reader.util.ReaderUtility;
import app.jump.JumpUtils;
import app.reader.nightmode.PageRenderer;
import app.reader.layer.widget.PageLayer;
import app.provider.service.AppModuleRouter;
import lib.render.page.data.ReaderLayerEvent;
import lib.render.page.data.ReaderLayerPage;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.module.readpage.voteview.VoteViewGroup;
import com.qq.reader.talmero.R;
import com.qq.reader.view.ReaderViewGroup;

import java.util.List;

/**
 * 章末活动页
 */
public class ReaderPageLayerActiveExposure extends PageLayer implements VoteViewGroup.InvalidateObserver {
    public ReaderPageLayerActiveExposure(Context context) {
        // Inflated with no parent, so the layout params are set by hand on the next line.
        contentView = LayoutInflater.from(context).inflate(R.layout.readerpage_active_exposure_layer, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String tvText = "";

        // Debug text is shown only when the flag is set. A non-empty ad list below overwrites it,
        // and only the ad branch attaches a click handler.
        if (ReaderConstants.isDirty) {
            tvText = "活动链接跳转测试";
            ((TextView)contentView.findViewById(R.id.tv_active)).setText(tvText + ">");
        }

        // The same column id is sent again as the column of the click event. With a null or empty
        // result the text view keeps its debug or layout text and has no click action.
        List<AdLinkBean> adList = AppModuleRouter.getAdLinks(BaseApplication.Companion.getINSTANCE(), "204488");
        if (adList != null && adList.size() > 0) {
            //仅取第一个活动信息
            final AdLinkBean adLinkBean = adList.get(0);
            tvText = adLinkBean.getContent();
            TextView activeEntranceTV = (TextView)contentView.findViewById(R.id.tv_active);
            activeEntranceTV.setText(tvText.concat(">"));
            activeEntranceTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged before any check, so it is counted even when the network
                    // is down or the ad has expired. The extra field falls back to an empty string
                    // when the ad has no control params.
                    new ClickEvent.Builder("reading").setColId("204488").setDataType("aid").setDataID(String.valueOf(adLinkBean.getId())).setExtra1(adLinkBean.getControlParams() == null ? "" : adLinkBean.getControlParams().getTagId()).build().commit();
                    if (!NetUtils.isNetworkConnected()) {
                        ToastUtils.showToast_Short(context, R.string.net_connect_failed);
                        return;
                    }
                    // The end time is cast to long and converted with ReaderUtility.toTimeMillis
                    // before comparing it with the wall clock. Any moment after that end counts as
                    // expired.
                    if (System.currentTimeMillis() > ReaderUtility.toTimeMillis((long) adLinkBean.getEndTime())) {
                        ToastUtils.showToast_Short(context, R.string.active_expired);
                        return;
                    }
                    // The constructor's context is cast to Activity here, so the layer must be
                    // built from an Activity or this click throws.
                    JumpUtils.openUrl((Activity) context, adLinkBean.getDestUrl());
                }
            });
        }
    }

    @Override
    public boolean shouldDraw(int drawType) {
        // Returns true only for draw type 110.
        return drawType == 110;
    }

    @Override
    public void onItemBound(ReaderLayerPage readerLayerPage, ReaderLayerEvent event) {
        // The line offset is truncated before the margin is added. For example, an offset of 300.6
        // with a top margin of 40 gives 300 + 40 = 340.
        int y = (int) event.getLine().getOffsetY() + PageRenderer.getTopMargin();

        // The same y is used both as the view's Y translation and as its top padding. The cast
        // requires the inflated root to be a ReaderViewGroup.
        if (contentView != null) {
            ((ReaderViewGroup)contentView).setY(y);
            contentView.setPadding(PageRenderer.getLeftPadding(),
                    y,
                    PageRenderer.getRightPadding(),
                    0);
        }
    }
}
