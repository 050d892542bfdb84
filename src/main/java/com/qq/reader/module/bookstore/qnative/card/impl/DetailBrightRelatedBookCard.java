/*
 * Shows one line of text built from a related title and a match percentage read from JSON.
 * parseData stores title, percent and id, and rejects the card unless the title is non-empty and
 * both numbers are positive. attachView formats a string resource with the title and percent, then
 * logs a view event for the bid.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 匹配度卡片
 */
public class DetailBrightRelatedBookCard extends BaseCard {

    /**
     * Filled from "id" with optInt, so the value is read as an int and widened.
     */
    public long bid;
    public String title;
    /**
     * Match percentage from "percent"; 0 when the key is absent.
     */
    public int degree;

    public DetailBrightRelatedBookCard(String cardRootName) {
        super(cardRootName);
        Log.d("testBright", "DetailBrightRelatedBookCard newInstance " + cardRootName);
    }

    @Override
    public void attachView() {
        final View rootView = getRootView();
        View  brightRelatedBookLayout = rootView.findViewById(2131297379);
        TextView relatedTextView = brightRelatedBookLayout.findViewById(2131297378);
        // Arguments go in the order title then degree, which must match the placeholders in the
        // resource.
        String relatedText = brightRelatedBookLayout.getResources().getString(2131690007, title,degree);
        relatedTextView.setText(relatedText);

        HashMap<String, String> statParams = new HashMap<String, String>();
        statParams.put("bid",String.valueOf(mFromBid));
        Log.d("testBright", "bid = " + mFromBid);
        // Logs mFromBid, not the bid parsed from JSON.
        RDM.stat("event_XC020",statParams);
    }

    @Override
    public boolean parseData(JSONObject configData) throws Exception {
        Log.d("testBright", "DetailBrightRelatedBookCard parseData");
        try {
            title = configData.optString("title","");
            degree = configData.optInt("percent",0);
            bid = configData.optInt("id",0);
            // Missing keys fall back to "" and 0, which this check rejects.
            if(TextUtils.isEmpty(title)||degree<=0 | bid<=0)return false;
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            return false;
        }
    }

    @Override
    public int getResLayoutId() {
        return 2131493722;
    }

}
