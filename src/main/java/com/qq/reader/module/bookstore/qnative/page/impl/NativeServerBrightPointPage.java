/*
 * Bright point page for one book, whose id arrives as KEY_ACTIONID in the entry bundle. That id is
 * appended to the bright point base URL to form the request. When the response arrives, fillData
 * builds a heat card and then a rank card from two arrays in it, in that order, and registers each
 * in both mCardList and mCardMap. Each fill also reports a stat event carrying the book id. Card
 * views are not cached.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.impl.BrightPointHeatCard;
import com.qq.reader.module.bookstore.qnative.card.impl.BrightPointRankCard;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeServerBrightPointPage extends NativeServerPage {
    public NativeServerBrightPointPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle enterBundle) {
        // A missing KEY_ACTIONID makes getString return null, and the concatenation then ends in
        // the text "null".
        String url = ServerUrl.BRIGHT_POINT + enterBundle.getString("KEY_ACTIONID");
        Log.d("testBright","NativeServerBrightPointPage url = "+url);
        return url;
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);

        try {
            // With a null response, no cards are added, but the stat event below is still sent.
            if(json != null){
                BrightPointHeatCard heatCard = new BrightPointHeatCard("");
                heatCard.setEventListener(getEventListener());
                heatCard.fillData(json.optJSONArray("heatList"));
                mCardList.add(heatCard);
                mCardMap.put(heatCard.getCardId(), heatCard);

                BrightPointRankCard rankCard = new BrightPointRankCard("");
                try {
                    // A non-numeric or missing id makes Long.valueOf throw; this is caught and
                    // logged, and the rank card is still filled and added without mFromBid.
                    rankCard.mFromBid = Long.valueOf(enterBundle.getString("KEY_ACTIONID"));
                } catch (Exception e) {
                    Log.printErrStackTrace("BrightPointPage", e, null, null);
                }
                rankCard.setEventListener(getEventListener());
                rankCard.fillData(json.optJSONArray("rankDifferenceList"));
                mCardList.add(rankCard);
                mCardMap.put(rankCard.getCardId(), rankCard);
            }

            // Has its own try block, so a failure in the stat call is logged under the page tag
            // and does not reach the outer handler.
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("bid",enterBundle.getString("KEY_ACTIONID"));
                RDM.stat("event_XC025",map);
            } catch (Exception e) {
                Log.printErrStackTrace("BrightPointPage", e, null, null);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("NativeServerPage", e, null, null);
            e.printStackTrace();
        }
    }

    /**
     * Returning false means cached card views are not reused for this page.
     */
    @Override
    public boolean isUseCardViewCache() {
        return false;
    }
}
