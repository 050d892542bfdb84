/*
 * Presenter for the sign-in entry on the profile page. For a logged-in user, refreshSignUpPanel
 * records whether today is signed and updates the button through changeSignBtnState. Null info or
 * a logged-out user leaves the view as it is.
 */
package com.qq.reader.module.Signup;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.tencent.mars.xlog.Log;

public class SignupPresenterMy extends SignupPresenter implements SignupContract.PresenterMy {
    SignupContract.ViewMy viewMy;

    public SignupPresenterMy(SignupContract.ViewMy view) {
        super(view);
        viewMy = view;
    }

    @Override
    public void refreshSignUpPanel(SignInfo info) {
        if (info == null) {
            return;
        }
        try {
            boolean isLogin = LoginManager.Companion.isLogin();
            if (isLogin) {
                String uin = LoginManager.Companion.getLoginUser().getUin();
                boolean isReplaceEssential = Config.UserConfig.getShowSignViewManualMode(ReaderApplication.getInstance(), uin);
                // Both isReplaceEssential branches set the flag to true. Only the unsigned case
                // sets it to false.
                if (info.mAlreadySigned) // 已登录，已签到
                {
                    if (isReplaceEssential) {
                        SignupUtils.setUserSignInFlag(true);
                    } else {
                        SignupUtils.setUserSignInFlag(true);
                    }
                }// 已登陆，还未签到
                else {
                    SignupUtils.setUserSignInFlag(false);
                }
                changeSignBtnState(info);
            }
        } catch (Exception e) {
            // Errors are logged under the tag "ProfileFragment", and the refresh-fail toast is
            // shown only if the view is still active.
            Log.printErrStackTrace("ProfileFragment", e, null, null);
            if (viewMy.isActive()) {
                viewMy.showToast(R.string.bookshelf_activity_sign_refresh_fail);
            }
        }
    }
}
