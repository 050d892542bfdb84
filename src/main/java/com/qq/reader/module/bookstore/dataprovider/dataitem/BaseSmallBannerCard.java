package com.qq.reader.module.bookstore.dataprovider.dataitem;

import com.qq.reader.bookstore.R;

/**
 * Small banner variant. Only the layout and the height scale differ from BaseBannerCard.
 */
public class BaseSmallBannerCard extends BaseBannerCard {
    public BaseSmallBannerCard(boolean canScroll) {
        super(canScroll);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_card_small_banner;
    }

    @Override
    public double getHeightScale(){
        return 0.43;
    }
}
