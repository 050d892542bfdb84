/*
 * Shows a banner image at the top of the promotion list, taken from the first entry the ad service
 * returns for position id "104299". attachView finds the ImageView and then calls updateAdvsData.
 * That method falls back to a fixed local drawable when the list is null or empty, or when the
 * first entry's image URI is empty. parseData accepts any JSON without reading it, so the banner
 * comes only from the ad service.
 */
package com.qq.reader.module.bookstore.advdata;

import android.text.TextUtils;
import android.widget.ImageView;

import app.adv.service.AdvInfo;

import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 应用推广列表顶部的横幅卡片
 */
public class ListAppAdvTopCard extends BaseCard {

    public static final String TAG = "ListAppAdvTopCard";
    public ImageView ivBanner;

    public ListAppAdvTopCard(String cardRootName) {
        super(cardRootName);
        mDataState = 1001;
    }

    @Override
    public void attachView() {
        ivBanner = (ImageView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.img_cover);
        updateAdvsData();
    }

    public void updateAdvsData() {
        ArrayList<AdvInfo> mAdvsAppTopBanner = ARouterUtil.getAdvService().getAdvList("104299");
        if (mAdvsAppTopBanner != null && mAdvsAppTopBanner.size() > 0) {
            // Only the first entry's image URI is used; any further entries are ignored.
            final String advBanner = mAdvsAppTopBanner.get(0).getImageURI();
            if (TextUtils.isEmpty(advBanner)) {
                // This is the same drawable as the no-entry branch below, so an empty URI and an
                // empty list look the same.
                ivBanner.setImageDrawable(ivBanner.getResources().getDrawable(2131230869));
            } else {
                // Loads the remote image with the shared common display options from ImageUtils.
                ImageUtils.displayImage(ivBanner.getContext(), advBanner, ivBanner, ImageUtils.getLocalstoreCommonOptions());
            }
        } else {
            ivBanner.setImageDrawable(ivBanner.getResources().getDrawable(2131230869));
        }
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        return true;
    }

    @Override
    public int getResLayoutId() {
        return 2131493561;
    }
}
