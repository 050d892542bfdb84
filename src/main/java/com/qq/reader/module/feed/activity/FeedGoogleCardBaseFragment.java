/*
 * Abstract fragment base over ReaderBaseFragment whose create and resume overrides only call the
 * superclass, so subclasses supply all feed behavior.
 */
package com.qq.reader.module.feed.activity;

import android.os.Bundle;

import com.qq.reader.activity.ReaderBaseFragment;

public abstract class FeedGoogleCardBaseFragment extends ReaderBaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
    }
}
