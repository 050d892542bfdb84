/*
 * Request bean with two public fields: a sex code and a version number.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataRequest;

public class AdConfigDataRequest extends BaseBean implements IAdConfigDataRequest {
    public int sex;
    public long version;
}
