/*
 * Stores a feed item as public fields with getters and setters: a book list, a column record and
 * an int style, in the same shape as FeedManualHorBean. The nested types are declared separately
 * here, so a FeedManualHorBean.BookListBean cannot be used where this class's BookListBean is
 * expected, even though their fields match. Book details sit one level down in ext_info, so a
 * caller reads bookList.get(i).ext_info.cover or uses the getters. Nothing is validated: objects
 * and strings start as null and ints as 0, and getters return the stored references rather than
 * copies.
 */
package com.qq.reader.module.feed.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class FeedManualVerBean extends BaseBean {


    /**
     * No size or null guarantee is made here; an absent list and an empty list must both be
     * handled by whoever reads it.
     */
    public List<BookListBean> bookList;
    public ColumnInfoBean columnInfo;
    /**
     * Unchecked int; 0 when never assigned.
     */
    public int style;

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    public ColumnInfoBean getColumnInfo() {
        return columnInfo;
    }

    public void setColumnInfo(ColumnInfoBean columnInfo) {
        this.columnInfo = columnInfo;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Each entry exposes its data only through ext_info, which is null for an entry that carried
     * no details.
     */
    public static class BookListBean extends BaseBean {

        public ExtInfoBean ext_info;

        public ExtInfoBean getExt_info() {
            return ext_info;
        }

        public void setExt_info(ExtInfoBean ext_info) {
            this.ext_info = ext_info;
        }

        public static class ExtInfoBean extends BaseBean {

            /**
             * Strings here are null and catel1Id, catel2Id and catel3Id are 0 until set, so 0
             * gives no proof that an id was present.
             */
            public String cover;
            public String qurl;
            public String bid;
            public String bookTitle;
            public String bookIntro;
            public String author;
            public String categoryName;
            public int catel1Id;
            public String catel2name;
            public int catel2Id;
            public String catel3name;
            public int catel3Id;


            public String getAuthor() {
                return author;
            }

            public String getBid() {
                return bid;
            }

            public String getBookIntro() {
                return bookIntro;
            }

            public String getBookTitle() {
                return bookTitle;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCatel1Id() {
                return catel1Id;
            }

            public int getCatel2Id() {
                return catel2Id;
            }

            public String getCatel2name() {
                return catel2name;
            }

            public int getCatel3Id() {
                return catel3Id;
            }

            public String getCatel3name() {
                return catel3name;
            }

            public String getCover() {
                return cover;
            }

            public String getQurl() {
                return qurl;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public void setBookIntro(String bookIntro) {
                this.bookIntro = bookIntro;
            }

            public void setBookTitle(String bookTitle) {
                this.bookTitle = bookTitle;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCatel1Id(int catel1Id) {
                this.catel1Id = catel1Id;
            }

            public void setCatel2Id(int catel2Id) {
                this.catel2Id = catel2Id;
            }

            public void setCatel2name(String catel2name) {
                this.catel2name = catel2name;
            }

            public void setCatel3Id(int catel3Id) {
                this.catel3Id = catel3Id;
            }

            public void setCatel3name(String catel3name) {
                this.catel3name = catel3name;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setQurl(String qurl) {
                this.qurl = qurl;
            }
        }
    }

    /**
     * Column data held once per item next to the book list; columnId stays 0 and columnName and
     * pushName stay null until assigned.
     */
    public static class ColumnInfoBean extends BaseBean {
        public int columnId;
        public String columnName;
        public String pushName;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getPushName() {
            return pushName;
        }

        public void setPushName(String pushName) {
            this.pushName = pushName;
        }
    }
}
