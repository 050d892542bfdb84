/*
 * Describes a single element of a data item: id, type, title, author, link, image array, labels, a
 * run of counters and prices kept as strings, two StatParam fields and an ExtJson banner object.
 * Fields are public and mirrored by getters and setters. Identity rests on the long id alone:
 * equals treats two elements with the same id as equal whatever else differs, and hashCode folds
 * that id to an int. As a result these objects act as id-keyed entries in sets, maps and list
 * lookups, while toString prints every field.
 */
package com.qq.reader.entity.bookstore.dataprovider.bean;

import com.qq.reader.adv.ExtJson;
import com.qq.reader.common.gsonbean.BaseBean;

import java.util.Arrays;

public class DataItemElement extends BaseBean {

    public String author;
    /**
     * The only field that equals and hashCode read; changing it on an element already stored in a
     * HashSet, or used as a HashMap key, leaves the element filed under its old hash.
     */
    public long id;
    public int type;
    /**
     * An int rather than a boolean, so it can carry any number; nothing here gives meaning to
     * particular values.
     */
    public int isGift;

    /**
     * Spelled lable here and in lableId, lableUrl and their accessors, next to a separately named
     * labelName field; each is its own independent field.
     */
    public String lable;
    public String category;
    public String content;
    public String qurl;
    public int lableId;

    public String labelName;

    /**
     * Stored and returned by reference; toString prints its entries through Arrays.toString.
     */
    public String[] img;

    public String title;

    public int itemSex;

    public String lableUrl;

    public String describe;

    public String percent;

    //扩展数据
    public String score;
    /**
     * This and the following count-like fields are strings, so nothing here parses or checks them
     * as numbers; any formatting or conversion is up to the caller.
     */
    public String wordCount;
    public String count;
    public String readingNum;
    public String listenCount;
    public String hotValue;
    public String hotUnit;
    public String finished;
    public StatParam statParam;
    public String publishTime;
    public StatParam statParams;

    /**
     * Read through isAward and written through setAward, whose names drop the is prefix that the
     * field carries.
     */
    public boolean isAward;

    public String bids;

    /**
     * Price, originalPrice and discountPrice are three independent strings; nothing here derives
     * one from another or keeps them consistent.
     */
    public String price;
    public String originalPrice;
    public String discountPrice;

    /**
     * A long, so values beyond the int range fit; the code attaches no unit to it.
     */
    public long countDown;
    public String columnId;

    /**
     * Kept apart from the alg_info held in StatParam; nothing here copies one to the other.
     */
    public String algInfoId;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public boolean isAward() {
        return isAward;
    }

    public void setAward(boolean award) {
        isAward = award;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getAlgInfoId() {
        return algInfoId;
    }

    public void setAlgInfoId(String algInfoId) {
        this.algInfoId = algInfoId;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public StatParam getStatParams() {
        return statParams;
    }

    public void setStatParams(StatParam statParams) {
        this.statParams = statParams;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public StatParam getStatParam() {
        return statParams;
    }

    public void setStatParam(StatParam statParam) {
        this.statParams = statParam;
    }

    public String getHotValue() {
        return hotValue;
    }

    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    public String getHotUnit() {
        return hotUnit;
    }

    public void setHotUnit(String hotUnit) {
        this.hotUnit = hotUnit;
    }

    public String getReadingNum() {
        return readingNum;
    }

    public void setReadingNum(String readingNum) {
        this.readingNum = readingNum;
    }

    public String getListenCount() {
        return listenCount;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public String getBids() {
        return bids;
    }

    public void setBids(String bids) {
        this.bids = bids;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLableUrl() {
        return lableUrl;
    }

    public void setLableUrl(String lableUrl) {
        this.lableUrl = lableUrl;
    }

    public int getItemSex() {
        return itemSex;
    }

    public void setItemSex(int itemSex) {
        this.itemSex = itemSex;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQurl() {
        return qurl;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString and nested objects through their own toString;
        // bannerSet is printed too even though its field is declared after the methods, since
        // declaration order does not matter for instance fields.
        return "DataItemElement{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", qurl='" + qurl + '\'' +
                ", img=" + Arrays.toString(img) +
                ", author='" + author + '\'' +
                ", score='" + score + '\'' +
                ", category='" + category + '\'' +
                ", lable='" + lable + '\'' +
                ", finished='" + finished + '\'' +
                ", wordCount='" + wordCount + '\'' +
                ", readingNum='" + readingNum + '\'' +
                ", listenCount='" + listenCount + '\'' +
                ", count='" + count + '\'' +
                ", isGift=" + isGift +
                ", hotValue='" + hotValue + '\'' +
                ", hotUnit='" + hotUnit + '\'' +
                ", itemSex=" + itemSex +
                ", lableUrl='" + lableUrl + '\'' +
                ", lableId=" + lableId +
                ", labelName='" + labelName + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", price='" + price + '\'' +
                ", bids='" + bids + '\'' +
                ", statParam=" + statParam +
                ", bannerSet=" + bannerSet +
                ", discountPrice='" + discountPrice + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", statParams=" + statParams +
                ", percent='" + percent + '\'' +
                ", columnId='" + columnId + '\'' +
                ", algInfoId='" + algInfoId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Only another DataItemElement, including a subclass instance, is compared by id; for
        // example, two elements with id 42 but different titles are equal. Any other object,
        // including null, goes to BaseBean's equals.
        if (obj instanceof DataItemElement) {
            DataItemElement other = (DataItemElement) obj;
            if (id == other.id) {
                return true;
            } else {
                return false;
            }
        } else {
            return super.equals(obj);

        }

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id by XOR of its high and low 32 bits, the same mix as Long.hashCode;
        // for id 0x100000002 that gives 1 ^ 2 = 3, and any two elements equal by id get the same
        // hash, as equals requires.
        return (int) (id ^ (id >>> 32));
    }


    public ExtJson bannerSet;

    public void setBannerSet(ExtJson bannerSet) {
        this.bannerSet = bannerSet;
    }

    public ExtJson getBannerSet() {
        return bannerSet;
    }
}
