/*
 * Exposes the audio float-window service as an ARouter route and forwards each call to a
 * PlayFloatWindowManager built by initManager. Before initManager runs, and again after release,
 * each forwarding method does nothing or returns false, so callers can check hasInitialized
 * instead of handling null.
 */
package com.qq.reader.audiobook.player.floating;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.service.audio.IAudioPlayerFloatWindowsManager;

@Route(path = "/audioBookModule/player/floatwindows", name = "AudioPlayerFloatWindowManager")
public class AudioPlayerFloatWindowManager extends IAudioPlayerFloatWindowsManager {

    /**
     * Inner manager that does the real work; null means not initialized.
     */
    private PlayFloatWindowManager mPlayFloatWindowManager;

    @Override
    public boolean hasInitialized() {
        return mPlayFloatWindowManager != null;
    }

    @Override
    public void initManager(Activity activity) {
        // Each call builds a fresh inner manager bound to the given activity and replaces whatever
        // the field held.
        mPlayFloatWindowManager = new PlayFloatWindowManager(activity);
    }

    @Override
    public boolean isShouldShow() {
        if (hasInitialized()) {
            return mPlayFloatWindowManager.isShouldShow();
        }
        return false;
    }

    @Override
    public boolean hasCreated() {
        if (hasInitialized()) {
            return mPlayFloatWindowManager.hasCreated();
        }
        return false;
    }

    @Override
    public void show() {
        if (hasInitialized()) {
            mPlayFloatWindowManager.show();
        }

    }

    @Override
    public void hide() {
        if (hasInitialized()) {
            mPlayFloatWindowManager.hide();
        }
    }

    @Override
    public void createFloatWindow(View contentView) {
        if (hasInitialized()) {
            mPlayFloatWindowManager.createFloatWindow(contentView);
        }
    }

    @Override
    public void hideWithAnimation() {
        if (hasInitialized()) {
            mPlayFloatWindowManager.hideWithAnimation();
        }
    }

    @Override
    public void showWithAnimation() {
        if (hasInitialized()) {
            mPlayFloatWindowManager.showWithAnimation();
        }
    }

    @Override
    public boolean hasAddBookShelf() {
        if (hasInitialized()) {
            return mPlayFloatWindowManager.hasAddBookShelf();
        }
        return false;
    }

    @Override
    public void release() {
        if (hasInitialized()) {
            mPlayFloatWindowManager.release();
        }
        // Clearing the field makes hasInitialized false, so later calls are no-ops until
        // initManager is called again.
        mPlayFloatWindowManager = null;
    }

    @Override
    public void init(Context context) {

    }
}
