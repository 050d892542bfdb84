/*
 * Abstract provider for a floating window shown over an activity. A single process-wide instance
 * is resolved lazily through the router utility. Status queries let callers check initialization
 * and creation before they show, hide or release the window.
 */
package com.qq.reader.service.audio;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.ARouterUtils;

public abstract class IAudioPlayerFloatWindowsManager implements IProvider {

    /**
     * Volatile, so the double-checked lookup in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile IAudioPlayerFloatWindowsManager sInstance;

    @Nullable
    public static IAudioPlayerFloatWindowsManager getInstance(){
        if (sInstance == null){
            synchronized (IAudioPlayerFloatWindowsManager.class){
                // The outer check skips the lock once the field is set. This inner check stops two
                // racing threads from both resolving the service. If the lookup returns null, the
                // field stays null and later calls try again.
                if (sInstance == null){
                    sInstance = ARouterUtils.getAudioPlayerFloatWindowService();
                }
            }
        }
        return sInstance;
    }

    abstract public void initManager(Activity activity);

    abstract public void createFloatWindow(View view);

    abstract public void show();

    abstract public void hide();

    abstract public void showWithAnimation();

    abstract public void hideWithAnimation();

    abstract public boolean hasInitialized();

    abstract public boolean hasCreated();

    abstract public boolean hasAddBookShelf();

    abstract public boolean isShouldShow();

    abstract public void release();
}
