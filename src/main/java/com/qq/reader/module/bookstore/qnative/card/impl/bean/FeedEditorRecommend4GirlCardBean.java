/*
 * Data holder for an editor recommendation feed card: a style number plus one ContentEntity
 * holding a qurl string, a title, a list of BookBean entries and a list of pushName strings. Only
 * accessors are defined; no field is validated, defaulted or derived, so lists that are never set
 * stay null.
 */
package com.qq.reader.module.bookstore.qnative.card.impl.bean;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.qnative.item.BookBean;

import java.util.List;

public class FeedEditorRecommend4GirlCardBean extends BaseBean {

    public ContentEntity content;
    public int style;

    public ContentEntity getContent() {
        return content;
    }

    public int getStyle() {
        return style;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Non-static inner class, so creating a ContentEntity requires an enclosing
     * FeedEditorRecommend4GirlCardBean instance.
     */
    public class ContentEntity extends BaseBean{

        public String qurl;
        public String title;
        public List<BookBean> bookList;
        /**
         * Kept separately from bookList; nothing here pairs entries of the two lists by index or
         * checks their sizes.
         */
        public List<String> pushName;

        public List<BookBean> getBookList() {
            return bookList;
        }

        public List<String> getPushName() {
            return pushName;
        }

        public String getQurl() {
            return qurl;
        }

        public String getTitle() {
            return title;
        }

        public void setBookList(List<BookBean> bookList) {
            this.bookList = bookList;
        }

        public void setPushName(List<String> pushName) {
            this.pushName = pushName;
        }

        public void setQurl(String qurl) {
            this.qurl = qurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
