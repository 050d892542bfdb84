package com.qq.reader.module.dicovery.card;

import app.book.list.BaseCard2;
import app.reader.base.module.discovery.item.AudioBookItem;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

import org.json.JSONObject;

/**
 * A list card whose items are AudioBookItem rows; each item receives the card's mActionId when it
 * is created.
 */
public class ListCardAudioBook extends ListCardCommon {
    public String mActionId;

    public ListCardAudioBook(String str) {
        super(str);
    }

    @Override
    public int getCardItemLayoutId() {
        return R.layout.listview_audiobook_item;
    }

    @Override
    public BaseCard2 createListItem() {
        // mActionId stays null when the card is built with the one-argument constructor.
        return new AudioBookItem(this.mActionId);
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        return super.parseData(jSONObject);
    }

    public ListCardAudioBook(String str, String str2) {
        super(str);
        this.mActionId = str2;
    }
}
