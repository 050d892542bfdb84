/*
 * Debug card that fills the discovery_test layout with the FeedItem's index and raw JSON text.
 */
package com.qq.reader.module.discovery.card;

import android.view.View;
import android.widget.TextView;

import app.discovery.model.FeedItem;

import com.qq.reader.R;

/**
 * 测试卡片
 */
public class DiscoveryTestCard extends DiscoveryBaseCard {

    public FeedItem mFeedData;

    public DiscoveryTestCard(FeedItem feedData) {
        super("DiscoveryTestCard");
        mFeedData = feedData;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.discovery_test;
    }

    @Override
    public void attachView() {
        View rootView = getRootView();
        TextView titleTv = rootView.findViewById(R.id.title);
        TextView jsonTv = rootView.findViewById(R.id.json);
        // A null FeedItem leaves the layout's texts as they are.
        if (mFeedData != null) {
            titleTv.setText("index " + mFeedData.index);
            jsonTv.setText(mFeedData.json);
        }
    }
}
