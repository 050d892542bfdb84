/*
 * Request bean that carries the user id and preference value for the recommendation load; @Keep
 * protects it from shrinking.
 */
package com.qq.reader.module.recommend.data;

import androidx.annotation.Keep;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

@Keep
public class RecommendRequest extends BaseProviderRequestBean  {

    public String userId;
    public int sex;
}
