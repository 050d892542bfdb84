/*
 * Parses a response into two cards after the base provider's own parsing: a heat card filled from
 * "heatList" and a rank card filled from "rankDifferenceList", each added to both the card list
 * and the id map. It then reports a stat event tagged with the bundle's "KEY_ACTIONID". That same
 * action id is appended to the bright-point server URL to form the request, and it is parsed as
 * the rank card's source book id.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.BrightPointHeatCard;
import com.qq.reader.module.bookstore.qnative.card.impl.BrightPointRankCard;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class BrightPointPage extends BaseArticleListProvider {
    public BrightPointPage(Bundle arguments) {
        super(arguments);
    }

    @Override
    public void parseData(JSONObject json) {
        // The base parsing runs first, so any cards it adds come before the heat and rank cards.
        super.parseData(json);
        try {
            if (json != null) {
                BaseCard heatCard = new BrightPointHeatCard("");
                heatCard.setEventListener(getEventListener());
                heatCard.fillData(json.optJSONArray("heatList"));
                cards.add(heatCard);
                cardMap.put(heatCard.getCardId(), heatCard);

                BaseCard rankCard = new BrightPointRankCard("");
                try {
                    // A missing or non-numeric action id makes Long.valueOf throw; the inner catch
                    // logs it and leaves mFromBid unchanged, so the rank card is still filled and
                    // added.
                    rankCard.mFromBid = Long.valueOf(this.bundle.getString("KEY_ACTIONID"));
                } catch (Exception ex) {
                    Log.printErrStackTrace("BrightPointPage", ex, null, null);
                }
                rankCard.setEventListener(getEventListener());
                rankCard.fillData(json.optJSONArray("rankDifferenceList"));
                cards.add(rankCard);
                cardMap.put(rankCard.getCardId(), rankCard);
            }
            // The stat is sent even when json is null. Its own catch keeps a reporting failure from
            // reaching the outer handler.
            try {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bid", this.bundle.getString("KEY_ACTIONID"));
                RDM.stat("event_XC025", map);
            } catch (Exception ex) {
                Log.printErrStackTrace("BrightPointPage", ex, null, null);
            }

        } catch (Exception e) {
            Log.printErrStackTrace("NativeServerPage", e, null, null);
        }
    }

    @Override
    public String buildUrl(Bundle data) {
        // If the bundle has no action id, getString returns null and the concatenation appends the
        // text "null" to the URL.
        String url = ServerUrl.BRIGHT_POINT + data.getString("KEY_ACTIONID");
        Log.d("testBright", "NativeServerBrightPointPage url = " + url);
        return url;
    }

    @Override
    public boolean isCardBased() {
        return false;
    }
}
