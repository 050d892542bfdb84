/*
 * Shows up to eight rank entries in fixed slots. parseData rebuilds the item list from the data
 * array and tags each RankItem with the card's mSex value. attachView then binds items in order to
 * the RankItemLayout views named in item_Ids. Each slot renders its item and passes clicks to the
 * item together with the card's event listener.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.item.RankItem;

import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankCard extends BaseCard {

    /**
     * Slot ids in display order. attachView shows no more items than there are entries here.
     */
    public int[] item_Ids = {
            2131298293,
            2131298294,
            2131298296,
            2131298298,
            2131298299,
            2131298300,
            2131298301,
            2131298302,
    };

    public RankCard(String str) {
        super(str);
    }

    @Override
    public void attachView() {
        // Binds as many slots as the smaller of item count and slot count. With 5 items, slots 0
        // to 4 are filled and the rest are left untouched; with 10 items, only 8 are shown.
        for (int i = 0; i < getItemList().size() && i < item_Ids.length; i++) {
            final RankItem item = (RankItem) getItemList().get(i);
            RankItemLayout rankItemLayout = (RankItemLayout) ViewHolder.get(getRootView(), item_Ids[i]);
            View viewById = rankItemLayout.findViewById(2131297487);
            // The first slot gets one divider drawable and every later slot gets the other.
            if (i == 0) {
                viewById.setBackgroundResource(com.qq.reader.common.login.R.drawable.oppo_line_1);
            } else {
                viewById.setBackgroundResource(com.qq.reader.common.login.R.drawable.oppo_line_2);
            }
            // 0 is View.VISIBLE; only slots bound in this loop are switched on here.
            rankItemLayout.setVisibility(0);
            rankItemLayout.setItemData(item);
            rankItemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each listener captures the item of its own slot.
                    item.onClick(getEvnetListener());
                }
            });
        }
    }

    @Override
    public int getResLayoutId() {
        return 2131493688;
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        JSONObject optJSONObject;
        RankItem item;
        // Clearing first makes a repeated parse replace the items instead of appending to them.
        getItemList().clear();
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        int i = 0;
        // A missing data array leaves the list empty, and the method still returns true.
        while (optJSONArray != null && i < optJSONArray.length()) {
            optJSONObject = optJSONArray.optJSONObject(i);
            item = new RankItem();
            item.parseData(optJSONObject);
            item.setReserved(mSex);
            addItem(item);
            i++;
        }
        return true;
    }
}
