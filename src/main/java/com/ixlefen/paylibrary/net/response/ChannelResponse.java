package com.ixlefen.paylibrary.net.response;

import pay.state.PayCallback;

import java.util.List;

/**
 * Answer of the pay channel list request: the channels (selected one first) and a banner.
 */
public class ChannelResponse extends BaseResponse {
    public String ad;
    public List<PayCallback> data;

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public List<PayCallback> getData() {
        return data;
    }

    public void setData(List<PayCallback> data) {
        this.data = data;
    }
}
