package com.ixlefen.paylibrary.net.response;

import com.ixlefen.paylibrary.net.response.data.Key;

/**
 * Answer of the key request; data stays null when the key pair is incomplete.
 */
public class KeyResponse extends BaseResponse {
    public Key data;

    public Key getData() {
        return data;
    }

    public void setData(Key data) {
        this.data = data;
    }
}
