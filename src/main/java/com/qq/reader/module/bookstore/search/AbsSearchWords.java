package com.qq.reader.module.bookstore.search;

/**
 * A row of the search drop-down (suggestion or history): the word shown, its kind (mType, see the
 * search activity: 13/15 local book, 14 folder of local books, 16 clear history...), the url it
 * opens and, for local rows, the mark or folder list in mTag.
 */
public abstract class AbsSearchWords {

    public int mType;
    public Object mTag;
    protected String mKeyWord;
    protected String mQurl;

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    /** The word of the row (same as the keyword). */
    public String getWord() {
        return mKeyWord;
    }

    public String getQurl() {
        return mQurl;
    }

    public void setQurl(String qurl) {
        mQurl = qurl;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
