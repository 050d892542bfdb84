/*
 * Response bean base that holds an expiry time, which stays 0 until it is set.
 */
package com.qq.reader.module.bookstore.dataprovider.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class BaseProviderResponseBean extends BaseBean {

    public long expireTime = 0;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
