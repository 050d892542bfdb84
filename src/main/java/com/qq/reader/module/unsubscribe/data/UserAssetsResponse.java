/*
 * Response envelope for the user-assets request: the base response fields plus the asset summary
 * under data, which stays null when the reply has none.
 */
package com.qq.reader.module.unsubscribe.data;

import androidx.annotation.Keep;

import com.qq.reader.core.readertask.tasks.BaseReaderResponse;

@Keep
public class UserAssetsResponse extends BaseReaderResponse {
    public UserAssetsBean data;

    public UserAssetsBean getData() {
        return data;
    }

    public void setData(UserAssetsBean data) {
        this.data = data;
    }
}
