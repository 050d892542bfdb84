/*
 * A RelativeLayout that inflates the bright-point rank item layout into itself, the same way
 * whether it is built from code or from XML.
 */
package com.qq.reader.audiobook.detailpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.qq.reader.audiobook.R;

public class BrightPointRankView extends RelativeLayout {

    public BrightPointRankView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.localstore_card_detail_brightpoint_rank_item,
                this, true);
    }

    /**
     * Used when the view is declared in XML. The attributes go only to RelativeLayout, and the
     * inflated item becomes a child of this view.
     */
    public BrightPointRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.localstore_card_detail_brightpoint_rank_item,
                this, true);
    }
}
