package com.qq.reader.module.bookchapter.online;

/**
 * An online (audio) book as the player screens read it: the book of the chapter directory under
 * the names those screens use.
 */
public class OnlineBook extends com.qq.reader.bookhandle.module.bookchapter.online.OnlineBook {

    /** Whether the text edition of the book may be opened (1) or not (0). */
    private int mTextAuthState;

    /**
     * Transcoding state of the audio (recorded or read by TTS).
     */
    public int getAudioType() {
        return getAudioStatus();
    }

    public int getChapterPrice() {
        return getUnitPrice();
    }

    public int getWholeBookPrice() {
        return getBookPrice();
    }

    public int getCommentCount() {
        return getBookCommentCount();
    }

    public String getCopyright() {
        return getCopyrgiht();
    }

    public int getFinishState() {
        return getCompleteState();
    }

    /**
     * The narrator of the audio book.
     */
    public String getReader() {
        return getSonger();
    }

    public String getTextBookId() {
        return getTextBid();
    }

    public int getTextAuthState() {
        return mTextAuthState;
    }

    public void setTextAuthState(int textAuthState) {
        mTextAuthState = textAuthState;
    }

    public String getLimitFreeTime() {
        return getLimitFreeChaptersTime();
    }

    public String getLimitPriceTime() {
        return getLimitTimeEndTime();
    }

    /**
     * The latest chapter, shown as the update state of an unfinished book.
     */
    public String getUpdateInfo() {
        return getLastUpdateChapterName();
    }
}
