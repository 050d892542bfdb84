/*
 * A RelativeLayout that inflates the bright-point heat item layout into itself from either
 * constructor. setClickAble then chooses which background it draws.
 */
package com.qq.reader.audiobook.detailpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.qq.reader.audiobook.R;

public class BrightPointHeatView extends RelativeLayout {

    /**
     * Both constructors inflate the same layout with attachToRoot true, so the item's views become
     * direct children of this view.
     */
    public BrightPointHeatView(Context context) {
        super(context);
        int[] icons = {
                R.drawable.detail_brightpoint_read_hot_icon,
                R.drawable.detail_brightpoint_pay_icon,
                R.drawable.detail_brightpoint_read_deep_icon};
        LayoutInflater.from(context).inflate(R.layout.localstore_card_detail_brightpoint_heat_item,
                this, true);
    }

    public BrightPointHeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] icons = {
                R.drawable.detail_brightpoint_read_hot_icon,
                R.drawable.detail_brightpoint_pay_icon,
                R.drawable.detail_brightpoint_read_deep_icon};
        LayoutInflater.from(context).inflate(R.layout.localstore_card_detail_brightpoint_heat_item,
                this, true);
    }

    /**
     * false sets the static unselected background and true sets the selector drawable. Only the
     * background changes; the view's own clickable flag is left as it is.
     */
    public void setClickAble(boolean isClickAble) {
        if (!isClickAble) {
            setBackgroundResource(R.drawable.detail_brightpoint_heat_bg_unselected);
        } else {
            setBackgroundResource(R.drawable.detail_brightpoint_heat_bg_selector);
        }
    }
}
