/*
 * Builds the card list for an official account's topic page. composePageUrl turns ids from the
 * bundle and the login user's key into a request URL, and fillData then turns the response into
 * one vote card per topic, plus, on the first page only, an info card for the account. The info
 * card is kept in a static field that every instance shares and each constructor clears, so
 * getTopicOfficalInfoCard returns the card from the latest page built. The fragment class, and
 * whether the info card goes into the list, both depend on the OPPO and Vivo flavor checks.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.fragment.OfficialForOppoFragment;
import com.qq.reader.module.discovery.card.TopicOfficalInfoCard;
import com.qq.reader.module.discovery.card.TopicVotePkBaseCard;
import com.qq.reader.module.discovery.card.TopicVotePkCard;
import com.qq.reader.module.discovery.card.TopicVotePkSelectCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServerPageOfOfficial extends NativeServerPage {
    /**
     * Static, so a new page resets it to null in its constructor and never returns an earlier
     * page's card.
     */
    private static TopicOfficalInfoCard topicOfficalInfoCard = null;
    private boolean editorCardAdd = false;
    boolean isFirstPage = false;

    public NativeServerPageOfOfficial(Bundle enterBundle) {
        super(enterBundle);
        topicOfficalInfoCard = null;
        long l = enterBundle.getLong("_id", 0);
        // KEY_PAGEINDEX defaults to 1, so a bundle without it is treated as the first page.
        long mPageIndex = enterBundle.getLong("KEY_PAGEINDEX", 1);
        isFirstPage = mPageIndex == 1;
        Log.d("devEditor", "mPagestamp = " + mPageIndex + " isFirstPage " + isFirstPage);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        NativeAction nativeAction = new NativeAction(bundle);

        // Missing ids read as 0. For example, official id 15 and topic id 7 give
        // "discover/official?officalid=15&topicid=7&YWKey=" followed by the key.
        String param1 = "officalid=" + bundle.getLong("URL_BUILD_PAGE_OFFICAL_ID");
        String param2 = "&topicid=" + bundle.getLong("URL_BUILD_PAGE_TOPIC_ID");
        String param3 = "&YWKey=" + LoginManager.Companion.getLoginUser().getYwKey();
        String url = nativeAction.buildUrl(ServerUrl.DOMAINNAME_ANDROID_READER, "discover/official?" + param1 + param2 + param3);
        return url;
    }

    private void addEditorCard(JSONObject jsonObject, int pos) {
        if (editorCardAdd) return;
        try {
            // getJSONObject throws when "officeInfo" is absent, and the catch below then leaves no
            // card.
            JSONObject editorObj = jsonObject.getJSONObject("officeInfo");
            if (editorObj != null) {
                // The card is stored in the static field even on flavors that keep it out of the
                // list, so getTopicOfficalInfoCard still returns it there.
                topicOfficalInfoCard = new TopicOfficalInfoCard(pos);
                topicOfficalInfoCard.fillData(editorObj);
                topicOfficalInfoCard.setEventListener(getEventListener());
                if (!FlavorUtils.isOPPO() && !FlavorUtils.isVivo()) {
                    //oppo和vivo不把该卡片加入列表
                    mCardList.add(topicOfficalInfoCard);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fillData(JSONObject jsonObject) {
        super.fillData(jsonObject);
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when "pagestamp" is absent.
        mPagestamp = jsonObject.optInt("pagestamp");
        Log.d("devEditor", "isFirstPage " + isFirstPage);
        try {
            JSONArray topicArray = jsonObject.optJSONArray("topicInfo");
            int size = topicArray == null ? 0 : topicArray.length();

            // The editor card's position is the topic count, after the PK cards at 0..n-1. A
            // missing "topicInfo" array counts as no topics.
            if (isFirstPage) addEditorCard(jsonObject, size);

            // An exception on one topic stops the loop, but the cards already added stay in
            // mCardList.
            for (int i = 0; i < size; i++) {
                addPKCard(topicArray.getJSONObject(i), i);
            }
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    private void addPKCard(JSONObject jsonObject, int count) throws JSONException {
        TopicVotePkBaseCard votePkCard = null;
        // With more than two options a selection card is used. Two or fewer options, or no
        // "optionList", give the two-sided PK card, so 3 options pick TopicVotePkSelectCard.
        if (jsonObject.has("optionList") && jsonObject.getJSONArray("optionList").length() > 2) {
            votePkCard = new TopicVotePkSelectCard("2", count);
        } else {
            votePkCard = new TopicVotePkCard("2", count);
        }
        votePkCard.fillData(jsonObject);
        votePkCard.setPageInfo(new StatEvent.PageInfo("page_name_topicvote_official"));
        votePkCard.setEventListener(getEventListener());
        mCardList.add(votePkCard);
    }

    @Override
    public Class getFragment() {
        // Uses the same flavor test as addEditorCard, so both choices agree.
        if (!FlavorUtils.isOPPO() && !FlavorUtils.isVivo()) {  //oppo和vivo用自己的Fragment
            return NativePageFragmentforOther.class;
        } else {
            return OfficialForOppoFragment.class;
        }
    }

    public TopicOfficalInfoCard getTopicOfficalInfoCard() {
        return topicOfficalInfoCard;
    }


    private void sendShowStatic() {
        new ExposureEvent.Builder("editorhome").build().commit();

    }

    @Override
    public boolean isUseCardViewCache() {
        return false;
    }

    public void resetPageUrl() {
        // Rebuilds the URL from the entry bundle, and composePageUrl reads the current login
        // user's key at call time.
        mPageUrl = composePageUrl(enterBundle);
    }
}
