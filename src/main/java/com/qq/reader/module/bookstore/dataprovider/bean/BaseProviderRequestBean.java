/*
 * Request bean that carries a page id and the stat page info used for monitoring.
 */
package com.qq.reader.module.bookstore.dataprovider.bean;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.monitor.v1.StatEvent;

public class BaseProviderRequestBean extends BaseBean {

    public String mPageId;

    public StatEvent.PageInfo mStatPageInfo;

}
