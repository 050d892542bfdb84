package com.qq.reader.module.profile.callback;

import android.app.Activity;

/**
 * The "me" page as seen by its presenter.
 */
public interface ProfileView {

    Activity getActivity();

    boolean isActive();

    void refresh();

    void showNetErrorView();

    void showProfileAccountInfo();
}
