/*
 * Presenter for the sign-in detail view. onSundayViewClick requests lottery info with mCheckGift
 * set. refreshSignUpPanel redraws the day grid, then, for a logged-in user, shows the month tip,
 * records whether today is signed and updates the button through changeSignBtnState. For a
 * logged-out user it hides the tips instead.
 */
package com.qq.reader.module.Signup;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.tencent.mars.xlog.Log;

public class SignupPresenterDetail extends SignupPresenter implements SignupContract.PresenterDetail {
    private SignupContract.View mView;

    public SignupPresenterDetail(SignupContract.View view) {
        super(view);
        mView = view;
    }

    @Override
    public void onSundayViewClick() {
        if (Utility.isFastClick()) {
            return;
        }
        // The flag is set before getLotteryInfo runs. Fast repeated taps are dropped before this
        // point.
        mCheckGift = true;
        getLotteryInfo();
    }


    @Override
    public void refreshSignUpPanel(SignInfo info) {
        if (info == null) {
            return;
        }
        if (!mSignupView.isActive()) {
            return;
        }
        try {
            Log.i("Sign", "refreshSignUpPanel 1");
            // refreshDaysView returns the month number that is put into the tip. The view must
            // also implement ViewDetail, as the casts here require.
            int currentMonth = mSignupView.refreshDaysView(info);
            boolean isLogin = BaseLoginManager.Companion.isLogin();
            if (isLogin) {
                Log.i("Sign", "refreshSignUpPanel 2");
                ((SignupContract.ViewDetail) mSignupView).showSignTips(String.format(ReaderApplication.getInstance().getString(R.string.sign_in_add_notice_full_msg), currentMonth));
                String uin = BaseLoginManager.Companion.getLoginUser().getUin();
                boolean isReplaceEssential = Config.UserConfig.getShowSignViewManualMode(ReaderApplication.getInstance(), uin);
                boolean alreadyCommit = Config.UserConfig.getAlreadyCommitContactState(ReaderApplication.getInstance(), uin);
                // When the user has signed, every branch sets the flag to true, whatever
                // isReplaceEssential and alreadyCommit hold. Only the unsigned case sets it to
                // false and shows the normal button.
                if (info.mAlreadySigned) // 已登录，已签到
                {
                    if (isReplaceEssential) {
                        if (!alreadyCommit) {
                            SignupUtils.setUserSignInFlag(true);
                        } else {
                            SignupUtils.setUserSignInFlag(true);
                        }
                    } else {
                        SignupUtils.setUserSignInFlag(true);
                    }
                }// 已登陆，还未签到
                 else {
                    SignupUtils.setUserSignInFlag(false);
                    mSignupView.showSignButtonNormal();
                }
                Log.i("Sign", "refreshSignUpPanel 3");
                changeSignBtnState(info);
                Log.i("Sign", "refreshSignUpPanel 4");
            } else {
                Log.i("Sign", "refreshSignUpPanel 5");
                ((SignupContract.ViewDetail) mSignupView).hideSignTips();
            }
        } catch (Exception e) {
            // Any failure while refreshing, including a failed cast, shows the refresh-fail toast
            // if the view is still active.
            if (mView.isActive()) {
                mView.showToast(R.string.bookshelf_activity_sign_refresh_fail);
            }
            e.printStackTrace();
            Log.e("Sign", e.getMessage());
        }
    }

}
