/*
 * Holds one audio category entry as public fields, each with a matching getter and setter that
 * reads or writes it with no checks or conversion. Instances are carried as the elements of
 * audioCategoryList in NativeBookCategoryProviderResponseBean.Body. Because the fields are public,
 * a direct field write and a setter call do the same thing.
 */
package com.qq.reader.module.bookstore.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class AudioCategory extends BaseBean {

    public String img;

    public int actionId;
    public String categoryName;
    public String level3categoryName;

    public int bookCount;

    public boolean recommend;

    public long bid;

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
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

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
