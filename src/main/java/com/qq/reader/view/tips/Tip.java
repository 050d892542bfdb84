package com.qq.reader.view.tips;

import app.reader.dialog2.tip.TipView;

/**
 * A guide tip bubble built by TipsManager; positions are offsets from its gravity corner.
 */
public class Tip {
    private final TipView mTipView;

    public Tip(TipView tipView) {
        mTipView = tipView;
    }

    public TipView getTipView() {
        return mTipView;
    }

    /** Whether the tip is currently up. */
    public boolean isEnable() {
        return mTipView.isShowing();
    }

    public void setXoffset(int x) {
        mTipView.setOffsetX(x);
    }

    public void setYoffset(int y) {
        mTipView.setOffsetY(y);
    }

    public void show() {
        mTipView.show();
    }

    public void dismiss() {
        mTipView.dismiss();
    }
}
