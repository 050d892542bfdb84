package com.qq.reader.module.bookstore.qnative.card;

import com.qq.reader.module.bookstore.qnative.item.AdvItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the store's ad cards (banner carousels): the ads of the card's block ("adlist") become
 * AdvItems of the item list; subclasses add text ads and draw them.
 */
public abstract class BaseAdvCard extends BaseCard {

    protected static final String JSON_KEY_ADLIST = "adlist";

    public BaseAdvCard(String cardId) {
        super(cardId);
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        JSONArray ads = json.optJSONArray(JSON_KEY_ADLIST);
        if (ads == null) {
            return false;
        }
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad == null) {
                continue;
            }
            AdvItem item = new AdvItem();
            item.parseData(ad);
            addItem(item);
        }
        return getItemList().size() > 0;
    }

    /**
     * The card became (or stopped being) the displayed one; needExposure asks the card to report
     * the ad it shows.
     */
    public void setPageSelect(boolean curDisplay, boolean needExposure) {
        setPageSelect(curDisplay);
    }
}
