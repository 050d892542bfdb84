/*
 * Presenter for the sign-up panel. reloadSignPanel ignores rapid taps, raises waitingSignList and
 * requests the sign record; requestSignInfo asks the model for status. refreshSignView fills the
 * panel from a SignInfo: logged-in users get a reward tip, the per-user signed flag set to the
 * info's value, a login prompt when unsigned, and the shared refreshSignPanel; logged-out users
 * get the cancelled state on views that are a SignRetryView.
 */
package app.facade.core.sign.contract;

import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.tencent.mars.xlog.Log;

/** 签到面板Presenter实现 */
public class SignUpPanelPresenter extends SignPresenterImpl implements SignRefreshPresenter {

    /**
     * Same object as the inherited view field, used for the error message in the catch.
     */
    public SignView view3;


    public SignUpPanelPresenter(SignView view) {
        super(view);
        this.view3 = view;
    }

    @Override
    public void reloadSignPanel() {

        if (Utility.isFastClick()) {
            return;
        }
        // Raised before the request goes out, so it is already set when a reply arrives.
        waitingSignList = true;
        requestSignRecord();
    }

    @Override
    public void requestSignInfo() {
        signModel.requestSignStatus();
    }

    @Override
    public void refreshSignView(SignInfo mSignInfo) {

        if (mSignInfo == null) {
            return;
        }


        if (!view.isActive()) {
            return;
        }
        try {
            Log.i("Sign", "refreshSignUpPanel 1");
            // The view works out the day number from the info; it fills the tip's format argument.
            int currentSignDay = view.getSignDayStatus(mSignInfo);
            if (BaseLoginManager.Companion.isLogin()) {
                Log.i("Sign", "refreshSignUpPanel 2");
                if (view instanceof SignRetryView) ((SignRetryView)view).showTip(String.format(ReaderApplication.getInstance().getString(R.string.sign_make_can_reward), currentSignDay));

                String mCurrentLoginUid = BaseLoginManager.Companion.getLoginUser().getUin();
                boolean alreadySigned = AppStateManager.ChannelResolver.isAlreadySigned(ReaderApplication.getInstance(), mCurrentLoginUid);
                AppStateManager.ChannelResolver.getAlreadyDrawState(ReaderApplication.getInstance(), mCurrentLoginUid);
                // Either way the saved value equals mAlreadySigned; an unsigned info also asks the
                // view for the login prompt.
                if (mSignInfo.mAlreadySigned) {
                    if (alreadySigned) {
                        SignPrefs.saveAlreadySigned(true);
                    } else {
                        SignPrefs.saveAlreadySigned(true);
                    }
                }else {

                    SignPrefs.saveAlreadySigned(false);

                    view.showLoginPrompt();
                }
                Log.i("Sign", "refreshSignUpPanel 3");

                refreshSignPanel(mSignInfo);
                Log.i("Sign", "refreshSignUpPanel 4");
            } else {
                Log.i("Sign", "refreshSignUpPanel 5");
                if (view instanceof SignRetryView) ((SignRetryView)view).showSignCancelled();

            }
        } catch (Exception e) {

            if (view3.isActive()) {
                view3.showMessageRes(R.string.error);
            }
            Log.printErrStackTrace(e, null, null);
            Log.e("Sign", e.getMessage());
        }

    }
}
