/*
 * Plain serializable data holder for one chapter, filled field by field through setters. It
 * carries the chapter's hot comments as a list that is never null after construction or after any
 * setter call.
 */
package com.qq.reader.common.mark;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One chapter of an online book or audio book as the chapter list gives it: ids, name, price,
 * free flag and whether the user has paid for it.
 */
public class OnlineChapter implements Serializable {
    /**
     * Fixed version id; changing it makes chapters serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive fields start at 0 or false; chapterName and uuid stay null until set.
     */
    private long bookId;
    private int chapterId;
    private int childChapterId;
    private String chapterName;
    /** What the book calls its chapters ("章", "集"...), used in package titles. */
    private String chapterTagName = "章";
    /**
     * A float price, stored as given; no rounding or currency handling happens here.
     */
    private float price;
    private boolean isFree;
    /**
     * Two separate flags kept side by side; neither setter touches the other.
     */
    private boolean bought;
    private boolean payed;
    private long size;
    private String uuid;
    private int encryption;
    private int commentCount;
    private boolean authorTalk;
    private long chapterDirTimeStamp;
    /**
     * Starts as an empty list, so getHotCommentList never returns null on a freshly built chapter.
     */
    private List<OnlineChapterComment> hotCommentList = new ArrayList<>();

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Id of the sub chapter (the buying unit for audio books).
     */
    public int getChildChapterId() {
        return childChapterId;
    }

    public void setChildChapterId(int childChapterId) {
        this.childChapterId = childChapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterTagName() {
        return chapterTagName;
    }

    public void setChapterTagName(String chapterTagName) {
        this.chapterTagName = chapterTagName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Plain read of the free flag; unlike price, nothing here derives it.
     */
    public boolean getBooleanIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * The field is named uuid but the accessors use the upper-case UUID spelling; both sides must
     * keep that spelling.
     */
    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public int getEncryption() {
        return encryption;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isAuthorTalk() {
        return authorTalk;
    }

    public void setAuthorTalk(boolean authorTalk) {
        this.authorTalk = authorTalk;
    }

    public long getChapterDirTimeStamp() {
        return chapterDirTimeStamp;
    }

    public void setChapterDirTimeStamp(long chapterDirTimeStamp) {
        this.chapterDirTimeStamp = chapterDirTimeStamp;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this chapter's comments.
     */
    public List<OnlineChapterComment> getHotCommentList() {
        return hotCommentList;
    }

    /**
     * Null is replaced by a new empty list, keeping the never-null rule; a non-null list is stored
     * as the same reference the caller passed in.
     */
    public void setHotCommentList(List<OnlineChapterComment> hotCommentList) {
        this.hotCommentList = hotCommentList == null ? new ArrayList<OnlineChapterComment>() : hotCommentList;
    }
}
