/*
 * Turns each click on the "me" page into a jump from the view's Activity, gating entries that need
 * an account behind checkLogin. Each handler asks the ProfileView for its Activity at the moment
 * of the click, so nothing is held between clicks. When the user is signed out, a gated entry only
 * starts the login and does nothing else; nothing here retries the jump once the login ends, so
 * the user has to click again.
 */
package com.qq.reader.module.profile.handler;

import android.app.Activity;
import android.text.TextUtils;

import android.content.Intent;

import app.jump.JumpHelper;
import app.ui.action.ReaderActions;

import com.qq.reader.activity.AboutHWActivity;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.module.profile.callback.ProfileView;

/**
 * Clicks of the "me" page (bound in the profile layout). Entries that need an account ask for a
 * login first.
 */
public class ProfileActionHandler {

    /**
     * The page this handler serves; every jump starts from its current Activity.
     */
    public final ProfileView view;

    public ProfileActionHandler(ProfileView view) {
        this.view = view;
    }

    public Activity getActivity() {
        return view.getActivity();
    }

    /**
     * True when logged in; otherwise starts the login and returns false.
     */
    public boolean checkLogin() {
        if (BaseLoginManager.Companion.isLogin()) {
            return true;
        }
        // Only a ReaderBaseActivity can start the login. From any other Activity the call just
        // returns false, and the user sees nothing.
        if (getActivity() instanceof com.qq.reader.activity.ReaderBaseActivity) {
            ((com.qq.reader.activity.ReaderBaseActivity) getActivity()).startLogin();
        }
        return false;
    }

    public void onAccountClick() {
        if (checkLogin()) {
            JumpHelper.goAccount(getActivity());
        }
    }

    public void onProfileIdClick() {
        if (checkLogin()) {
            JumpHelper.goMyAccount(getActivity(), null);
        }
    }

    public void onLevelClick() {
        if (checkLogin()) {
            JumpHelper.goGrowthValue(getActivity(), 0, null);
        }
    }

    public void onRechargeClick() {
        if (checkLogin()) {
            JumpHelper.openRecharge(getActivity());
        }
    }

    /** The book-coin balance of the VIP money row: the coin recharge page. */
    public void onBookMoneyClick() {
        // Goes through the recharge path, so it needs a login the same way.
        onRechargeClick();
    }

    /** The vendor-coin balance: the wallet and assets page. */
    public void onHuaMoneyClick() {
        // Goes through the wallet entry, so it inherits that entry's login check.
        onValuePackClick();
    }

    /** The monthly VIP entry of the VIP money row. */
    public void onVipClick() {
        if (checkLogin()) {
            JumpHelper.openVipPage(getActivity(), 0, null);
        }
    }

    public void onExchangeClick() {
        if (checkLogin()) {
            JumpHelper.goGiftCenter(getActivity());
        }
    }

    public void onValuePackClick() {
        if (checkLogin()) {
            JumpHelper.goAssets(getActivity());
        }
    }

    public void onMessageClick() {
        if (checkLogin()) {
            JumpActivityUtilForApp.goMessageActivity(true, getActivity());
        }
    }

    /**
     * Open to signed-out users, as are history, gene, feedback, setting and about: none of them
     * checks the login.
     */
    public void onActivityAreaClick() {
        JumpActivityUtilForApp.goActivityArea(false, getActivity(), 0);
    }

    public void onEverydayTaskClick() {
        if (checkLogin()) {
            JumpHelper.goDailyTask(getActivity(), null, null);
        }
    }

    public void onCollectionClick() {
        if (checkLogin()) {
            JumpHelper.goCollection(getActivity());
        }
    }

    public void onReadHistoryClick() {
        JumpHelper.goHistory(getActivity());
    }

    public void onGeneClick() {
        JumpHelper.goGene(getActivity());
    }

    public void onReadDayBannerClick(String url) {
        // A null or empty url is ignored, so a banner without a link does nothing.
        if (!TextUtils.isEmpty(url)) {
            JumpHelper.openUrl(getActivity(), url);
        }
    }

    public void onFeedBackClick() {
        JumpActivityUtilForApp.goFeedBack(getActivity(), null);
    }

    public void onSettingClick() {
        JumpHelper.goSetting(getActivity());
    }

    public void onVersionUpdateClick() {
        // Only refreshes the upgrade red dot through ReaderActions; no screen is opened from here.
        ReaderActions.refreshUpgradeReddot(getActivity());
    }

    public void onAboutClick() {
        // Opens the about screen with an explicit Intent instead of going through the jump
        // helpers.
        getActivity().startActivity(new Intent(getActivity(), AboutHWActivity.class));
    }
}
