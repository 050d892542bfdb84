/*
 * Holds one book item for a column list: display text, prices, counts, an anchor, a link and an
 * empty StatParams container. Every field is public and mirrored by a plain getter and setter with
 * no checks or conversion.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class DataItemBookBean extends BaseBean {
    public String title;
    public StatParams stat_params;
    public String qurl;
    /**
     * The identifier is kept as a String, unlike the long bid in AudioCategory.
     */
    public String mediaBookId;
    public String intro;
    public String anchor;
    public String anchorAvatarUrl;
    /**
     * Both prices are held as strings exactly as set, and no arithmetic is done on them here.
     */
    public String discountPrice;
    public String originalPrice;
    /**
     * isLimited and isRich are int flags rather than booleans, and they read 0 when never set.
     */
    public int isLimited;
    public int isRich;
    public int chapterCount;//章节数
    /**
     * Plain int that reads 0 when never set.
     */
    public int listenCount;
    public String categoryName;
    /**
     * Held as a long with no conversion; the class does not state its unit.
     */
    public long createTime;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStat_params(StatParams stat_params) {
        this.stat_params = stat_params;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public void setMediaBookId(String mediaBookId) {
        this.mediaBookId = mediaBookId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }


    public void setIsLimited(int isLimited) {
        this.isLimited = isLimited;
    }

    public void setIsRich(int isRich) {
        this.isRich = isRich;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setListenCount(int listenCount) {
        this.listenCount = listenCount;
    }

    public String getTitle() {
        return title;
    }

    public StatParams getStat_params() {
        return stat_params;
    }

    public String getQurl() {
        return qurl;
    }

    public String getMediaBookId() {
        return mediaBookId;
    }

    public String getIntro() {
        return intro;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public int getIsLimited() {
        return isLimited;
    }

    public int getIsRich() {
        return isRich;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getListenCount() {
        return listenCount;
    }

    /**
     * The categoryName, createTime and originalPrice accessors come after the others but follow
     * the same pattern.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Declares no fields, so whatever fills stat_params has nowhere in this class to store values.
     */
    public static class StatParams {
    }

}
