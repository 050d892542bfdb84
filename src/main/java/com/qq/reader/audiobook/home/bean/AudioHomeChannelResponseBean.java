/*
 * Describes a page of the home channel: a list of DataItemBean entries, an item count, a page
 * stamp and a gift flag.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

public class AudioHomeChannelResponseBean extends BaseProviderResponseBean {
    /**
     * itemCount is stored on its own and is not derived from resultList, so the two can differ.
     */
    public int itemCount;
    public List<DataItemBean> resultList;
    public String pagestamp;
    /**
     * Starts at 0, which is also the int default, so a response without this field reads as 0.
     */
    public int isGift = 0;

    public String getPagestamp() {
        return pagestamp;
    }

    public void setPagestamp(String pagestamp) {
        this.pagestamp = pagestamp;
    }

    /**
     * Like the column list response, these accessors wrap resultList under a different name.
     */
    public List<DataItemBean> getDataItemBeanList() {
        return resultList;
    }

    public void setDataItemBeanList(List<DataItemBean> dataItemBeanList) {
        this.resultList = dataItemBeanList;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }
}
