package com.tencent.theme;

import android.app.Activity;

/**
 * Stand-in for the Tencent theme (skin) engine, which no registry serves. Skin resources are not swapped:
 * the engine only records the active skin root path; processors only keep their activity.
 * Ties an activity to the skin engine; the callback would hear about theme changes.
 */
public class SkinnableActivityProcesser {
    private Activity activity;
    private Callback callback;

    public SkinnableActivityProcesser(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public void destory() {
        activity = null;
        callback = null;
    }

    public interface Callback {

        default void onPreThemeChanged() {
        }

        default void onPostThemeChanged() {
        }
    }
}
