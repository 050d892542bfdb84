/*
 * List item for an audio book card. parseData reads the JSON fields and fills a small-cover card
 * bean, attachView binds that bean to the card layout, and gotoDetails opens the player or runs
 * the bound action. The action id passed to the constructor decides the category number sent with
 * the player-open statistic. parseData must run before attachView, or the bound bean is empty.
 */
package com.qq.reader.module.dicovery.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.qq.reader.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.databinding.LocalstoreCardAudioRightBinding;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.qurl.JumpActivityUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ListAudioBookItem extends ListItem {
    public static final String JSON_KEY_BID = "bid";
    public static final String JSON_KEY_INTRO = "intro";
    public static final String JSON_KEY_TITLE = "audioName";
    public static final String JSON_KEY_ANCHOR = "anchor";
    public static final String JSON_KEY_NUM = "num";
    public static final String JSON_KEY_MEDIABOOKID = "mediaBookId";

    public String mAnchor;
    public int mBid;
    public String mIntro;
    public String mTitle;
    public long mNum;
    public int mActionId;
    public String mTagNum;
    private long mMediaBookId = -1L;

    private DataBindingBeanFactory.CardSCoverStyle1 mBaseCard = new DataBindingBeanFactory.CardSCoverStyle1();

    /**
     * actionId must be empty or numeric. An empty or null value leaves mActionId at 0, which
     * getCategory maps to 0. Non-numeric text makes Integer.valueOf throw NumberFormatException.
     */
    public ListAudioBookItem(String actionId) {
        if (!TextUtils.isEmpty(actionId)) {
            this.mActionId = Integer.valueOf(actionId);
        }
    }

    @Override
    public void attachView(View rootView, int position, String tag) {
        LocalstoreCardAudioRightBinding cardAudioRightBinding = DataBindingUtil.bind(rootView);
        cardAudioRightBinding.setBaseCard(mBaseCard);
        cardAudioRightBinding.executePendingBindings();
    }

    @Override
    public void parseData(JSONObject jo) {
        this.mAnchor = jo.optString(JSON_KEY_ANCHOR);
        this.mTitle = jo.optString(JSON_KEY_TITLE, "");
        this.mIntro = jo.optString(JSON_KEY_INTRO);
        this.mBid = jo.optInt(JSON_KEY_BID);
        // num arrives as a string. A missing key gives empty text and a play count of 0. Otherwise
        // Long.valueOf parses it and throws on non-numeric text.
        if (!TextUtils.isEmpty(jo.optString(JSON_KEY_NUM))) {
            this.mNum = Long.valueOf(jo.optString(JSON_KEY_NUM));
        } else {
            this.mNum = 0L;
        }
        // optLong returns 0 when the key is absent, which replaces the -1 default and makes the
        // cover fall back to bid below.
        this.mMediaBookId = jo.optLong(JSON_KEY_MEDIABOOKID);
        mBaseCard.setTitle(mTitle);
        mBaseCard.setAuthor(mAnchor);
        mBaseCard.setContent(mIntro);
        // A positive mediaBookId takes priority for the cover; 0 or less uses bid instead.
        if (mMediaBookId > 0) {
            mBaseCard.setCover(Utility.getAudioCoverUrlByBid(mMediaBookId));
        } else {
            mBaseCard.setCover(Utility.getAudioCoverUrlByBid(mBid));
        }

        // The play-count tag appears only for a positive count, which ConvertUtil.getTotalCount
        // shortens before it goes into the play string.
        if (mNum > 0) {
            mBaseCard.setTag1(String.format(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.play), ConvertUtil.getTotalCount(mNum)));
            mBaseCard.setShowTag1(true);
        }

        mBaseCard.setShowImgTag1(true);
    }

    @Override
    public void gotoDetails(ItemClickContext iEventListener) {
        // With a positive media book id, the click is logged with the category number and goes
        // straight to the player. Otherwise the bound action handles it if one is set, and the
        // click does nothing if not.
        if (getMediaBookId() > 0) {
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("category", String.valueOf(getCategory()));
            RDM.stat("event_XF020", statMap);
            JumpActivityUtil.goPlayerActivity(iEventListener.getFromActivity(), getMediaBookId(), null);
        } else {
            if (mBindAction != null) {
                mBindAction.doExecute(iEventListener);
            }
        }
    }


    public long getMediaBookId() {
        return mMediaBookId;
    }

    /**
     * Maps each of eight known action ids to a category number from 1 to 8; for example, 30001
     * gives 7 and 30013 gives 5. Any other id, including the default 0, gives 0.
     */
    public int getCategory() {
        switch (mActionId) {
            case 20001:
                return 1;
            case 20014:
                return 2;
            case 20019:
                return 3;
            case 20037:
                return 4;
            case 30001:
                return 7;
            case 30008:
                return 8;
            case 30013:
                return 5;
            case 30020:
                return 6;
            default:
                return 0;
        }
    }
}
