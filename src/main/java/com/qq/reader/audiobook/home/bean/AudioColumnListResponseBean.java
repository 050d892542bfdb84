/*
 * Describes one page of a column list: the book items in lbookList plus a page stamp and an action
 * id, all public fields.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

public class AudioColumnListResponseBean extends BaseProviderResponseBean {
    public List<DataItemBookBean> lbookList;

    public String pagestamp;
    public String actionId;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getPagestamp() {
        return pagestamp;
    }

    public void setPagestamp(String pagestamp) {
        this.pagestamp = pagestamp;
    }

    /**
     * The accessors are named for "DataItemBeanList" but read and write lbookList, so the stored
     * field keeps the name lbookList.
     */
    public List<DataItemBookBean> getDataItemBeanList() {
        return lbookList;
    }

    public void setDataItemBeanList(List<DataItemBookBean> dataItemBeanList) {
        this.lbookList = dataItemBeanList;
    }
}
