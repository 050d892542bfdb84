/*
 * Adapts ListCardCommon to audio books: it supplies the audio row layout and builds each list row
 * as an AudioBookItem that carries mActionId. Parsing is left entirely to ListCardCommon.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.item.AudioBookItem;
import com.qq.reader.module.bookstore.qnative.item.BaseItem;

import org.json.JSONObject;

public class ListCardAudioBook extends ListCardCommon
{

    public ListCardAudioBook(String id)
    {
        super(id);
    }

    /**
     * The statId is stored in mActionId, which createListItem hands to every AudioBookItem it
     * creates; the one-argument constructor leaves it null.
     */
    public ListCardAudioBook(String id, String statId)
    {
        super(id);
        mActionId = statId;
    }
    
    @Override
    public int getCardItemLayoutId()
    {
        return R.layout.localstore_card_audio_right;
    }

    @Override
    public BaseItem createListItem()
    {
        return new AudioBookItem(mActionId);
    }

    @Override
    protected boolean parseData(JSONObject jsonObject) throws Exception
    {
       return super.parseData(jsonObject);
    }
    
    public String mActionId;

}
