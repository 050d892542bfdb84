/*
 * Rank board page that turns the server's "groups" array into a flat list of RankLeftTabItem tabs,
 * plus a separate inventory list of items whose id is "3". fillData and copyData both route into
 * parseData; copyData does so by reparsing the stored page string, so a copied page rebuilds its
 * own lists. composePageUrl picks an audio or a regular rank action from the jump page name and
 * builds the "rank?" request.
 */
package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.NewRankAction;
import com.qq.reader.module.bookstore.qnative.item.RankLeftTabItem;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.bookstore.qnative.storage.AudioRankAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServerRankBoardPage extends NativeServerPage {
    private static final String TAG = "NativeServerRankBoardPage";
    private List<RankLeftTabItem> mItemList = new ArrayList<RankLeftTabItem>();
    private List<RankLeftTabItem> inventoryList = new ArrayList<RankLeftTabItem>();
    private boolean isAudioBookPage = false;

    public boolean needMoreInventory() {
        if (inventoryList == null) return false;
        // More inventory is reported only when at least two id "3" items were collected; parseData
        // shows how the second one gets in.
        return inventoryList.size() > 1;
    }

    public NativeServerRankBoardPage(Bundle bundle) {
        super(bundle);
    }

    public List<RankLeftTabItem> getmItemList() {
        return mItemList;
    }

    protected void addItem(RankLeftTabItem item) {
        mItemList.add(item);
    }
    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
        try {
            // The lists are rebuilt by reparsing the stored page string rather than copied from
            // src; malformed JSON is only printed, which leaves them as they were.
            if (!TextUtils.isEmpty(mOrginPageJsonString)) {
                JSONObject pageJson = new JSONObject(mOrginPageJsonString);
                parseData(pageJson.optJSONArray("groups"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getPageCacheKey() {
        return pageKey.hashCode();
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        parseData(json.optJSONArray("groups"));
    }

    private void parseData(JSONArray data) {
        if (data != null) {
            try {
                int size = data.length();
                // The lists are cleared only when an array is present, so a null "groups" keeps
                // the previous tabs.
                getmItemList().clear();
                inventoryList.clear();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (data.get(i) != null) {
                            JSONObject json = data.getJSONObject(i);
                            int id = json.optInt("id");
                            String title = json.optString("title");
                            JSONArray ranks = json.getJSONArray("ranks");
                            if (ranks != null) {
                                for (int j = 0; j < ranks.length(); j++) {
                                    JSONObject jsonObject = ranks.optJSONObject(j);
                                    // The group's id and title are written into each rank object
                                    // so the item's parseData can read them; this changes the
                                    // caller's JSON, but the stored page string was taken before.
                                    jsonObject.putOpt("id", id);
                                    jsonObject.putOpt("rank_title", title);
                                    RankLeftTabItem item = new RankLeftTabItem();
                                    if (j == 0) {
                                        item.setFirst(true);
                                    }
                                    item.parseData(jsonObject);
                                    // Example: a group with ranks A and B, both with id "3". A is
                                    // first, so it goes into inventoryList and the tab list. B
                                    // goes into inventoryList, then the loop breaks before addItem
                                    // and skips the group's later ranks, leaving two inventory
                                    // items.
                                    if (item.getId().equals("3")) {
                                        inventoryList.add(item);
                                        if (!item.isFirst()) {
                                            break;
                                        }
                                    }
                                    addItem(item);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        // The flag goes into enterBundle before the action is built from it; only the passed
        // bundle's KEY_JUMP_PAGENAME chooses the audio or the regular rank action.
        enterBundle.putString("NEW_RANK_URL_FLAG", "rank_list");

        String keyJumpPagename = bundle.getString("KEY_JUMP_PAGENAME");
        NativeAction action;
        if (null != keyJumpPagename && keyJumpPagename.equals("BookLibTopRank_listen")) {
            action = new AudioRankAction(enterBundle);
        } else {
            action = new NewRankAction(enterBundle);
        }
        StringBuffer sb = new StringBuffer();
        sb.append("rank").append("?");
        return action.buildUrl(sb.toString());
    }
}
