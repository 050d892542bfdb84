/*
 * Holds a reply to one of the user's comments in public fields, which a data-binding layout reads
 * after setCard. parseData fills the sender, reply, quote and chapter from the message row.
 * attachView binds the card's root view and formats its time. doOnClick opens the message's url
 * from the listener's Activity and clears the unread mark.
 */
package com.qq.reader.module.qmessage.data.impl;

import androidx.databinding.DataBindingUtil;

import android.text.TextUtils;

import app.jump.JumpUtils;

import com.qq.reader.common.login.R;
import com.qq.reader.databinding.MessageInteractionCardLayoutBinding;

import java.util.Date;

import org.json.JSONObject;

/**
 * A reply to one of the user's comments: who replied, the reply, the quoted comment and the
 * chapter it was made on.
 */
public class MessageInteractionCard extends MessageBaseCard
{
    public String mNickName;
    public String mIconUrl;
    public boolean mIsAuthor;
    public CharSequence mReply;
    public CharSequence mQuoteContent;
    public String mChapter;
    public String mTime;
    public MessageInteractionCardLayoutBinding mBinding;

    @Override
    public int getResLayoutId()
    {
        return R.layout.message_interaction_card_layout;
    }

    @Override
    public void attachView()
    {
        // The card binds again on each attach, and executePendingBindings pushes the values at
        // once instead of waiting for the next frame.
        mBinding = (MessageInteractionCardLayoutBinding) DataBindingUtil.bind(getRootView());
        // new Date reads the message time as milliseconds, so a row without a time shows the epoch
        // in the device's zone.
        mTime = mDateFormat.format(new Date(getMessageTime()));
        mBinding.setCard(this);
        mBinding.executePendingBindings();
    }

    public void doOnClick()
    {
        if (!TextUtils.isEmpty(getURL()))
        {
            JumpUtils.jump(getEvnetListener().getFromActivity(), getURL());
            // The unread mark is cleared in memory only, and only when there is a url to follow.
            setNewMessage(false);
        }
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception
    {
        mReply = data.optString("content");
        JSONObject sender = data.optJSONObject("sender");
        // Without a sender object, the name and icon stay null and the author mark stays false.
        if (sender != null)
        {
            mNickName = sender.optString("nickname");
            mIconUrl = sender.optString("icon");
            mIsAuthor = sender.optInt("isauthor") == 1;
        }
        mQuoteContent = data.optString("quote");
        mChapter = data.optString("chaptertitle");
        // parseData never rejects a row, so whether a card is kept depends only on
        // BaseCard.fillData.
        return true;
    }
}
