package com.qq.reader.module.Signup.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignInfo implements Serializable {
    public ArrayList<SignItem> mItems;

    public MonthSignItem monthSignItem;

    public int mCurrentSignDay;

    public int mContinuedSignDay;

    public long mTimestamp;

    public boolean mAlreadySigned;

    public int mTotalSupplyCount;

    public int mWeekTotal;

    public boolean mIsNewUser;

    public SignInfo() {
        mItems = new ArrayList<>();
        monthSignItem = new MonthSignItem();
        mCurrentSignDay = 1;
        mTimestamp = 0;
        mAlreadySigned = false;
        mTotalSupplyCount = -1;
        mIsNewUser = false;
    }

    // Days past the first week are folded back into 1..7, capped by the number of items.
    public int getCurrentSignDay() {
        return Math.min(mCurrentSignDay > 7 ? mCurrentSignDay - 7 : mCurrentSignDay, mItems.size());
    }

    public boolean hasTryLuckdraw() {
        return false;
    }

    /**
     * Returns null when there are no items at all, but an empty list when none match. Only the
     * days before todaySign are checked, and never more than the item count: todaySign 4 checks
     * items 0 to 2. Items with state 3 are collected, but not those made up since (their signed type set by the
     * make-up's answer).
     */
    public List<SignItem> getMissDaysTillNow(int todaySign) {
        if (mItems.size() == 0) return null;
        List<SignItem> list = new ArrayList<>();
        for (int i = 0; i < todaySign - 1 && i < mItems.size(); i++) {
            if (mItems.get(i).mState == 3 && mItems.get(i).mSignedType == 0) {
                list.add(mItems.get(i));
            }
        }
        return list;
    }

    public SignItem getNextDaySignItem() {
        // Wraps past day 7 back to day 1, so the day after day 7 looks for the item with mDay 1.
        // Returns null if no item has that day.
        int day = getCurrentSignDay() + 1;
        if (day > 7) {
            day -= 7;
        }
        for (SignItem item : mItems) {
            if (item.mDay == day) {
                return item;
            }
        }
        return null;
    }

    public SignItem getTodaySignItem() {
        int day = getCurrentSignDay();
        for (SignItem item : mItems) {
            if (day == item.mDay) {
                return item;
            }
        }
        return null;
    }


    public boolean isCheckInToday() {
        // getCurrentSignDay() is 0 when mItems is empty, so this guard keeps the index below from
        // becoming -1.
        if (getCurrentSignDay() - 1 < 0) {
            return false;
        }
        int state = mItems.get(getCurrentSignDay() - 1).mState;
        // States 3 and 1 both count as not yet checked in today.
        return !(state == 3 || state == 1);

    }

    public void setCurrentSignDay(int day) {
        mCurrentSignDay = day;
    }

    @Override
    public String toString() {
        return "SignInfo{" +
                "mItems=" + mItems +
                ", mCurrentSignDay=" + mCurrentSignDay +
                ", mContinuedSignDay=" + mContinuedSignDay +
                ", mTimestamp=" + mTimestamp +
                ", mAlreadySigned=" + mAlreadySigned +
                ", mTotalSupplyCount=" + mTotalSupplyCount +
                ", mWeekTotal=" + mWeekTotal +
                '}';
    }
}
