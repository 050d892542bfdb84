/*
 * Binds one notification message to a data-bound layout. parseData fills the content, title, icon
 * and image fields from JSON. attachView formats the time, picks an icon by message sub type and
 * pushes the card into the binding. doOnClick opens the card's URL. attachView must run before
 * doOnClick, because it creates mBinding.
 */
package com.qq.reader.module.qmessage.data.impl;

import androidx.databinding.DataBindingUtil;

import android.text.TextUtils;

import app.jump.JumpUtils;

import com.qq.reader.common.login.R;
import com.qq.reader.databinding.MessageNotificationCardLayoutBinding;

import java.util.Date;

import org.json.JSONObject;

public class MessageNotificationCard extends MessageBaseCard
{
    public String mActivityImgUrl;
    public String mContent;
    public String mTime;
    public String mTitle;
    public String mIconUrl;
    public int mMessageIconRes;
    public MessageNotificationCardLayoutBinding mBinding;

    @Override
    public int getResLayoutId()
    {
        return R.layout.message_notification_card_layout;
    }

    @Override
    public void attachView()
    {
        mBinding = (MessageNotificationCardLayoutBinding) DataBindingUtil.bind(getRootView());
        // The Date constructor treats getMessageTime as epoch milliseconds, and the shared
        // mDateFormat formats the result.
        mTime = mDateFormat.format(new Date(getMessageTime()));
        // icon chosen by message sub type
        switch (getMessageSubType())
        {
        case 2:
            mMessageIconRes = 2131232434;
            break;
        case 3:
            mMessageIconRes = 2131232410;
            break;
        case 4:
            mMessageIconRes = 2131232433;
            break;
        case 12:
            mMessageIconRes = 2131232404;
            break;
        // Sub types 1, 13 and 14, and any value not listed, share the default icon.
        case 1:
        case 13:
        case 14:
        default:
            mMessageIconRes = 2131232442;
            break;
        }
        mBinding.imgAvatar.setImageResource(mMessageIconRes);
        // executePendingBindings applies the flag and the card at once rather than on the next
        // frame.
        mBinding.setFlag(isNewMessage());
        mBinding.setCard(this);
        mBinding.executePendingBindings();
    }

    public void doOnClick()
    {
        if (!TextUtils.isEmpty(getURL()))
        {
            JumpUtils.jump(getEvnetListener().getFromActivity(), getURL());
            // The new-message flag is cleared only after a jump; an empty URL leaves the card
            // unchanged.
            mBinding.setFlag(false);
            mBinding.executePendingBindings();
        }
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception
    {
        mContent = data.optString("content");
        JSONObject sender = data.optJSONObject("sender");
        if (sender == null)
        {
            // A missing sender becomes an empty object, so the nickname and icon come back from
            // optString as empty strings instead of throwing.
            sender = new JSONObject();
        }
        mTitle = sender.optString("nickname");
        mIconUrl = sender.optString("icon");
        mActivityImgUrl = data.optString("img");
        return true;
    }
}
