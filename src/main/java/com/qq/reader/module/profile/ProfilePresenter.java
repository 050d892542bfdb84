/*
 * Handles the actions of the "me" page for a ProfileView. refreshUserInfo fetches the account from
 * the server, and its callback shows the account, shows a network error, retries or logs the user
 * out; the other methods open pages or ask the view to redraw. View updates from these callbacks
 * go through runOnView, which posts them to the UI thread only while the activity exists and the
 * view is active. retryCount carries state from one refresh to the next.
 */
package com.qq.reader.module.profile;

import android.app.Activity;

import app.jump.JumpHelper;
import app.ui.action.ReaderActions;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.qq.reader.common.reddot.task.ReddotTaskHandle;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.profile.callback.ProfileView;

/**
 * Work of the "me" page: refreshing the account data from the server and opening the pages its
 * entries lead to.
 */
public class ProfilePresenter {

    /**
     * A failed account refresh is repeated this often before the user is logged out.
     */
    public static final int MAX_RETRY = 3;

    public final ProfileView view;

    /**
     * Counts back-to-back refreshes that answered logged out; it is reset when a refresh answers
     * logged in or when the user is logged out.
     */
    public int retryCount = 0;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    public Activity getActivity() {
        return view.getActivity();
    }

    public void runOnView(Runnable runnable) {
        Activity activity = getActivity();
        // Drops the update when the activity is gone or the view is inactive, so late callbacks do
        // not touch a closed page.
        if (activity != null && view.isActive()) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Reloads the account (balance, vip, level) from the server and shows it.
     */
    public void refreshUserInfo() {
        // Guests have no account to load, so no request is made.
        if (!BaseLoginManager.Companion.isLogin()) {
            return;
        }
        ProfileInfoManager manager = new ProfileInfoManager();
        manager.setOnGetProfileNetDataListener(new ProfileInfoManager.OnGetProfileNetDataListener() {
            @Override
            public void onGetProfileNetDataError() {
                runOnView(new Runnable() {
                    @Override
                    public void run() {
                        view.showNetErrorView();
                    }
                });
            }

            @Override
            public void onGetProfileNetDataSuccess(int code, boolean isLogin) {
                if (isLogin) {
                    retryCount = 0;
                    runOnView(new Runnable() {
                        @Override
                        public void run() {
                            view.showProfileAccountInfo();
                        }
                    });
                } else if (BaseLoginManager.Companion.isLogin() && retryCount < MAX_RETRY) {
                    // A logged-out answer while the app still holds a login repeats the request up
                    // to MAX_RETRY times. The first three such answers raise retryCount to 1, 2
                    // and 3, each with a new request; on the fourth, 3 < 3 fails, so the count is
                    // reset and handleExit runs.
                    retryCount++;
                    // Each retry builds a new ProfileInfoManager and listener; only the counter on
                    // the presenter carries over.
                    refreshUserInfo();
                } else {
                    // Also reached when the local login is already gone, and the logout runs
                    // anyway.
                    retryCount = 0;
                    handleExit();
                }
            }
        });
        // The request is sent only after the listener is set, so every answer reaches the branches
        // above.
        manager.getProfileNetData();
    }

    /**
     * Shows the level and vip data kept with the account.
     */
    public void updateLevelInfo() {
        // Unlike refreshUserInfo this sends no request; the view redraws from what it already
        // holds.
        view.showProfileAccountInfo();
    }

    /**
     * This and the next two methods only start a full account refresh.
     */
    public void refreshJalteZa() {
        refreshUserInfo();
    }

    public void onJalteZaSuccess() {
        refreshUserInfo();
    }

    public void onPayJalteZaSuccess() {
        refreshUserInfo();
    }

    /**
     * The sign-in text is part of the page refresh.
     */
    public void refreshSignDesc() {
        view.refresh();
    }

    public void checkActivityAreaRedDot() {
        ReddotTaskHandle.checkActivityAreaReddot();
    }

    public void showFundAreaWelfare() {
        JumpHelper.openWebPage(getActivity(), ServerUrl.ONLINE_PAGE_SIGN, false, false);
    }

    public void showBroadcast() {
        JumpActivityUtilForApp.goMessageActivity(true, getActivity());
    }

    public void showOfficialCustomService() {
        JumpActivityUtilForApp.goFeedBack(getActivity(), null);
    }

    /**
     * Logs out and shows the page logged out.
     */
    public void handleExit() {
        // The logout and the profile clear run on the calling thread; only the redraw is posted to
        // the UI thread, and it is dropped if the view is inactive.
        LoginManager.logout();
        UserProfileManager.getInstance().clear();
        runOnView(new Runnable() {
            @Override
            public void run() {
                view.refresh();
            }
        });
    }

    public void showChargeAboutBook() {
        ReaderActions.openPayPage(getActivity(), "1");
    }

    public void showChargeNormalBook() {
        // Opens the same charge page as showCharge.
        ReaderActions.openCharge(getActivity());
    }

    public void showChargeVip() {
        ReaderActions.openVip2(getActivity());
    }

    public void showCharge() {
        ReaderActions.openCharge(getActivity());
    }

    public void chargeHuawei() {
        JumpActivityUtilForApp.goCoinrecharge(getActivity(), "profile");
    }
}
