/*
 * Abstract base for bookstore data items over a BaseBean subclass; subclasses must also set up an
 * advertisement layout from a given view.
 */
package com.qq.reader.module.bookstore.dataprovider.adv;

import android.view.View;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;

public abstract class BaseDataItemExternalAd<T extends BaseBean> extends BaseDataItem<T> {

    /**
     * 初始化广告布局
     */
    public abstract void setAdLayout(View adLayoutView);


}
