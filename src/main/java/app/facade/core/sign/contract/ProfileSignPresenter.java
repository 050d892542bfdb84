/*
 * Profile-page presenter: for a non-null SignInfo while logged in it saves the info's signed flag
 * for the current user and redraws through the inherited refreshSignPanel. Null info or a
 * logged-out user changes nothing, and any exception is logged and shown as an error message while
 * the view is active.
 */
package app.facade.core.sign.contract;

import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.tencent.mars.xlog.Log;

public class ProfileSignPresenter extends SignPresenterImpl implements SignActionPresenter {
    /**
     * Same object as the base view, typed as SignSimpleView for showMessageRes.
     */
    public SignSimpleView view4;

    public ProfileSignPresenter(SignSimpleView view) {
        super(view);
        this.view4 =  view;
    }

    @Override
    public void refreshSignView(SignInfo signInfo) {
        if (signInfo == null) {
            return;
        }
        try {
            if (BaseLoginManager.Companion.isLogin()) {

                String mCurrentLoginUid = BaseLoginManager.Companion.getLoginUser().getUin();
                boolean alreadySigned = AppStateManager.ChannelResolver.isAlreadySigned(ReaderApplication.getInstance(), mCurrentLoginUid);

                // Whatever the stored flag read above says, the saved value ends up equal to
                // signInfo.mAlreadySigned.
                if (signInfo.mAlreadySigned) {
                    if (alreadySigned) {
                        SignPrefs.saveAlreadySigned(true);
                    } else {
                        SignPrefs.saveAlreadySigned(true);
                    }
                }else {
                    SignPrefs.saveAlreadySigned(false);
                }

                refreshSignPanel(signInfo);
            }
        } catch (Exception e) {

            Log.printErrStackTrace("ProfileFragment", e, null, null);
            if (view4.isActive()) {
                view4.showMessageRes(R.string.error);
            }
        }

    }
}
