package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public class UserCenterEmptyCard extends BaseCard {
    public UserCenterEmptyCard(String str) {
        super(str);
    }

    @Override // com.qq.reader.module.bookstore.qnative.card.BaseCard
    public int getResLayoutId() {
        return R.layout.ic;
    }

    // The card is shown only when the user has no shelf, total or content items.
    @Override // com.qq.reader.module.bookstore.qnative.card.BaseCard
    public boolean parseData(JSONObject jSONObject) throws Exception {
        // optInt yields 0 for a missing or non-numeric key, so an absent count reads as zero.
        int optInt = jSONObject.optInt("shelfCount");
        int optInt2 = jSONObject.optInt("totalCount");
        int optInt3 = jSONObject.optInt("contentCount");
        // Any nonzero count, negative included, makes this return false.
        return optInt == 0 && optInt2 == 0 && optInt3 == 0;
    }

    @Override // com.qq.reader.module.bookstore.qnative.card.BaseCard
    public void attachView() {
    }
}
