package com.qq.reader.module.Signup.bean;

import java.io.Serializable;

/**
 * One day of the weekly sign-in, or one reward returned by a sign-in.
 */
public class SignItem implements Serializable {

    /**
     * Day of the week cycle, 1 to 7.
     */
    public int mDay;

    /**
     * 1 not signed today, 2 signed today, 3 missed (can be made up), 5 and 6 reward states.
     */
    public int mState;

    /**
     * Set after signing: 1 signed that day, 2 made up later.
     */
    public int mSignedType;

    /**
     * 1 for a make-up sign reward.
     */
    public int mItemType;

    /**
     * Reward text.
     */
    public String mPrize;

    /**
     * Amount of the reward (tickets, days, points).
     */
    public int mCount;

    /**
     * Listening tickets that come with the reward.
     */
    public int mTingTicket;

    /**
     * Kind of reward; 2 is a free book.
     */
    public int mAwardType;

    public String mAwardBid;

    public String mAwardBookName;

    public String mAwardBookCover;

    /**
     * Book given by the reward and its shelf data.
     */
    public long mBookid;

    public String mExtInfo;

    /**
     * The prize is sent by post and needs the user's address.
     */
    public boolean mNeedAddress;

    @Override
    public String toString() {
        return "SignItem{mDay=" + mDay + ", mState=" + mState + ", mPrize=" + mPrize + ", mCount=" + mCount + '}';
    }
}
