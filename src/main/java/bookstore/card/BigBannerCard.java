/*
 * Configures a banner card on the shared banner base, with its own layout and an aspect ratio of
 * 0.6; the fromNet flag goes straight to the base constructor.
 */
package bookstore.card;

import com.qq.reader.bookstore.R;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseBannerCard;

public class BigBannerCard extends BaseBannerCard {
    public BigBannerCard(boolean fromNet) {
        super(fromNet);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_big_banner;
    }

    @Override
    public double getAspectRatio() {
        return 0.6;
    }
}
