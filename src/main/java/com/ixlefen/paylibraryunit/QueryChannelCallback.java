package com.ixlefen.paylibraryunit;

import com.ixlefen.paylibrary.net.response.ChannelResponse;

/**
 * Called once per queryChannelList. Check the response for null before using it.
 */
public interface QueryChannelCallback {

    /**
     * 支付通道查询回调接口
     * @param channelResponse： 查询结果，出错时为null。
     * @param resultMsg： 提示信息。
     */
    public void onQueryChannelList(ChannelResponse channelResponse, String resultMsg);
}
