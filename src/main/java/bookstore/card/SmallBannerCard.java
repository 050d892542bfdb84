/*
 * Banner card that passes the roll flag to the base banner card and supplies its own small layout
 * and a 0.43 aspect ratio.
 */
package bookstore.card;

import com.qq.reader.bookstore.R;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseBannerCard;

public class SmallBannerCard extends BaseBannerCard {

    public SmallBannerCard(boolean canRoll) {
        super(canRoll);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_small_banner;
    }

    @Override
    public double getAspectRatio() {
        return 0.43;
    }
}
