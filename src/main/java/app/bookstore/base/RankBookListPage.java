/*
 * Loads one rank's book list and turns each response into a single card. buildUrl picks the
 * request path and rank action from the entry bundle and records isAudio. parseData later reads
 * isAudio to choose between the audio card and the plain book-list card, so buildUrl must run
 * before parseData for an audio rank to get its audio card. parseData replaces all earlier cards
 * and keeps the rank's slogan, update frequency and years in fields that the getters expose.
 */
package app.bookstore.base;

import android.os.Bundle;

import app.audio.rank.AudioRankAction;
import app.bookstore.authorcat.BaseArticleListProvider;
import app.bookstore.rank.NewRankAction;
import app.bookstore.rank.NewRankDetailAction;

import com.qq.reader.module.bookstore.qnative.card.impl.RankBookListCard;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.AudioRankBookListCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankBookListPage extends BaseArticleListProvider {
    /**
     * Set by each parseData from the "slogon" key and null until the first parse.
     */
    public String slogon;
    /**
     * Years are cleared in parseData before the response's years are added, so each parse
     * leaves only that response's years.
     */
    public ArrayList<String> years = new ArrayList();
    /**
     * Set only by buildUrl outside the ten-year case; it stays false if buildUrl never ran or the
     * rank is a ten-year one on a new page.
     */
    public boolean isAudio;

    public RankBookListPage(Bundle bundle) {
        super(bundle);
    }

    public String getSlogon() {
        return slogon == null ? "" : slogon;
    }

    /**
     * Set by each parseData from the "frequency" key; it is null before the first parse, which
     * getFrequency maps to an empty string.
     */
    public String frequency;

    public ArrayList<String> getYears() {
        return years;
    }

    public boolean isTenYearRank() {
        // Decided only by the entry bundle; an absent key means an ordinary rank.
        return enterBundle.getBoolean("NEW_RANK_ACTION_TEN_YEAR", false);
    }

    @Override
    public void attachPage(NativeBasePage page) {
        super.attachPage(page);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        // Without an entry bundle there are no rank parameters, so the base URL is used.
        if (enterBundle == null) {
            return super.buildUrl(bundle);
        }
        NewRankAction action;
        // The ten-year branch never reads is_audio, so isAudio keeps its earlier value and
        // parseData builds the plain card.
        if (isTenYearRank()) {
            enterBundle.putString("NEW_RANK_URL_FLAG", "tenyear_list");
            action = new NewRankDetailAction(enterBundle);
        } else {
            // This flag comes from the bundle argument, while every other key here is read from
            // the entry bundle.
            isAudio = bundle.getBoolean("is_audio", false);

            if (isAudio) {
                action = new AudioRankAction(enterBundle);
            } else {
                action = new NewRankDetailAction(enterBundle);
            }

            enterBundle.putString("NEW_RANK_URL_FLAG", "book_list");
        }

        // Both checks read the same bundle key, so the path matches the action chosen above:
        // rank/tenYears for the ten-year case and rank/book otherwise.
        final StringBuffer sb = isTenYearRank() ? new StringBuffer("rank/tenYears?") :
                new StringBuffer("rank/book?");
        return action.buildUrl(sb.toString());
    }


    /** The years of the ten-year rank, as the letters of its year side bar. */
    public String[] getYearsLetters() {
        return years.toArray(new String[0]);
    }

    /** The rank's intro over its list: its slogan. */
    public String getIntro() {
        // Returns the raw field, so it is null before any parse, where getSlogon would give an
        // empty string.
        return slogon;
    }

    /** Told after the list's last book: how often the rank is updated. */
    public String getFooterHint() {
        // Returns the raw field, so it is null before any parse, where getFrequency would give an
        // empty string.
        return frequency;
    }

    public String getFrequency() {
        return frequency == null ? "" : frequency;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // The lists are cleared after the base parse, so the cards of each response replace the
        // earlier ones rather than extend them.
        super.parseData(jsonObject);
        cardList.clear();
        cardMap.clear();
        // optString gives an empty string for a missing key, so frequency and slogon are never
        // null after a parse.
        String title = jsonObject.optString("title");
        frequency = jsonObject.optString("frequency");

        slogon = jsonObject.optString("slogon");
        String unit = jsonObject.optString("unit");

        // A years key takes priority over books when both are present; either way at most one card
        // is added.
        if (jsonObject.has("years")) {
            JSONArray array = jsonObject.optJSONArray("years");
            if (array != null) {
                RankBookListCard card = new RankBookListCard("RankBookListCard");

                int count = array.length();
                // An empty years array adds no card, but the years list is still cleared below, so
                // the year bar ends up empty.
                if (count > 0) {
                    card.setRank_title(title);
                    card.setSlogon(slogon);
                    card.setFrequency(frequency);
                    card.setUnit(unit);
                    String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                    String pageName = enterBundle.getString("NEW_RANK_FLAG");
                    card.setCid(cid);
                    card.setPageName(pageName);
                    card.fillData(array);
                    card.setEventListener(getEventListener());
                    cardList.add(card);
                    cardMap.put(card.getCardId(), card);
                }

                years.clear();
                for (int i = 0; i < count; i++) {
                    // Each entry contributes its year field in response order, so two entries give
                    // two years in the same order.
                    String year = array.optJSONObject(i).optString("year");
                    years.add(year);
                }
            }
        } else if (jsonObject.has("books")) {
            JSONArray array = jsonObject.optJSONArray("books");
            // An empty or missing books array adds no card, which leaves the page with no cards
            // because the lists were cleared above.
            if (array != null && array.length() > 0) {
                Log.d("ISAUDIOBOOK", "isAudioBook: " + isAudio);
                // Both card types receive the same fields and data; only the class differs, chosen
                // by the isAudio value that buildUrl stored.
                if (isAudio) {
                    AudioRankBookListCard card = new AudioRankBookListCard("AudioRankBookListCard");
                    card.setRank_title(title);
                    card.setSlogon(slogon);
                    card.setFrequency(frequency);
                    card.setUnit(unit);
                    String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                    String pageName = enterBundle.getString("NEW_RANK_FLAG");
                    card.setCid(cid);
                    card.setPageName(pageName);
                    card.fillData(array);
                    card.setEventListener(getEventListener());
                    cardList.add(card);
                    cardMap.put(card.getCardId(), card);
                } else {
                    RankBookListCard card = new RankBookListCard("RankBookListCard");
                    card.setRank_title(title);
                    card.setSlogon(slogon);
                    card.setFrequency(frequency);
                    card.setUnit(unit);
                    String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                    String pageName = enterBundle.getString("NEW_RANK_FLAG");
                    card.setCid(cid);
                    card.setPageName(pageName);
                    card.fillData(array);
                    card.setEventListener(getEventListener());
                    cardList.add(card);
                    cardMap.put(card.getCardId(), card);
                }
            }
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Always false, so no further batch is requested and each parse fully replaces the
        // content.
        return false;
    }
}
