/*
 * Holds one channel page response: the list of data items, whether more pages follow, and an
 * optional float-ball item, flag and footer text. The expiry time comes from the base response
 * bean. The getters hand back the stored references directly, so callers share the same list
 * object.
 */
package com.qq.reader.module.bookstore.dataprovider.bean;

import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;

import java.util.List;

public class ChannelProviderResponseBean extends BaseProviderResponseBean {
    /**
     * 数据列表
     */
    public List<DataItemBean> dataItemList = null;

    /**
     * Defaults to false, so a response that never sets it reads as the last page.
     */
    public boolean hasNext = false;

    public String flag;

    public DataItemBean floatball;

    public String footer;

    /**
     * Returns the dataItemList field itself, which is null when no list was set.
     */
    public List<DataItemBean> getDataItemBeanList() {
        return dataItemList;
    }

    public String getFlag() {
        return flag;
    }

    public DataItemBean getFloatball() {
        return floatball;
    }

    public String getFooter() {
        return footer;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setDataItemBeanList(List<DataItemBean> dataItemList) {
        this.dataItemList = dataItemList;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFloatball(DataItemBean floatball) {
        this.floatball = floatball;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
