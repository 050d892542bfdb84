/*
 * Rank detail page that shows one ranked book list built from the server JSON. composePageUrl
 * picks the ten-year or the regular request, records whether the page is for audio books and
 * writes the URL flag into the entry bundle, so it must run before fillData for the audio card to
 * be chosen. fillData builds a single card from "years" when that key exists, and also records
 * each year for getYearsLetter. Otherwise it builds the card from "books", where the audio flag
 * chooses the card type. Header strings, plus the bundle's column id and page name, are copied
 * onto the card.
 */
package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;
import android.util.Log;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.NewRankAction;
import com.qq.reader.module.bookstore.qnative.card.impl.RankBookListCard;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.AudioRankBookListCard;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.bookstore.qnative.storage.AudioRankAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerRankDetailPage extends NativeServerPage {
    public static final String TAG = "NativeServerRankDetailPage";
    /**
     * Set only by composePageUrl on the non-ten-year path; until then it stays false, so fillData
     * builds the regular card.
     */
    private boolean isAudioBook;

    public boolean isTenYears() {
        return enterBundle.getBoolean("NEW_RANK_ACTION_TEN_YEAR", false);
    }

    public ArrayList<String> getYearsLetter() {
        return mYears;
    }

    public String getFrequency() {
        // Null before any fill, and callers get "" instead; after a fill it holds what optString
        // returned, "" when the key is absent.
        if (frequency == null) {
            return "";
        }
        return frequency;
    }

    private ArrayList<String> mYears = new ArrayList<String>();
    private String frequency;

    public NativeServerRankDetailPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
    }

    @Override
    public void fillData(JSONObject jsonData) {
        if (jsonData != null) {
            super.fillData(jsonData);
            mCardList.clear();
            mCardMap.clear();
            String rankTitle = jsonData.optString("title");
            frequency = jsonData.optString("frequency");
            String slogon = jsonData.optString("slogon");
            String unit = jsonData.optString("unit");
            // "years" takes precedence: when both keys exist, only the years branch runs.
            if (jsonData.has("years")) {
                JSONArray rankList = jsonData.optJSONArray("years");
                if (rankList != null) {
                    RankBookListCard card = new RankBookListCard(
                            "RankBookListCard");
                    int size = rankList.length();
                    // The card is added only for a non-empty array, but mYears is still reset
                    // below, so an empty array leaves no card and no years.
                    if (size > 0) {
                        card.setRank_title(rankTitle);
                        card.setSlogon(slogon);
                        card.setFrequency(frequency);
                        card.setUnit(unit);
                        String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                        String pageName = enterBundle.getString("NEW_RANK_FLAG");
                        card.setCid(cid);
                        card.setPageName(pageName);
                        card.fillData(rankList);
                        card.setEventListener(getEventListener());
                        mCardList.add(card);
                        mCardMap.put(card.getCardId(), card);
                    }

                    mYears.clear();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = rankList.optJSONObject(i);
                        // Years are added, one per array element. optString gives "" for an
                        // element without a "year" key.
                        mYears.add(item.optString("year"));
                    }
                }
            } else if (jsonData.has("books")) {
                JSONArray rankList = jsonData.optJSONArray("books");
                if (rankList != null) {
                    if (rankList.length() > 0) {
                        // Only one of the two cards is created, so testing card2 for null below is
                        // the same as testing isAudioBook.
                        RankBookListCard card1 = null;
                        AudioRankBookListCard card2 = null;
                        Log.d("ISAUDIOBOOK", "isAudioBook: " + isAudioBook);
                        if (isAudioBook) {
                            card2 = new AudioRankBookListCard(
                                    "AudioRankBookListCard");
                        } else {
                            card1 = new RankBookListCard(
                                    "RankBookListCard");
                        }
                        if (card2 != null) {
                            card2.setRank_title(rankTitle);
                            card2.setSlogon(slogon);
                            card2.setFrequency(frequency);
                            card2.setUnit(unit);
                            String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                            String pageName = enterBundle.getString("NEW_RANK_FLAG");
                            card2.setCid(cid);
                            card2.setPageName(pageName);
                            card2.fillData(rankList);
                            card2.setEventListener(getEventListener());
                            mCardList.add(card2);
                            mCardMap.put(card2.getCardId(), card2);
                        } else {
                            card1.setRank_title(rankTitle);
                            card1.setSlogon(slogon);
                            card1.setFrequency(frequency);
                            card1.setUnit(unit);
                            String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                            String pageName = enterBundle.getString("NEW_RANK_FLAG");
                            card1.setCid(cid);
                            card1.setPageName(pageName);
                            card1.fillData(rankList);
                            card1.setEventListener(getEventListener());
                            mCardList.add(card1);
                            mCardMap.put(card1.getCardId(), card1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        if (enterBundle == null) {
            // Without an entry bundle there is nothing to build a rank action from, so the
            // parent's URL is used.
            return super.composePageUrl(bundle);
        }

        NativeAction action;
        if (isTenYears()) {
            enterBundle.putString("NEW_RANK_URL_FLAG",
                    "tenyear_list");
            action = new NewRankAction(enterBundle);
        } else {
            // Read from the bundle passed in, not from enterBundle, and kept so fillData can pick
            // the card type; ten-year pages leave it unchanged.
            isAudioBook = bundle.getBoolean("is_audio", false);
            if (isAudioBook) {
                action = new AudioRankAction(enterBundle);
            } else {
                action = new NewRankAction(enterBundle);
            }
            enterBundle.putString("NEW_RANK_URL_FLAG",
                    "book_list");
        }
        StringBuffer sb = new StringBuffer();
        // Example: with NEW_RANK_ACTION_TEN_YEAR true, the action gets base "rank/tenYears?" and
        // flag "tenyear_list"; otherwise it gets "rank/book?" and "book_list".
        if (isTenYears()) {
            sb.append("rank/tenYears").append("?");
        } else {
            sb.append("rank/book").append("?");
        }
        return action.buildUrl(sb.toString());
    }

    @Override
    public boolean isAddAble() {
        // Always false here, unlike the inventory page, whose answer follows the last fill.
        return false;
    }

}
