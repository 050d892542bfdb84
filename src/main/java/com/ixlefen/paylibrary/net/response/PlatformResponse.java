package com.ixlefen.paylibrary.net.response;

import com.ixlefen.paylibrary.net.response.data.PlatformData;

/**
 * Answer of the create-order request: the order number and the signed platform pay data.
 */
public class PlatformResponse extends BaseResponse {
    public String orderNum;
    public PlatformData data;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public PlatformData getData() {
        return data;
    }

    public void setData(PlatformData data) {
        this.data = data;
    }
}
