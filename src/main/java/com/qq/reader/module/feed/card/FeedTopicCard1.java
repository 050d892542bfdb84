/*
 * Parses a topic feed payload into an image-and-text card that can expire. parseData takes the
 * description, title and first picture URL, reads an expiry timestamp from
 * srcitem.ext_info.validTime and flags audio items; attachView binds the layout to this card, and
 * isOutOfDate reports the expiry flag to callers.
 */
package com.qq.reader.module.feed.card;

import androidx.databinding.DataBindingUtil;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.TopicAdvLayoutBinding;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedTopicCard1 extends FeedBaseCard {

    public static final String JSON_KEY_DESC = "desc";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_PICS = "pics";
    public static final String JSON_KEY_PICS_URL = "url";

    public String mDesc;
    public String mImgUrl;
    public boolean displayListenTag = false;

    private boolean mIsOutOfDate = false;

    public FeedTopicCard1(String mFrom) {
        super(mFrom);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.topic_adv_layout;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    @Override
    public void attachView() {
        TopicAdvLayoutBinding binding = (TopicAdvLayoutBinding) DataBindingUtil.bind(getRootView());
        binding.setCard(this);
        // Runs after the card is set on the binding and before pending bindings execute.
        checkClickEnable();
        binding.executePendingBindings();
    }

    @Override
    public boolean parseData(JSONObject object) {
        mDesc = object.optString(JSON_KEY_DESC);
        mTitle = object.optString(JSON_KEY_TITLE);

        JSONArray array = object.optJSONArray(JSON_KEY_PICS);
        // Only the first picture is used; a missing array or a non-object first entry leaves
        // mImgUrl unset.
        if (array != null && array.optJSONObject(0) != null) {
            mImgUrl = array.optJSONObject(0).optString(JSON_KEY_PICS_URL);
        }
        JSONObject srcitem = object.optJSONObject("srcitem");
        if (srcitem != null) {
            JSONObject ext_info = srcitem.optJSONObject("ext_info");
            if (ext_info != null) {
                // validTime is compared in seconds against the current time divided by 1000.
                // Example: validTime "1000" with a clock at 2000 seconds sets mIsOutOfDate to
                // true. An empty or missing value leaves the card valid, while non-numeric text
                // makes Long.valueOf throw NumberFormatException.
                String invalidTime = ext_info.optString("validTime");
                if (!"".equalsIgnoreCase(invalidTime)) {
                    mIsOutOfDate = System.currentTimeMillis() / 1000 > Long.valueOf(invalidTime) ? true : false;
                    MonitorLog.debug("FeedTopicCard1", "parseData mTitle==" + mTitle);
                    MonitorLog.debug("FeedTopicCard1", "parseData mIsOutOfDate==" + mIsOutOfDate);
                    MonitorLog.debug("FeedTopicCard1", "parseData invalidTime==" + invalidTime);
                    MonitorLog.debug("FeedTopicCard1", "parseData mImgUrl==" + mImgUrl);
                }
            }
        }
        // mType comes from the base class; only "audio_type" turns on the listen tag.
        if ("audio_type".equals(mType)) {
            displayListenTag = true;
        }
        return true;
    }


    @Override
    public boolean isOutOfDate() {
        return mIsOutOfDate;
    }
}
