/*
 * Holds one data item as a mutable bean. Its parts are identity and layout numbers (id, category,
 * type, style, bookType), title and intro text with their colours and icon arrays, display flags,
 * and nested objects for the more link, element list, rank groups, VIP info and stat parameters.
 * Every field is public and also has a getter and setter, so direct writes and setter calls change
 * the same storage. Nothing is validated or copied: arrays and lists are stored and returned by
 * reference, and toString prints the whole tree by delegating to the nested beans.
 */
package com.qq.reader.entity.bookstore.dataprovider.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.Arrays;
import java.util.List;

public class DataItemBean extends BaseBean {

    public int id;

    public int category;

    public int type;

    public int style;
    /**
     * Starts at 1 rather than 0, and neither constructor touches it, so an instance keeps 1 until
     * setBookType or a direct write changes it.
     */
    public int bookType = 1;

    public String title;
    /**
     * These primitive flags read false when never set, unlike the boxed showCoupon and showRedBags
     * in UserVipInfo, which can also be null.
     */
    public boolean ifShowCorner;

    public boolean ifShowPrice;
    public boolean ifShowBtn;

    public String intro;

    /**
     * Stored as given and may be null; toString prints its entries through Arrays.toString, which
     * yields the text null for a null array.
     */
    public String[] contentIcon;

    public String contentColor;

    public int contentOpacity;

    /**
     * Backs two accessor pairs, getMore/setMore and getDataItemMore/setDataItemMore, so a value
     * set through either pair is seen by both.
     */
    public DataItemMore more;

    /**
     * A DataItemElement equals another with the same id, so contains or indexOf on this list match
     * entries by id alone.
     */
    public List<DataItemElement> elements;

    /**
     * Each entry is a group with its own title, image, more link and element list.
     */
    public List<DataItemRankInfosBean> rankInfos;

    public String[] titleIcon;

    public String titleColor;

    public long endTime;

    public String[] img;

    public UserVipInfo userVipInfo;
    public StatParam statParams;

    public int bookSort;

    public int nNum;

    public int getBookSort() {
        return bookSort;
    }

    public void setBookSort(int bookSort) {
        this.bookSort = bookSort;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getnNum() {
        return nNum;
    }

    public void setnNum(int nNum) {
        this.nNum = nNum;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String[] getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String[] titleIcon) {
        this.titleIcon = titleIcon;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public void setUserVipInfo(UserVipInfo userVipInfo) {
        this.userVipInfo = userVipInfo;
    }

    public StatParam getStatParams() {
        return statParams;
    }

    public void setStatParams(StatParam statParams) {
        this.statParams = statParams;
    }

    public List<DataItemRankInfosBean> getRankInfos() {
        return rankInfos;
    }

    public void setRankInfos(List<DataItemRankInfosBean> rankInfos) {
        this.rankInfos = rankInfos;
    }

    public List<DataItemElement> getElements() {
        return elements;
    }

    public void setElements(List<DataItemElement> elements) {
        this.elements = elements;
    }

    /**
     * Returns the same more field as getMore, so the two getters never differ.
     */
    public DataItemMore getDataItemMore() {
        return more;
    }

    public void setDataItemMore(DataItemMore more) {
        this.more = more;
    }

    /**
     * Sets only the four identifying numbers; every other field keeps its default, so bookType is
     * 1, the other numbers 0, the flags false and the references null.
     */
    public DataItemBean(int id, int category, int type, int style) {
        this.id = id;
        this.category = category;
        this.type = type;
        this.style = style;
    }

    /**
     * Leaves every field at its default, with bookType at 1; all content is filled in afterwards
     * through setters or direct writes.
     */
    public DataItemBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIfShowCorner() {
        return ifShowCorner;
    }

    public void setIfShowCorner(boolean ifShowCorner) {
        this.ifShowCorner = ifShowCorner;
    }

    public boolean isIfShowPrice() {
        return ifShowPrice;
    }

    public void setIfShowPrice(boolean ifShowPrice) {
        this.ifShowPrice = ifShowPrice;
    }

    public boolean isIfShowBtn() {
        return ifShowBtn;
    }

    public void setIfShowBtn(boolean ifShowBtn) {
        this.ifShowBtn = ifShowBtn;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String[] getContentIcon() {
        return contentIcon;
    }

    public void setContentIcon(String[] contentIcon) {
        this.contentIcon = contentIcon;
    }

    public String getContentColor() {
        return contentColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public int getContentOpacity() {
        return contentOpacity;
    }

    public void setContentOpacity(int contentOpacity) {
        this.contentOpacity = contentOpacity;
    }

    public DataItemMore getMore() {
        return more;
    }

    public void setMore(DataItemMore more) {
        this.more = more;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString so their entries print instead of the array identity.
        // The more, elements, rankInfos, userVipInfo and statParams fields print through their own
        // toString, so one call renders the whole nested tree, and null references print as null.
        return "DataItemBean{" +
                "id=" + id +
                ", category=" + category +
                ", type=" + type +
                ", style=" + style +
                ", bookType=" + bookType +
                ", title='" + title + '\'' +
                ", ifShowCorner=" + ifShowCorner +
                ", ifShowPrice=" + ifShowPrice +
                ", ifShowBtn=" + ifShowBtn +
                ", intro='" + intro + '\'' +
                ", contentIcon=" + Arrays.toString(contentIcon) +
                ", contentColor='" + contentColor + '\'' +
                ", contentOpacity=" + contentOpacity +
                ", more=" + more +
                ", elements=" + elements +
                ", rankInfos=" + rankInfos +
                ", titleIcon=" + Arrays.toString(titleIcon) +
                ", titleColor='" + titleColor + '\'' +
                ", endTime=" + endTime +
                ", img=" + Arrays.toString(img) +
                ", userVipInfo=" + userVipInfo +
                ", statParams=" + statParams +
                ", bookSort=" + bookSort +
                ", nNum=" + nNum +
                '}';
    }

    /**
     * Static nested holder for VIP-related counts, flags and description texts; unlike the
     * enclosing class it does not extend BaseBean.
     */
    public static class UserVipInfo {
        public int prefer;
        public boolean newVip;

        public int couponCount;
        public boolean getCoupon;

        public String couponDesc;


        public String redBagsDesc;

        /**
         * Boxed Boolean, so besides true and false it holds null when never set; unboxing a null
         * from getShowCoupon or getShowRedBags into a boolean throws NullPointerException.
         */
        public Boolean showCoupon;
        public Boolean showRedBags;

        public int redBagsCount;


        public int getPrefer() {
            return prefer;
        }

        public void setPrefer(int prefer) {
            this.prefer = prefer;
        }

        public boolean isNewVip() {
            return newVip;
        }

        public void setNewVip(boolean newVip) {
            this.newVip = newVip;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public boolean isGetCoupon() {
            return getCoupon;
        }

        public void setGetCoupon(boolean getCoupon) {
            this.getCoupon = getCoupon;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getRedBagsDesc() {
            return redBagsDesc;
        }

        public void setRedBagsDesc(String redBagsDesc) {
            this.redBagsDesc = redBagsDesc;
        }

        public Boolean getShowCoupon() {
            return showCoupon;
        }

        public void setShowCoupon(Boolean showCoupon) {
            this.showCoupon = showCoupon;
        }

        public Boolean getShowRedBags() {
            return showRedBags;
        }

        public void setShowRedBags(Boolean showRedBags) {
            this.showRedBags = showRedBags;
        }

        public int getRedBagsCount() {
            return redBagsCount;
        }

        public void setRedBagsCount(int redBagsCount) {
            this.redBagsCount = redBagsCount;
        }


        @Override
        public String toString() {
            return "UserVipInfo{" +
                    "prefer=" + prefer +
                    '}';
        }
    }
}
