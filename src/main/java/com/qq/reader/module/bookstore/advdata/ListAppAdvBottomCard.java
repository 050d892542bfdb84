/*
 * Shows a title and a rules text block taken from the first entry the ad service returns for
 * AdvPositionIds.primaryPosId, and hides the whole card when there is no entry or its text is
 * empty. attachView finds both TextViews and then calls updateAdvsData, which sets the visibility
 * on every path and so can be called again to refresh. parseData accepts any JSON without reading
 * it, so the content comes only from the ad service.
 */
package com.qq.reader.module.bookstore.advdata;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adv.service.AdvInfo;
import app.adv.service.AdvPositionIds;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 应用推广列表底部的规则说明卡片
 */
public class ListAppAdvBottomCard extends BaseCard {


    public TextView txTitle;
    public TextView txRules;

    public ListAppAdvBottomCard(String cardRootName) {
        super(cardRootName);
        mDataState = 1001;
    }

    @Override
    public void attachView() {
        txTitle = (TextView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.tv_subtitle_title);
        if (txTitle != null) {
            // The title is a fixed string resource; it is set only when the view is found.
            txTitle.setText(ReaderApplication.getInstance().getResources().getString(2131689626));
        }
        txRules = (TextView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.tv_content);
        updateAdvsData();
    }

    public void updateAdvsData() {
        ArrayList<AdvInfo> advList = ARouterUtil.getAdvService().getAdvList(AdvPositionIds.primaryPosId);
        if (advList != null && advList.size() > 0) {
            // Only the first entry is used; any further entries are ignored.
            String advRules = advList.get(0).getText();
            if (TextUtils.isEmpty(advRules)) {
                getRootView().setVisibility(View.GONE);
            } else {
                // Turns the two-character sequence backslash plus n into a real line break, so
                // stored text such as "a\nb" shows as two lines.
                advRules = advRules.replace("\\n", "\n");
                txRules.setText(advRules);
                // Visibility is set explicitly here because an earlier call may have hidden the
                // card.
                getRootView().setVisibility(View.VISIBLE);
            }
        } else {
            getRootView().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        return true;
    }

    @Override
    public int getResLayoutId() {
        return 2131493559;
    }
}
