/*
 * Describes one content block. Int codes give its category, origin, style and type, and it has a
 * title, a link and two child lists, one of book entries and one of elements. Fields are public,
 * so the setters are optional.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class DataItemBean extends BaseBean{
    /**
     * The int codes are stored raw with no range checks, and their meanings are not defined in
     * this class.
     */
    public int category;
    public int origin;
    public String qurl;
    public int style;
    public String title;
    public int type;
    /**
     * Both child lists are null until assigned; nothing here ties either list to type or style, so
     * a block may carry either, both or neither.
     */
    public List<DataItemBookBean> lbookList;
    public List<DataItemElement> elementList;

    public int getCategory() {
        return category;
    }

    public int getOrigin() {
        return origin;
    }

    public String getQurl() {
        return qurl;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<DataItemBookBean> getLbookList() {
        return lbookList;
    }

    public List<DataItemElement> getElementList() {
        return elementList;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLbookList(List<DataItemBookBean> lbookList) {
        this.lbookList = lbookList;
    }

    public void setElementList(List<DataItemElement> elementList) {
        this.elementList = elementList;
    }
}
