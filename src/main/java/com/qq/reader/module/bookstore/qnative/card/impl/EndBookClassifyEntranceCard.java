/*
 * Shows a bookstore card with a title and a finished-book count for the category chosen by mValue,
 * and opens the finished-book store for that category when its button is tapped. parseData picks
 * the count from the JSON by mValue. attachView then binds the title and count, wires the button
 * and reports an exposure. setPageSelect can report that exposure again when the page is selected.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public class EndBookClassifyEntranceCard extends BaseCard{

    /**
     * Count shown on the card; it stays 0 when parseData returns false or the JSON has no matching
     * field.
     */
    public int finishCount = 0;
    public boolean mAttached = false;
    public boolean mCurDisplay = false;

    public EndBookClassifyEntranceCard(String cardRootId) {
        super(cardRootId);
    }

    @Override
    public void attachView() {

        TextView tvTitle = ViewHolder.get(getRootView(), R.id.title);
        TextView tvCount = ViewHolder.get(getRootView(), R.id.tv_finish_count);
        tvTitle.setText(mShowTitle);
        tvCount.setText(CommonUtility.formatStringById(R.string.new_end_book_store_count, finishCount));

        View btnEnter = ViewHolder.get(getRootView(), R.id.btn_enter);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mValue is parsed again at click time and passed on as the category to open.
                JumpActivityUtilForApp.goEndBookStore(getEvnetListener().getFromActivity(), Integer.valueOf(mValue),null);
                statClick("J_123","store",null);
            }
        });
        statExposure("J_122","store",null);
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        // 1, 2 and 3 each read a different count field, defaulting to 0; any other number returns
        // false. A non-numeric mValue makes Integer.valueOf throw NumberFormatException, which
        // parseData passes on.
        switch (Integer.valueOf(mValue)){
            case 1:
                finishCount = json.optInt("boyBookFinishCount",0);
                return true;
            case 2:
                finishCount = json.optInt("girlBookFinishCount",0);
                return true;
            case 3:
                finishCount = json.optInt("pubBookFinishCount",0);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setPageSelect(boolean isCurPageSel, boolean needStatExposure) {
        mCurDisplay = isCurPageSel;
        super.setPageSelect(isCurPageSel);
        // Exposure is reported only when the page is selected, mAttached is set and the caller
        // asks for it; every other call clears mAttached.
        if(isCurPageSel && mAttached && needStatExposure){
            statExposure("J_122","store",null);
        }else{
            mAttached = false;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.store_end_book_entrance_card;
    }
}
