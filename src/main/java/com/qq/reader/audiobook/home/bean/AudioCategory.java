/*
 * Holds one audio category entry. Its public fields are mirrored by getter and setter pairs with
 * no checks or conversion, so a value set through either route is read back unchanged.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class AudioCategory extends BaseBean {
    /**
     * Kept as an int here, while the column list response holds its actionId as a String.
     */
    public int actionId;
    public String img;
    public String categoryName;
    public String level3categoryName;
    /**
     * The primitive fields default to false or 0 when nothing sets them.
     */
    public boolean recommend;
    public long bid;
    public int bookCount;

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLevel3categoryName() {
        return level3categoryName;
    }

    public void setLevel3categoryName(String level3categoryName) {
        this.level3categoryName = level3categoryName;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }
}
