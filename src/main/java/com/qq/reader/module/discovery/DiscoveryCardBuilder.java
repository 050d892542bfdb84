/*
 * Turns stored discovery feed entries into card objects. builder parses each entry's data as JSON
 * and picks a card class from its numeric type. It fills the card from the same JSON and keeps
 * only cards that fill successfully, tagging each with the entry's index and the shared discovery
 * PageInfo. The no-more and last-view factories give their cards the same data status and PageInfo
 * without any parsing.
 */
package com.qq.reader.module.discovery;

import android.text.TextUtils;

import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.module.discovery.card.DiscoveryBaseCard;
import com.qq.reader.module.discovery.card.DiscoveryBookCommentCard;
import com.qq.reader.module.discovery.card.DiscoveryFriendCard;
import com.qq.reader.module.discovery.card.DiscoveryLastViewCard;
import com.qq.reader.module.discovery.card.DiscoveryNoMoreCard;
import com.qq.reader.module.discovery.card.TopicVotePkCard;
import com.qq.reader.module.discovery.card.TopicVotePkSelectCard;
import com.qq.reader.module.discovery.data.DiscoveryFeedData;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryCardBuilder {

    private static final String TAG = "DiscoveryCardBuilder";
    private final static String JSON_KEY_TYPE = "type";
    /**
     * One PageInfo instance is shared by every card this class creates.
     */
    private static StatEvent.PageInfo pageInfo = new StatEvent.PageInfo("discovery");


    /**
     * 解析逻辑是：将每条feed数据解析成json对象，根据json对象的type字段确定card类型并创建card对象，
     * 最后再调用card的fillData完成本card的填充解析
     *
     * @param map feed数据列表
     * @return card的集合，列表为空时返回null
     */

    public static List<DiscoveryBaseCard> builder(List<DiscoveryFeedData> map, boolean isNightMode) {
        if (map == null || map.size() <= 0) {
            return null;
        }
        JSONObject json = null;
        List<DiscoveryBaseCard> cardList = new ArrayList<>();
        try {
            for (int i = 0; i < map.size(); i++) {
                // Entries whose data is null, empty or the text null are skipped and produce no
                // card.
                if (TextUtils.isEmpty(map.get(i).data) || map.get(i).data.equalsIgnoreCase("null")) {
                    continue;
                }
                long index = map.get(i).index; // 取出index
                json = new JSONObject(map.get(i).data);
                DiscoveryBaseCard card = null;
                // optInt gives 0 when type is missing or not numeric; any value other than 1, 2 or
                // 3 leaves card null, so the entry is dropped.
                switch (json.optInt(JSON_KEY_TYPE)) {
                    case 1:
                        card = new DiscoveryBookCommentCard(map.get(i));
                        break;
                    case 2:
                        JSONArray optionList = json.getJSONArray("optionList");
                        // Three or more options choose the select card, so a length of 3 gives
                        // TopicVotePkSelectCard and 2 gives TopicVotePkCard; a missing optionList
                        // throws.
                        if (optionList.length() > 2) {
                            card = new TopicVotePkSelectCard("0", isNightMode);
                        } else {
                            card = new TopicVotePkCard("0", isNightMode);
                        }
                        break;
                    case 3:
                        card = new DiscoveryFriendCard();
                        break;
                }

                if (card != null) {
                    card.setDataStatus(1001);
                    // A card whose fillData returns false is discarded, so the result can be an
                    // empty list even when the input was not.
                    boolean isSuccess = card.fillData(json);
                    if (isSuccess) {
                        card.setDBIndex(index);
                        card.setPageInfo(pageInfo);
                        cardList.add(card);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "builder cardList " + cardList.size());
        return cardList;
    }


    public static DiscoveryBaseCard getNoMoreCard() {
        DiscoveryBaseCard card = new DiscoveryNoMoreCard();
        card.setDataStatus(1001);
        card.setPageInfo(pageInfo);
        return card;
    }

    public static DiscoveryLastViewCard getLastViewCard() {
        DiscoveryLastViewCard card = new DiscoveryLastViewCard();
        card.setDataStatus(1001);
        card.setPageInfo(pageInfo);
        return card;
    }
}
