package com.qq.reader.module.recommend.data;

import androidx.annotation.Keep;

import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;

/**
 * Response of the shelf save-recommend request: the same card list as a store channel.
 */
@Keep
public class RecommendResponse extends ChannelProviderResponseBean {
}
