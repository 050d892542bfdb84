/*
 * Placeholder match card that inflates an empty layout, reports card type 0, is never visible, and
 * ignores orientation, visibility and exposure calls.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.huawei.hnreader.R;

public class LocalBookMatchEmptyCard extends LocalBookMatchBaseCard {
    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_empty_card;
    }

    @Override
    public boolean getVisible() {
        return false;
    }

    @Override
    public void setIsOrientationPortrait(boolean z) {
    }

    @Override
    public void setVisible(boolean z) {
    }

    @Override
    public void statExposure() {
    }

    public LocalBookMatchEmptyCard(String str) {
        super(str);
    }
}
