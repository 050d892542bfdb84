/*
 * A card that shows an ad view supplied from outside instead of data parsed from JSON. setAdLayout
 * stores the view, and attachView moves it into the card's root layout.
 */
package com.qq.reader.module.adv;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * 外部广告投放卡片
 */
public class ExternalAdvCard extends BaseCard {

    public static final int EXTERNAL_AD_INDEX = 3;
    public View adLayout;

    public ExternalAdvCard(String cardTag) {
        super(cardTag);
    }

    /**
     * Accepts any JSON without reading it, because the card's content comes only from setAdLayout.
     */
    @Override
    public boolean parseData(JSONObject object) throws Exception {
        return true;
    }

    @Override
    public void attachView() {
        if (weakRootView != null && weakRootView.get() instanceof ViewGroup) {
            ViewGroup rootLayout = (ViewGroup) weakRootView.get();
            if (rootLayout.getChildCount() > 0) {
                // Old children are removed first, so repeated attaches never stack several ad
                // views.
                rootLayout.removeAllViews();
            }
            if (adLayout != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                adLayout.setLayoutParams(params);
                // A View can have only one parent, so the ad view is detached from any earlier
                // container before it is added here.
                ViewParent parent = adLayout.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adLayout);
                }
                rootLayout.addView(adLayout);
            }
        }
    }

    /**
     * 注入广告布局
     */
    public void setAdLayout(View adLayout) {
        this.adLayout = adLayout;
        this.mDataState = 1001;
    }

    @Override
    public int getResLayoutId() {
        return 2131493213;
    }

    @Override
    public boolean isAddAble() {
        return true;
    }
}
