/*
 * Carries one discovery load result: the feed entries, the activity area string and flags for
 * paging, loading and cache state, plus request options fixed at construction.
 */
package com.qq.reader.module.discovery.data;

import java.util.List;

public class DiscoveryDataPackage {
    List<DiscoveryFeedData> mFeedDataList;
    private String mActivityString;

    private int mOptType = 0;
    private boolean isLoadByUser = false;
    private boolean isDailyFirstRequest = false;

    /**
     * Starts with more pages available and loading in progress, and with the cache flag false,
     * until the setters change them.
     */
    private boolean isHaveMore = true;
    private boolean isLoading = true;
    private boolean isCache = false;

    public DiscoveryDataPackage(int optType, boolean isLoadByUser, boolean isDailyFirstRequest){
        this.isLoadByUser = isLoadByUser;
        this.mOptType = optType;
        this.isDailyFirstRequest = isDailyFirstRequest;
    }

    public boolean isHaveMore() {
        return isHaveMore;
    }

    public void setHaveMore(boolean haveMore) {
        isHaveMore = haveMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getActivityAreaData() {
        return mActivityString;
    }

    public void setActivityAreaData(String activityda) {
        mActivityString = activityda;
    }

    /**
     * Keeps the given list by reference, so later changes to it show through getFeedDataList.
     */
    public void setFeedDataList(List<DiscoveryFeedData> mFeedDataList) {
        this.mFeedDataList = mFeedDataList;
    }

    public List<DiscoveryFeedData> getFeedDataList() {
        return mFeedDataList;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }
}
