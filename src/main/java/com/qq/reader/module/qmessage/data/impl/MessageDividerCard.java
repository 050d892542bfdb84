/*
 * Renders a divider row that ignores clicks and holds no data; parseData always reports false.
 */
package com.qq.reader.module.qmessage.data.impl;

import com.qq.reader.common.login.R;

import org.json.JSONObject;

public class MessageDividerCard extends MessageBaseCard
{
    @Override
    public int getResLayoutId()
    {
        return R.layout.message_divider_card_layout;
    }

    @Override
    public void attachView()
    {
        getRootView().setClickable(false);
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception
    {
        return false;
    }
}
