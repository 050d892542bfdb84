package com.ixlefen.paylibrary.net.response;

import com.ixlefen.paylibrary.net.response.data.SendProductInfo;

/**
 * Answer of the query-order (product delivery) request; data stays null when the sign does not
 * match.
 */
public class SendProductResponse extends BaseResponse {
    public SendProductInfo data;

    public SendProductInfo getData() {
        return data;
    }

    public void setData(SendProductInfo data) {
        this.data = data;
    }
}
