/*
 * Lazily created, process-wide singleton that hands out feed headers; getFeedHead builds a new
 * banner header on every call, so each caller owns its own instance.
 */
package com.qq.reader.module.feed.head;

import android.app.Activity;

public class FeedHeadManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile FeedHeadManager mFeedHeadManager;
    
    private FeedHeadManager(){
    }
    
    public static FeedHeadManager getInstance(){
        if(mFeedHeadManager == null){
            synchronized(FeedHeadManager.class){
                if(mFeedHeadManager == null){
                    mFeedHeadManager = new FeedHeadManager();
                }
            }
        }
        return mFeedHeadManager;
    }
    
    public FeedHeadAdvBase getFeedHead(Activity activity){
        return new FeedHeadAdvHuaWei(activity);
    }
}
