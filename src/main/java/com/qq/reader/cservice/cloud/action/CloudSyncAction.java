/*
 * The base record for queued cloud sync requests. It holds a book, chapter, size, update time,
 * commit method and urgency level. It also holds a state that starts at Prepared, an optional
 * listener, an integer listener tag, and note version and count. Subclass constructors call super
 * first and then overwrite the method and level. equals and hashCode both use the method, book id,
 * chapter and size. equalsBook compares only the book id.
 */
package com.qq.reader.cservice.cloud.action;

import com.qq.reader.cservice.cloud.CloudActionEnum;
import com.qq.reader.cservice.cloud.CloudActionListener;

/**
 * 后台同步对象
 *
 */
public class CloudSyncAction {

    public static final int LEVEL_NORMAL = 0;
    public static final int LEVEL_IMMEDIATELY = 1;
    protected long mBookId;
    protected int mChapterId;
    protected int mSizeOfChapter;
    protected long mUpdatetime;

    protected CloudActionEnum mState = CloudActionEnum.Prepared;

    protected CloudActionListener mListener;

    /**
     * AudioIdChangeManager sets this to its own hash code on the batch delete it queues.
     */
    public int mListenerTag;

    protected String mSyncMethod;

    protected int mLevel; // 执行这个命令记录的紧急程度，值越大程度越紧急，0是普通

    public int getLevel() {
        return mLevel;
    }

    // 笔记的一些信息
    private int mNoteVersion;
    private int mNoteNum;


    public CloudSyncAction( long bookId, int chapterId, int sizeOfChapter, long updateTime) {
        mBookId =bookId;
        mChapterId =chapterId;
        mSizeOfChapter =sizeOfChapter;
        mSyncMethod = "";//初始默认为空字串，必须由子类提供该参数
        mLevel = LEVEL_NORMAL;
        mUpdatetime = updateTime;
    }

    public int getListenerTag() {
        return mListenerTag;
    }

    public void setListenerTag(int mListenerTag) {
        this.mListenerTag = mListenerTag;
    }

    public void setListener(CloudActionListener listener) {
        mListener = listener;
    }

    public CloudActionListener getListener() {
        return mListener;
    }

    public long getUpdateTime() {
        return mUpdatetime;
    }

    public CloudActionEnum getState(){
        return mState;
    }

    public void setmState(CloudActionEnum action) {
        mState = action;
    }

    public long getBookId() {
        return mBookId;
    }

    public int getChapterId(){
        return mChapterId;
    }

    public int getSizeOfChapter(){
        return mSizeOfChapter;
    }

    public int getNoteVersion() {
        return mNoteVersion;
    }

    public void setNoteVersion(int noteVersion) {
        mNoteVersion = noteVersion;
    }

    public int getNoteNum() {
        return mNoteNum;
    }

    public void setNoteNum(int noteNum) {
        mNoteNum = noteNum;
    }

    /**
     * Compares only book ids and ignores the method; null and non-action objects give false.
     */
    public boolean equalsBook(Object o) {

        if (o instanceof CloudSyncAction){
            if(this.mBookId != ((CloudSyncAction) o).getBookId()){
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof CloudSyncAction) {
            // Relies on mSyncMethod being non-null, which the constructor ensures by starting it
            // as an empty string.
            if (!this.mSyncMethod.equals(((CloudSyncAction) o).getCommitMethod())){
                return false;
            } else {
                if (this.mBookId == ((CloudSyncAction) o).getBookId() && this.mChapterId == ((CloudSyncAction) o).getChapterId()
                        && this.mSizeOfChapter == ((CloudSyncAction) o).getSizeOfChapter())
                    return true;
                else
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sums the same fields that equals compares, with the book id truncated to int; e.g.
        // method "add", bookId 10, chapter 2 and size 300 give "add".hashCode() + 312.
        int hashCode = mSyncMethod.hashCode() + (int) mBookId + mChapterId + mSizeOfChapter;
        return hashCode;
    }

    public String getCommitMethod() {
        return mSyncMethod;
    }

    @Override
    public String toString() {
        // Calls getBookId rather than reading the field, so a subclass override such as the single
        // delete prints its real id.
        return "method : " + mSyncMethod + "   @   " + getBookId();
    }
}
