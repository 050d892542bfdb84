/*
 * Holds a data record with a boolean flag and two lists of nested records, where each nested type
 * carries five plain fields; it extends BaseBean and has no logic beyond reading and writing
 * fields. Every field is public and also has a getter and setter that use that same field, so
 * direct access and accessor calls always agree.
 */
package com.qq.reader.module.bookstore.qnative.card.impl.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

public class DetailBrightPointBean extends BaseBean {

    /**
     * Starts false, so it stays false unless assigned directly or through setHasMore.
     */
    public boolean hasMore = false;

    /**
     * Has no initializer, so this list and heatList are null until assigned; readers of either
     * should expect null rather than an empty list.
     */
    public List<RankDiffListBean> rankDiffList;

    public List<HeatListBean> heatList;

    /**
     * Returns the stored reference itself, so changes made to the returned list show up in this
     * object.
     */
    public List<HeatListBean> getHeatList() {
        return heatList;
    }

    public List<RankDiffListBean> getRankDiffList() {
        return rankDiffList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHeatList(List<HeatListBean> heatList) {
        this.heatList = heatList;
    }

    /**
     * Stores the given list as it is, including null, with no copy or check.
     */
    public void setRankDiffList(List<RankDiffListBean> rankDiffList) {
        this.rankDiffList = rankDiffList;
    }

    /**
     * Static nested, so instances need no enclosing DetailBrightPointBean; int fields default to 0
     * and String fields to null when never set.
     */
    public static class HeatListBean {

        public int bookLength;
        public String name;
        public int type;
        public int top;
        public String desc;

        public int getBookLength() {
            return bookLength;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public int getTop() {
            return top;
        }

        public int getType() {
            return type;
        }

        public void setBookLength(int bookLength) {
            this.bookLength = bookLength;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * Same layout as HeatListBean: five public fields with matching accessors, ints defaulting to
     * 0 and Strings to null.
     */
    public static class RankDiffListBean {

        public int columnId;
        public String columnName;
        public int difference;
        public int position;
        public String sexTag;

        public int getColumnId() {
            return columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getDifference() {
            return difference;
        }

        public int getPosition() {
            return position;
        }

        public String getSexTag() {
            return sexTag;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setDifference(int difference) {
            this.difference = difference;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSexTag(String sexTag) {
            this.sexTag = sexTag;
        }

    }
}
