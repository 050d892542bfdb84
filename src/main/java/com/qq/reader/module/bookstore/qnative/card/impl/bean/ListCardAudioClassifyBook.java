/*
 * Category-page list card for audio books that builds AudioBookItem rows with the classify audio
 * layout. After the base class parses the JSON, it sends one "classify" exposure event per
 * AudioBookItem in the list. The inherited classify exposure hook is overridden with an empty
 * body, so this card's exposure comes only from parseData. Clicks go through
 * statAudioClassifyClick to the inherited statClassifyClick.
 */
package com.qq.reader.module.bookstore.qnative.card.impl.bean;

import android.view.View;

import app.book.list.AudioBookItem;
import app.book.list.BaseCard2;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;

import org.json.JSONObject;

/**
 * 首页分类——听书
 * */

public class ListCardAudioClassifyBook extends ListCardCommon {
    public ListCardAudioClassifyBook(String name) {
        super(name);
    }



    @Override
    public BaseCard2 createListItem() {
        return new AudioBookItem();
    }

    @Override
    public int getCardItemLayoutId() {

        return R.layout.listcard_classify_audio_item;
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        // The loop below runs over mItemList whatever the base result was, so a false result still
        // reports any items already in the list.
        boolean result = super.parseData(data);
        for(BaseCard2 item:mItemList){
            if(item !=null){
                if(item instanceof AudioBookItem){
//        曝光上报
                    new ExposureEvent.Builder("classify")
                            .setPageDataID(getClassifyActionId())
                            .setDataType("bid")
                            .setDataID(String.valueOf(((AudioBookItem) item).getBookId()))
                            .setExtra1("1")
                            .setBeaconId("D_008")
                            .build()
                            .commit();
                }
            }
        }
        return result;
    }
    @Override
    public void statClassifyExposure(String classify_action, String classify_name, int position) {

    }

    /**
     * Click on an audio book row of the category list.
     */
    public void statAudioClassifyClick(String dataType, String dataId, int position) {
        statClassifyClick(dataType, dataId, position);
    }
}
