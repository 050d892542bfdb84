/*
 * Turns discovery feed entries into list cards for the discovery adapter, and creates the fixed
 * no-more and last-viewed cards. buildCards parses each entry's JSON and chooses a card class from
 * its numeric type. It keeps a card only if the card accepts the data. Every card returned here
 * gets data status 1001 and the shared pageInfo.
 */
package app.discovery.card;

import android.text.TextUtils;

import app.discovery.model.FeedItem;

import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.discovery.card.DiscoveryBaseCard;
import com.qq.reader.module.discovery.card.DiscoveryBookCommentCard;
import com.qq.reader.module.discovery.card.DiscoveryFriendCard;
import com.qq.reader.module.discovery.card.DiscoveryLastViewCard;
import com.qq.reader.module.discovery.card.DiscoveryNoMoreCard;
import com.qq.reader.module.discovery.card.TopicVotePkCard;
import com.qq.reader.module.discovery.card.TopicVotePkSelectCard;
import com.qq.reader.module.discovery.list.DiscoveryAdapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryCardBuilder {

    private static final String TAG = "DiscoveryCardBuilder";

    /**
     * This page descriptor is a mutable public static shared by all cards. Reassigning it affects
     * only cards created afterwards, because existing cards keep the object they were given.
     */
    public static StatEvent.PageInfo pageInfo = new StatEvent.PageInfo("discovery");

    /**
     * Returns null for a null or empty input list; otherwise it returns a list that may be empty.
     * A JSONException, such as a type-2 entry without optionList, ends the loop. The cards built
     * before the bad entry are still returned, but all later entries are dropped.
     */
    public static List<DiscoveryBaseCard> buildCards(List<FeedItem> dataList, boolean isCache, DiscoveryAdapter adapter) {
        if (dataList != null && dataList.size() > 0) {
            List<DiscoveryBaseCard> cardList = new ArrayList<>();
            try {
                for (int i = 0; i < dataList.size(); ++i) {
                    // Entries with no JSON, or with the literal text null in any case, are skipped
                    // instead of parsed, since new JSONObject would throw and stop the whole loop.
                    if (TextUtils.isEmpty(dataList.get(i).json) || dataList.get(i).json.equalsIgnoreCase("null")) {
                        continue;
                    }
                    long dbIndex = dataList.get(i).index;
                    JSONObject jsonObject = new JSONObject(dataList.get(i).json);
                    DiscoveryBaseCard card = null;
                    // optInt yields 0 when type is absent or not numeric. That falls to default
                    // and leaves card null, so the entry is dropped.
                    int type = jsonObject.optInt("type");
                    switch (type) {
                        case 1:
                            card = new DiscoveryBookCommentCard(dataList.get(i));
                            break;
                        case 2:
                            final JSONArray optionList = jsonObject.getJSONArray("optionList");
                            // A vote with three or more options gets the selection card; two or
                            // fewer get the head-to-head card.
                            if (optionList.length() > 2) {
                                card = new TopicVotePkSelectCard("0", isCache);
                            } else {
                                card = new TopicVotePkCard("0", isCache);
                            }

                            break;
                        case 3:
                            if (canShowFriendCard(isCache, adapter)) {
                                card = new DiscoveryFriendCard();
                            }
                            break;
                        default:
                            break;
                    }

                    if (card != null) {
                        card.setDataStatus(1001);
                        // Cards whose fillData returns false are discarded. Only accepted cards
                        // receive the database index of their entry.
                        boolean isFilled = card.fillData(jsonObject);
                        if (isFilled) {
                            card.setDBIndex(dbIndex);
                            card.setPageInfo(pageInfo);
                            cardList.add(card);
                        }
                    }
                }
            } catch (JSONException ex) {
                Log.printErrStackTrace(ex, null, null);
            }
            Log.d(TAG, "builder cardList " + cardList.size());
            return cardList;
        }
        return null;
    }

    public static DiscoveryBaseCard createNoMoreCard() {
        DiscoveryNoMoreCard card = new DiscoveryNoMoreCard();
        card.setDataStatus(1001);
        card.setPageInfo(pageInfo);
        return card;
    }

    /**
     * Returns false only when building from cache while the adapter already holds a friend card.
     * With fresh data, the first friend card found is removed and true is returned, so the new
     * card takes its place. A null or empty adapter, a false FlavorUtils check, no friend card, or
     * any exception all give true.
     */
    public static boolean canShowFriendCard(boolean isCache, DiscoveryAdapter adapter) {

        try {
            if (adapter == null || adapter.getCount() == 0 || !FlavorUtils.isHuaWei()) {
                return true;
            }
            int size = adapter.getCount();
            for (int i = 0; i < size; i++) {
                DiscoveryBaseCard card = adapter.getItem(i);
                if (card != null && card instanceof DiscoveryFriendCard) {
                    if (isCache) {
                        Log.d(TAG, "checkDiscoveryFriendCard isCache=" + isCache + " not need cache");
                        return false;
                    } else {
                        adapter.removeCardAt(i);
                        // 如果adapter里含有，就把它删掉
                        Log.d(TAG, "checkDiscoveryFriendCard isCache=" + isCache + " not need adapter");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        Log.d(TAG, "checkDiscoveryFriendCard isCache=" + isCache + " need it");
        return true;
    }

    public static DiscoveryLastViewCard createLastViewCard() {
        DiscoveryLastViewCard card = new DiscoveryLastViewCard();
        card.setDataStatus(1001);
        card.setPageInfo(pageInfo);
        return card;
    }

}
