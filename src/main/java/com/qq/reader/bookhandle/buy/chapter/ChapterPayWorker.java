/*
 * Buys a list of chapters at a given price by wrapping the mark's book in an OnlineTag and running
 * a ChapterBuyTask. The task's three callback outcomes are forwarded to the listener. Options must
 * be set before start(), which reads them once. The listener is checked for null at each callback,
 * so it may be cleared later.
 */
package com.qq.reader.bookhandle.buy.chapter;

import android.app.Activity;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.cservice.buy.chapter.ChapterBuyCallback;
import com.qq.reader.cservice.buy.chapter.ChapterBuyTask;
import com.qq.reader.cservice.onlineread.OnlineTag;

import java.util.List;

/**
 * Buys chapters of the book of a shelf mark through ChapterBuyTask (the server decides); the listener
 * hears the start and then success or failure (a purchase dropped because the page went away counts as
 * failed).
 */
public class ChapterPayWorker {

    private final Mark mMark;
    private final List<Integer> mChapterIds;
    private final int mPrice;
    private final Activity mActivity;
    private boolean mIsAudioBook;
    private boolean mIsXmlyResource;
    private boolean mNewUserGift;
    private ChapterPayListener mListener;

    /**
     * The chapter list and the price go to the buy task unchanged; the activity is held strongly
     * for as long as the worker lives.
     */
    public ChapterPayWorker(Mark mark, List<Integer> chapterIds, int price, Activity activity) {
        mMark = mark;
        mChapterIds = chapterIds;
        mPrice = price;
        mActivity = activity;
    }

    public void setIsAudioBook(boolean isAudioBook) {
        mIsAudioBook = isAudioBook;
    }

    public void setIsXmlyResource(boolean isXmlyResource) {
        mIsXmlyResource = isXmlyResource;
    }

    /** Pay with the new-user gift first. */
    public void setNewUserGift(boolean newUserGift) {
        mNewUserGift = newUserGift;
    }

    public void setListener(ChapterPayListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mListener != null) {
            mListener.onPayStart();
        }
        // The mark's numeric book id is handed to the tag as a string.
        OnlineTag tag = new OnlineTag(String.valueOf(mMark.getBookId()), mMark.getBookName(), 0);
        ChapterBuyTask task = new ChapterBuyTask(tag, mChapterIds, mPrice, mActivity);
        task.setUseNewUserTicket(mNewUserGift);
        task.setBuyCallback(new ChapterBuyCallback() {
            @Override
            public void onSuccess(ChapterPayResult result) {
                if (mListener != null) {
                    mListener.onPaySuccess(result);
                }
            }

            @Override
            public void onFailed(ChapterPayResult result) {
                if (mListener != null) {
                    mListener.onPayFailed(result);
                }
            }

            @Override
            public void onCancel(ChapterPayResult result) {
                // A cancel reaches the listener through onPayFailed, the same method as a real
                // failure.
                if (mListener != null) {
                    mListener.onPayFailed(result);
                }
            }
        });
        task.start();
    }
}
