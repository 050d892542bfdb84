/*
 * Holds one snapshot of weekly reading-time progress parsed from a server JSON reply. From it, the
 * class works out how many time thresholds have been reached, how many award units are still
 * unclaimed, and the values for a progress bar. parseData fills the threshold list, the award list
 * and three counters. The other methods read only those, plus the shared
 * StatisticsConstant.READ_LOCALTIME, which is treated as local milliseconds and added to the
 * server minutes. Award i is paired with threshold i by list index.
 */
package com.qq.reader.module.bookshelf.readtime;

import android.text.TextUtils;

import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewUserReadTimeData {
    private static int EXCHANGETIMEMIN = 60;
    private int mRemainingTime;
    private int mWeekReadTime;
    private int mRankRatio;
    private long mExchangedTime;
    private List<Integer> mPeriod = new ArrayList<>();
    private List<Award> mAwards = new ArrayList<>();

    public boolean parseData(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONObject jsonbject = new JSONObject(jsonStr);
            // A missing code, or any code other than the string "0", rejects the reply before any
            // field is stored.
            if (!"0".equals(jsonbject.optString("code"))) {
                return false;
            }
            // optJSONArray returns null for a missing array, so length() throws and the catch
            // returns false; periods added before the failure stay in the list. Entries are
            // appended and never cleared.
            JSONArray jsonPeriodArray = jsonbject.optJSONArray("period");
            for (int i = 0; i < jsonPeriodArray.length(); i++) {
                mPeriod.add(jsonPeriodArray.optInt(i));
            }
            JSONArray pAwards = jsonbject.optJSONArray("award");
            for (int i = 0; i < pAwards.length(); i++) {
                JSONObject jobj = pAwards.optJSONObject(i);
                Award award = new Award();
                award.setCount(jobj.optInt("count"));
                award.setId(jobj.optInt("id"));
                award.setStatus(jobj.optInt("status"));
                award.setTitle(jobj.optString("title"));
                award.setType(jobj.optInt("type"));
                mAwards.add(award);
            }
            mRemainingTime = jsonbject.optInt("remainingTime");
            mWeekReadTime = jsonbject.optInt("weekMinutes");
            mRankRatio = jsonbject.optInt("rankRatio");
            return true;
        } catch (Exception e) {
            Log.e("UserReadTimeData", e.getMessage());
            return false;
        }
    }

    public int getWeekReadTime() {
        // The cast applies before the divisions, which turn milliseconds into whole minutes:
        // 150000 adds 2.
        return mWeekReadTime + (int) StatisticsConstant.READ_LOCALTIME / 1000 / 60;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

    //是否已经完成兑换，也就是完成了周目标，并兑换了礼物
    public boolean isFinishExchange() {
        // Uses only the server minutes, not the local time that getWeekReadTime adds.
        if (mPeriod.size() > 0 && mWeekReadTime >= mPeriod.get(mPeriod.size() - 1)) {
            return getCurrentCanExchangeAward() == 0 ? true : false;
        }
        return false;
    }

    public int getRankRatio() {
        return mRankRatio;
    }

    //已达到的时间段数量，没有时间段时返回-1
    public int getExchangeableNum() {
        long readTime = getWeekReadTime();
        if (mPeriod.size() <= 0) {
            return -1;
        }
        // With thresholds 10, 30 and 60, a readTime of 60 or more gives 3, 35 gives 2 and 5 gives
        // 0. The loop returns the index of the first threshold above readTime.
        if (readTime >= mPeriod.get(mPeriod.size() - 1)) {
            return mPeriod.size();
        } else {
            for (int i = 0; i < mPeriod.size(); i++) {
                if (readTime - mPeriod.get(i) < 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 统计Status=1的表明还未领取
    public int getCurrentCanExchangeAward() {
        int num = 0;
        // With two thresholds reached, statuses 0, 1, 1 and counts 5, 10, 20 give 10. A -1 from
        // getExchangeableNum skips the loop and gives 0.
        for (int i = 0; i < getExchangeableNum(); i++) {
            int listSize=mAwards.size();
            if(listSize>0&&i<listSize){
            if (mAwards.get(i).getStatus() == 1) {
                num += mAwards.get(i).getCount();
            }}
        }
        return num;
    }

    public boolean isShowProcess() {
        return !isFinishExchange();
    }

    //P[0] 总进度， P[1]当前进度
    public int[] getProcesses() {
        int[] P = new int[2];
        P[0] = EXCHANGETIMEMIN;
        P[1] = 0;
        // Thresholds 10, 30, 60 and 35 minutes read give P[0] = 60 - 30 = 30. Once every threshold
        // is reached, P[0] stays at EXCHANGETIMEMIN.
        if (getExchangeableNum() >= 0) {

            if (getExchangeableNum() == 0) {
                P[0] = mPeriod.get(0);
            } else if (getExchangeableNum() < mPeriod.size()) {
                P[0] = mPeriod.get(getExchangeableNum()) - mPeriod.get(getExchangeableNum() - 1);
            }
            P[1] = getRemainingTime();
        }
        return P;
    }

    public boolean isExchangeable() {
        return getCurrentCanExchangeAward() > 0 ? true : false;
    }

    private class Award {
        private int count;
        private int id;
        private int status;
        private String title;
        private int type;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
