/*
 * A vote PK card variant that shows no comment data and reuses the topic_vote_pk_card layout.
 * parseData ignores its input, and attachView only sets the subtitle to the AllComment string and
 * shows the divider.
 */
package com.qq.reader.module.discovery.card;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qq.reader.R;
import com.qq.reader.common.utils.ViewHolder;

import org.json.JSONObject;

public class TopicVoteNoCommentCard extends TopicVotePkBaseCard{

    @Override
    public void attachView(){
        // The divider is looked up and null-checked, so a layout without it is tolerated.
        View divierView = ViewHolder.get(getRootView(), R.id.divider_line);
        ConstraintLayout subtitleview = (ConstraintLayout) ViewHolder.get(getRootView(), R.id.subtitleview);
        ConstraintLayout itemView = (ConstraintLayout) ViewHolder.get(getRootView(), R.id.iconicinfo);
        TextView tv_subtitle_title = (TextView) subtitleview.findViewById(R.id.tv_subtitle_title);
        tv_subtitle_title.setText(getResourceString(R.string.AllComment));

        if(null != divierView){
            divierView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // Returns true for any input, including null, without reading it.
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.topic_vote_pk_card;
    }

    public String mType;

    public TopicVoteNoCommentCard(String cardId) {
        super(cardId);
        // mType holds the same string given as the card id.
        mType = cardId;
    }

}
