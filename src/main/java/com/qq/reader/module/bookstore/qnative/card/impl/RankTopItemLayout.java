/*
 * Shows one rank entry as an icon and a title, chosen by the first letter of the item's rank type
 * from two parallel arrays.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.item.RankItem;
import com.qq.reader.view.SelectorRelativeLayout;

public class RankTopItemLayout extends SelectorRelativeLayout {

    ImageView rankIconView;
    TextView rankTitleView;

    /**
     * Icons and titles are parallel, with index 0 for letter A, 1 for B and 2 for C, so both
     * arrays must keep the same length and order.
     */
    int[] rankIconRes = new int[]{
            R.drawable.rank_a_yuanchuang,
            R.drawable.rank_b_changxiao,
            R.drawable.rank_c_qianlixinshu
    };

    String[] rankTitles = new String[]{"原创风云榜", "畅销榜", "潜力新书榜"};

    public RankTopItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.localstore_card_bankcard_top_item, this, true);
        rankIconView = (ImageView) findViewById(R.id.bank_icon);
        rankTitleView = (TextView) findViewById(R.id.bank_title);

    }

    public void setItemData(RankItem rankItem) {
        // An empty rank type throws StringIndexOutOfBoundsException here. For example, "B…" gives
        // 'B' - 'A' = 1, the second icon and title. Letters outside A to C return early and keep
        // whatever was shown before.
        char rank = rankItem.getRankType().charAt(0);
        int index = rank - 'A';
        if (index < 0 || index > rankIconRes.length - 1) {
            return;
        }
        rankIconView.setImageResource(rankIconRes[index]);
        rankTitleView.setText(rankTitles[index]);
    }
}
