package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.FreeCard_3NBooks_HW;
import com.qq.reader.module.bookstore.qnative.card.impl.StackTabCard;
import com.qq.reader.module.bookstore.qnative.item.ActionItem;
import com.qq.reader.module.bookstore.qnative.page.NativePage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A server page of the old store protocol: its url is the "nativepage" url of the page name, with
 * the page's action parameters (KEY_ACTION, KEY_ACTIONID, KEY_ACTIONTAG) and page index.
 */
public class CardListPage extends NativePage {

    public CardListPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        String url = bundle.getString("URL_BUILD_PERE_URL");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(ServerUrl.PROTOCOL_SERVER_URL);
        sb.append("nativepage/").append(bundle.getString("KEY_JUMP_PAGENAME", "")).append("?");
        appendParam(sb, "action", bundle.getString("KEY_ACTION"));
        appendParam(sb, "actionId", bundle.getString("KEY_ACTIONID"));
        appendParam(sb, "actionTag", bundle.getString("KEY_ACTIONTAG"));
        appendParam(sb, "sex", String.valueOf(bundle.getInt("LOCAL_STORE_IN_ACTION_SEX", 0)));
        appendParam(sb, "page", String.valueOf(bundle.getLong("KEY_PAGEINDEX", 1L)));
        return sb.toString();
    }

    /**
     * Builds the page's cards from its "cards" array, by each card's "type": "category" is a category of the
     * store's stack tab, "action" a tab of a multi-tab page, "FreeCard_3NBooks_HW" a row of a free zone's books.
     * Cards of other types are left out.
     */
    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        JSONArray cards = getCardArray(json);
        for (int i = 0; cards != null && i < cards.length(); i++) {
            JSONObject item = cards.optJSONObject(i);
            BaseCard card = item != null && "category".equals(item.optString("type"))
                    ? new StackTabCard(item.optString("cardId"))
                    : item != null && "action".equals(item.optString("type")) ? new ActionItem(item.optString("cardId"))
                    : item != null && "FreeCard_3NBooks_HW".equals(item.optString("type")) ? new FreeCard_3NBooks_HW(item.optString("cardId")) : null;
            if (card instanceof StackTabCard) {
                ((StackTabCard) card).fromFreeBookStore = enterBundle.getBoolean("IS_FROM_FREE_BOOK_STORE");
            }
            if (card != null && card.fillData(item)) {
                addCard(card);
            }
        }
    }

    private static void appendParam(StringBuilder sb, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (sb.charAt(sb.length() - 1) != '?') {
            sb.append('&');
        }
        sb.append(key).append('=').append(value);
    }
}
