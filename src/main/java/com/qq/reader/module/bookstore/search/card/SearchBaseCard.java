/*
 * Base of the search result cards. parseData reads the message id and the jump URL from the card's
 * JSON; attachView wires a click on the root view to doClickedCard and calls expose the first time
 * it runs; createSearchHitsString colours every occurrence of each matched term. mLogMap gathers
 * the key (from setSearchKey) and the id (from parseData) and is passed as extras on every jump,
 * so both must have run before a click for both entries to be there. The filter string is static
 * and shared by all cards. The exchange members default to a card that never needs an exchange.
 */
package com.qq.reader.module.bookstore.search.card;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.jump.JumpUtils;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.search.IExchange;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A card of the search results: it knows the searched key, highlights the matched terms, opens its
 * "qurl" when clicked and reports its exposure once. Cards that can swap their content for another
 * set (exchange) override the IExchange part.
 */
public abstract class SearchBaseCard extends BaseCard implements IExchange {

    /**
     * Filter of the current search (the chosen tab items), reported with the statistics.
     */
    private static String sSearchFilterInfo = "";

    protected String mType;
    protected String mTitle;
    protected String mQURL;
    protected String mRecommendUrl;
    protected String mMsgId;
    protected String mSearchKey = "";
    /**
     * Fixed at construction; subclasses read it through getIsLastCard to hide the divider under
     * the last card.
     */
    protected final boolean mIsLastCard;
    /**
     * Set on the first attachView so that expose runs only once per card object, even if
     * attachView is called again.
     */
    protected boolean mExposed = false;
    /**
     * Extras handed to the jump target. setSearchKey and parseData fill it, and a later
     * setSearchKey overwrites the earlier key.
     */
    protected Map<String, String> mLogMap = new HashMap<String, String>();
    /** The result page (from 0) the card came with. */
    protected int mPageNo;

    /**
     * One matched term of a result: the text to highlight.
     */
    public static class SearchTerm {
        public final String term;

        public SearchTerm(JSONObject json) {
            // Reads "term" and falls back to "word". If neither exists the term is the empty
            // string, which createSearchHitsString skips.
            term = json.optString("term", json.optString("word"));
        }
    }

    public SearchBaseCard(String type, boolean isLastCard) {
        super(type);
        mType = type;
        mIsLastCard = isLastCard;
    }

    public static void setSearchFilterInfo(String filterInfo) {
        // Null is stored as the empty string, so getSearchFilterInfo never returns null.
        sSearchFilterInfo = filterInfo == null ? "" : filterInfo;
    }

    public String getSearchFilterInfo() {
        return sSearchFilterInfo;
    }

    public void setSearchKey(String searchKey) {
        // Null becomes the empty string. The key also goes into mLogMap so the jump carries it.
        mSearchKey = searchKey == null ? "" : searchKey;
        mLogMap.put("key", mSearchKey);
    }

    public String getSearchKeyWord() {
        return mSearchKey;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public boolean getIsLastCard() {
        return mIsLastCard;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        // The id comes from "msgid", falling back to "id". When both are missing it is empty and
        // no id goes into mLogMap.
        mMsgId = json.optString("msgid", json.optString("id"));
        mQURL = json.optString("qurl");
        if (!TextUtils.isEmpty(mMsgId)) {
            mLogMap.put("id", mMsgId);
        }
        // Always accepts the data; subclasses such as SearchLinkCard call this first and then
        // decide validity themselves.
        return true;
    }

    @Override
    public void attachView() {
        View root = getRootView();
        if (root != null) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClickedCard();
                }
            });
        }
        // Exposure is reported only on the first attach, even if the root view is missing.
        if (!mExposed) {
            mExposed = true;
            expose();
        }
    }

    /**
     * The card was shown for the first time.
     */
    public void expose() {
    }

    /**
     * Opens the card's target page.
     */
    public void doClickedCard() {
        // Both an event listener and a qurl that JumpUtils accepts are needed, otherwise nothing
        // opens. Subclass overrides that call super still run their own code afterwards.
        if (getEvnetListener() != null && JumpUtils.isValidUrl(mQURL)) {
            JumpUtils.jump(getEvnetListener().getFromActivity(), mQURL, new JumpActivityParameter().setExtra(mLogMap));
        }
    }

    /**
     * text with each matched term coloured.
     */
    public CharSequence createSearchHitsString(String text, List<SearchTerm> terms) {
        // With empty text or no terms, the text comes back unchanged and uncoloured, with null
        // turned into the empty string.
        if (TextUtils.isEmpty(text) || terms == null || terms.isEmpty()) {
            return text == null ? "" : text;
        }
        SpannableString span = new SpannableString(text);
        for (SearchTerm term : terms) {
            if (term == null || TextUtils.isEmpty(term.term)) {
                continue;
            }
            int index = text.indexOf(term.term);
            while (index >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4A90E2")), index,
                        index + term.term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes right after the end of the previous hit, so hits of one term
                // never overlap. For example, text "aaa" with term "aa" gets one span, at 0..2.
                index = text.indexOf(term.term, index + term.term.length());
            }
        }
        return span;
    }

    // ------------------------------------------------------------------ exchange

    @Override
    public void parserExchangeData() {
    }

    @Override
    public String getExchangeUrl() {
        return null;
    }

    @Override
    public void doAnimation(View view) {
    }

    @Override
    public boolean enableExchange() {
        return false;
    }

    @Override
    public boolean isNeedExchange() {
        // True only when a subclass enables exchange and also supplies a non-empty exchange URL.
        // With the defaults here it is false.
        return enableExchange() && !TextUtils.isEmpty(getExchangeUrl());
    }

    @Override
    public void onHideOld() {
    }

    @Override
    public void onShowNew() {
    }

    @Override
    public boolean isAnimationReady() {
        // Returns true by default, since no animation is defined at this level.
        return true;
    }
}
