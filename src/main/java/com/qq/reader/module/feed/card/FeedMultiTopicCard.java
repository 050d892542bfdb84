/*
 * Builds a feed card that shows up to five topics, each with a cover image and a title, and opens
 * the topic's jump URL when a topic is tapped. parseData fills mTopics from the "data" array and
 * reads display fields from each entry's nested "ext_info" object. attachView binds the topics to
 * fixed slots, tags each slot with its item and position, and registers the card as the slot's
 * click listener; onClick then reads those tags back. getStatString builds a pipe-separated
 * statistics string from the same items.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文 件 名: FeedMultiTopicCard<br>
 * 功    能: 专题卡片<br>
 */
public class FeedMultiTopicCard extends FeedBaseCard implements View.OnClickListener {

    /**
     * In this card the title comes from "title". Each topic under "data" has "item_id" and
     * "alg_info" at top level, and its display fields inside "ext_info".
     */
    public final String JSON_CARD_NAME = "title";
    public final String JSON_CARD_INTRO = "intro";

    public final String JSON_TOPIC_LIST = "data";
    public final String JSON_TOPIC_TITLE = "showTitle";
    public final String JSON_TOPIC_COVER = "img0";
    public final String JSON_TOPIC_QURL =  "qurl";

    //跳转统计相关json节点
    public final String JSON_TOPIC_ID = "item_id";
    public final String JSON_TOPIC_EXT_INFO = "ext_info";
    public final String JSON_TOPIC_EXT_INFO_ID = "info_id";
    public final String JSON_TOPIC_ALG_INFO = "alg_info";

    /**
     * Slots bound by the latest attachView.
     */
    public ArrayList<View> views = new ArrayList<View>();

    public String title;
    public String intro; //没有使用

    /**
     * Five slot ids, so topics after the fifth are never shown.
     */
    public int[] topicItemIds = { R.id.topic_item_1, R.id.topic_item_2, R.id.topic_item_3,
            R.id.topic_item_4, R.id.topic_item_5 };

    public List<TopicItem> mTopics = new ArrayList<TopicItem>();

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_multi_topic;
    }

    public FeedMultiTopicCard(NativeBasePage event, String cardRootName) {
        super(cardRootName);
        this.isClickEnable = false;
    }



    @Override
    public void attachView() {
        TextView cardTitle = (TextView) ViewHolder.get(getRootView(), R.id.title);
        cardTitle.setText(title);
        ViewGroup topicsLayout = (ViewGroup) ViewHolder.get(getRootView(), R.id.notificationBoard);
        // Cleared so that repeated attaches do not add the same slots twice.
        if (views.size() > 0) {
            views.clear();
        }

        for (int i = 0; i < mTopics.size(); i++) {

            if(i >= topicItemIds.length){
                break;
            }
            ViewGroup topicView = (ViewGroup) ViewHolder.get(topicsLayout, topicItemIds[i]);
            views.add(topicView);

            ImageView topicCover = (ImageView) ViewHolder.get(topicView, R.id.topic_cover);
            TextView topicTitle = (TextView) ViewHolder.get(topicView, R.id.topic_title);

            TopicItem topicItem = mTopics.get(i);
            if (topicItem != null) {
                topicView.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(ReaderApplication.getInstance()
                        .getApplicationContext(), topicItem.cover, topicCover, ImageUtils
                        .getOPPOCommonOptions());
                topicTitle.setText(topicItem.title);
                // onClick reads both tags back; the index is the slot position i.
                topicView.setTag(R.id.card_itme_data, topicItem);
                topicView.setTag(R.id.feed_multi_card_index_id, i);
                topicView.setOnClickListener(FeedMultiTopicCard.this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            Object topicObject = view.getTag(R.id.card_itme_data);
            // Stays 0 when the index tag is missing or is not an Integer.
            int realIndex = 0;
            Object realIndexObj = view.getTag(R.id.feed_multi_card_index_id);
            if(realIndexObj instanceof Integer){
                realIndex = (Integer) realIndexObj;
            }

            // optString returns "" instead of null, so a topic without "qurl" still reaches
            // openUrl with an empty string.
            if (topicObject != null && topicObject instanceof TopicItem && ((TopicItem) topicObject).qurl != null) {
                try {
                    String qurl = ((TopicItem) topicObject).qurl;
                    JumpUtils.openUrl(getEvnetListener().getFromActivity(), qurl);
                } catch (Exception e) {

                    Log.printErrStackTrace(e, null, null);
                }
            }

        }
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }



    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception{
        if (jsonObject == null) {
            return false;
        }
        try {
            title = jsonObject.optString(JSON_CARD_NAME);
            intro = jsonObject.optString(JSON_CARD_INTRO);
            JSONArray topicArray = jsonObject.optJSONArray(JSON_TOPIC_LIST);
            // A missing or empty "data" array keeps the previous mTopics and returns true.
            if (topicArray != null && topicArray.length() > 0) {
                mTopics.clear();
                for (int i = 0; i < topicArray.length(); i++) {
                    TopicItem topicItem = new TopicItem();
                    JSONObject topicObject = topicArray.optJSONObject(i);
                    // Entries without an "ext_info" object are dropped, so list positions can
                    // shift. For example, if entry 1 lacks it, JSON entry 2 becomes mTopics index
                    // 1 and fills the second slot.
                    if (topicObject != null) {

                        topicItem.itemId = topicObject.optString(JSON_TOPIC_ID);
                        topicItem.algInfo = topicObject.optString(JSON_TOPIC_ALG_INFO);
                        JSONObject extObject  = topicObject.optJSONObject(JSON_TOPIC_EXT_INFO);
                        if(extObject != null){
                            topicItem.title = extObject.optString(JSON_TOPIC_TITLE);
                            topicItem.cover = extObject.optString(JSON_TOPIC_COVER);
                            topicItem.qurl = extObject.optString(JSON_TOPIC_QURL);
                            topicItem.infoId = extObject.optString(JSON_TOPIC_EXT_INFO_ID);
                            mTopics.add(topicItem);
                        }

                    }

                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * One parsed topic, also attached to its slot as a tag.
     */
    public class TopicItem {

        /**
         * 专题名字
         */
        public String title;

        /**
         * 专题封面图
         */
        public String cover;

        /**
         * 专题的跳转链接
         */
        public String qurl;

        // 专题id
        public String itemId;

        // 算法透传
        public String algInfo;
        // 专题的ext id
        public String infoId;
    }


    /**
     * 统计串: 专题id|算法透传|位置|ext id
     */
    private String getStatString(int i) {
        // Example: itemId "7", algInfo "x", i = 2 and an empty infoId give "7|x|2|". A null or
        // empty infoId becomes "". i must be a valid mTopics index.
        return new StringBuilder()
                .append(mTopics.get(i).itemId)
                .append("|").append(mTopics.get(i).algInfo)
                .append("|").append(i)
                .append("|").append(TextUtils.isEmpty(mTopics.get(i).infoId) ? "" : mTopics.get(i).infoId)
                .toString();
    }
}
