/*
 * Reads the fields common to every message row into private state, then lets BaseCard.fillData
 * run, which leaves the card-specific fields to the subclass's parseData. The list and subclasses
 * read these values through getters. The time and the unread mark can be changed later, as when a
 * click marks a message read.
 */
package com.qq.reader.module.qmessage.data.impl;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Base of the message-center cards: reads the fields every message carries (id, type, sub type,
 * time, unread mark, jump url) and leaves the card-specific fields to parseData.
 */
public abstract class MessageBaseCard extends BaseCard
{
    public static final String TAG = "MessageBaseCard";

    /**
     * Each card has its own formatter, since SimpleDateFormat instances are not thread-safe.
     */
    protected SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private long mMessageId;
    private int mMessageType;
    private int mMessageSubType;
    private long mMessageTime;
    private boolean mIsNewMessage;
    private String mURL;

    public MessageBaseCard()
    {
        super(TAG);
    }

    @Override
    public boolean fillData(JSONObject json)
    {
        if (json != null)
        {
            // "mid" wins over "id". When neither is present the id is 0.
            mMessageId = json.optLong("mid", json.optLong("id"));
            mMessageType = json.optInt("type");
            mMessageSubType = json.optInt("subtype");
            mMessageTime = json.optLong("time");
            mIsNewMessage = json.optInt("isnew") == 1;
            // "url" is used only when "qurl" is missing; when both are missing the url is empty.
            mURL = json.optString("qurl", json.optString("url"));
        }
        // A null json skips the reads and leaves every field at its default; the result comes only
        // from BaseCard.
        return super.fillData(json);
    }

    public long getMessageId()
    {
        return mMessageId;
    }

    public int getMessageType()
    {
        return mMessageType;
    }

    public int getMessageSubType()
    {
        return mMessageSubType;
    }

    public long getMessageTime()
    {
        return mMessageTime;
    }

    public void setMessageTime(long time)
    {
        mMessageTime = time;
    }

    public boolean isNewMessage()
    {
        return mIsNewMessage;
    }

    public void setNewMessage(boolean isNew)
    {
        mIsNewMessage = isNew;
    }

    public String getURL()
    {
        return mURL;
    }
}
