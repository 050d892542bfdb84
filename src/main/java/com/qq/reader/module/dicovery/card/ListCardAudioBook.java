/*
 * Supplies a list card whose rows use the audiobook item layout and are built as AudioBookItem
 * instances, each given the card's action id; parsing is left entirely to ListCardCommon.
 */
package com.qq.reader.module.dicovery.card;

import app.book.list.BaseCard2;
import app.reader.base.module.discovery.item.AudioBookItem;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

import org.json.JSONObject;

public class ListCardAudioBook extends ListCardCommon {
    public String mActionId;

    public ListCardAudioBook(String cardId) {
        super(cardId);
    }

    @Override
    public int getCardItemLayoutId() {
        return R.layout.listview_audiobook_item;
    }

    @Override
    public BaseCard2 createListItem() {
        // With the one-argument constructor mActionId stays null and is passed on to each item as
        // is.
        return new AudioBookItem(this.mActionId);
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        return super.parseData(json);
    }

    public ListCardAudioBook(String cardId, String actionId) {
        super(cardId);
        this.mActionId = actionId;
    }
}
