/*
 * Data holder for a personalized recommendation column card: a style number and a list of
 * ContentEntity entries, each with a category name, an action id, a book count and a list of book
 * id strings. Only getters and setters are defined, so nothing here validates, defaults or derives
 * a value.
 */
package com.qq.reader.module.bookstore.qnative.card.impl.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class FeedColumnPersonalRecommendCardBean
        extends BaseBean {

    public int style;

    public List<ContentEntity> content;

    public List<ContentEntity> getContent() {
        return content;
    }

    public int getStyle() {
        return style;
    }

    public void setContent(List<ContentEntity> content) {
        this.content = content;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Non-static inner class, so each ContentEntity instance needs an enclosing
     * FeedColumnPersonalRecommendCardBean.
     */
    public class ContentEntity extends  BaseBean{
        public String catename;
        public int actionId;
        /**
         * Stored independently of bids; nothing here keeps bookNum equal to bids.size().
         */
        public int bookNum;
        public List<String> bids;

        public String getCatename() {
            return catename;
        }

        public int getActionId() {
            return actionId;
        }

        public int getBookNum() {
            return bookNum;
        }

        public List<String> getBids() {
            return bids;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public void setBookNum(int bookNum) {
            this.bookNum = bookNum;
        }

        public void setBids(List<String> bids) {
            this.bids = bids;
        }
    }
}
