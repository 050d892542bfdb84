/*
 * Shows a single topic card with a title, an optional intro and a cover image, and opens that
 * topic when the card is tapped. parseData copies four fields from the payload's content object.
 * It accepts the card only when the title, the image URL and a non-zero topic id are present.
 * attachView binds those fields to the layout, installs the root click handler and reports
 * exposure twice, once plain and once keyed by the topic id.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpHelper;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedColumnTopicVoteCard  extends FeedMultiClickBaseCard {
    public final String JSON_CARD_NAME = "title";
    public final String JSON_CARD_INTRO = "intro";
    public final String JSON_IMAGE_URL = "imageUrl";
    public final String JSON_TOPIC_ID = "topicId";
    
    /**
     * Filled only by parseData; optString gives an empty string for absent keys, which the checks
     * there treat as missing.
     */
    public String title,intro,imageUrl,topicId;
    
    
    public FeedColumnTopicVoteCard(NativeBasePage bindPage, String cardId) {
        super(bindPage, cardId);
    }



    private void setOnClickListener(){

        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up through the event listener when the click happens, not
                // captured when the view is attached.
                String fromtag = getEvnetListener().getFromActivity().getString(R.string.bookrecommend);
                JumpHelper.openTopic(getEvnetListener().getFromActivity(),topicId, fromtag,null);
                statClick(JSON_TOPIC_ID,topicId);
            }
        });
    }
    
    @Override
    public void attachView() {
        
        setColumnDis(System.currentTimeMillis());
        
        ((TextView) ViewHolder.get(getRootView(), R.id.tv_title)).setText(title);
        
        TextView tv_content = ((TextView) ViewHolder.get(getRootView(), R.id.tv_content));
        // An empty or absent intro hides the text view, so no blank line is left in the layout.
        if(!TextUtils.isEmpty(intro)) {
            tv_content.setText(intro);
            tv_content.setVisibility(View.VISIBLE);
        }else {
            tv_content.setVisibility(View.GONE);
        }
        
        setImage((ImageView) ViewHolder.get(getRootView(), R.id.img_cover), imageUrl,null);

        setOnClickListener();
        
        statExposure(null,null);
        statExposure(JSON_TOPIC_ID,topicId);

        
    }

    @Override
    public int getResLayoutId() {
        return 2131493318;
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public boolean isLongClickEnable() {
        return false;
    }

    @Override
    public boolean parseData(JSONObject jsonObj)  {
        
        if (jsonObj == null) {
            return false;
        }

        Log.d("devSelect","jsonObj = "+jsonObj.toString());
        
        // Starts true and is ANDed with each required field, so any single missing field rejects
        // the card.
        boolean isBind = true;

        try {
            JSONObject jsonObjContent = jsonObj.optJSONObject("content");

            if (jsonObjContent != null) {
                title = jsonObjContent.optString(JSON_CARD_NAME);
                intro = jsonObjContent.optString(JSON_CARD_INTRO);
                imageUrl = jsonObjContent.optString(JSON_IMAGE_URL);
                // optLong yields 0 for an absent or non-numeric value, so topicId becomes "0" and
                // fails the last check; a content object without a topicId key therefore gives
                // false.
                topicId = String.valueOf(jsonObjContent.optLong(JSON_TOPIC_ID));
                isBind &= !TextUtils.isEmpty(title);
                isBind &= !TextUtils.isEmpty(imageUrl);
                isBind &= !TextUtils.isEmpty(topicId) && !"0".equals(topicId);
            } else {
                isBind = false;
            }
        } catch (Exception e) {
            // Any exception while reading is logged and rejects the card instead of propagating to
            // the caller.
            isBind = false;
            Log.printErrStackTrace(e, null, null);
        }

        return isBind;
    }

    @Override
    public void doClick(View v) {

    }

    @Override
    public ArrayList<View> getViews() {
        return null;
    }
}
