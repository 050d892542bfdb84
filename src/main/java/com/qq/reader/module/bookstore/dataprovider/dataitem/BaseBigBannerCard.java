/*
 * Banner card variant that uses the big banner layout and a 0.6 height scale, passing the splash
 * flag to BaseBannerCard.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import com.qq.reader.bookstore.R;

/**
 * 大banner
 */
public class BaseBigBannerCard extends BaseBannerCard {
    public BaseBigBannerCard(boolean fromSplash) {
        super(fromSplash);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_card_big_banner;
    }

    @Override
    public double getHeightScale() {
        return 0.6;
    }
}
