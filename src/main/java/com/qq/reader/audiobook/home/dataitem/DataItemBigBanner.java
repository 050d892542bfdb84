/*
 * A big banner card that differs from the base banner only in the layout it returns.
 */
package com.qq.reader.audiobook.home.dataitem;

import com.qq.reader.audiobook.R;

public class DataItemBigBanner extends BaseDataItemBanner {
    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_banner;
    }
}
