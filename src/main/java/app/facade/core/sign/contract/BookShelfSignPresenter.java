/*
 * Drives the bookshelf sign-in dialog through the SignDialogView it was built with. Taps arrive in
 * onButtonClick, which filters them through view, click-speed, permission and network checks and
 * then routes by button label to a dialog, the reward dialog or a login request. Server replies
 * come back through onSignUpReturned keyed by request type; each updates stored state first and
 * then posts UI work to the inherited handler, rechecking that the view is still active.
 * refreshSignPanel turns a SignInfo into the tip and button label that onButtonClick later
 * compares. loginSignPending links a login started from the dialog to the next type-0 reply.
 */
package app.facade.core.sign.contract;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.common.login.ILoginNextTask;
import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.tencent.mars.xlog.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import sign.model.SignData;

/**
 * 书架签到presenter
 */
public class BookShelfSignPresenter extends SignPresenterImpl implements SignPresenterBasic {
    /**
     * Same object as the view given to the superclass, cast once to SignDialogView; the
     * constructor throws ClassCastException for any other view type.
     */
    public SignDialogView view2;

    /**
     * Login state recorded by onResume when it last saw a change; starting at false means the
     * first resume while logged in counts as a change.
     */
    public boolean lastLoginState = false;

    public BookShelfSignPresenter(SignView view) {
        super(view);
        this.view2 = (SignDialogView) view;
    }

    @Override
    public void onButtonClick(String btnName, String pid, Activity activity) {
        // Guards run in this order, each returning before reportSignStat: inactive view, a tap too
        // soon after the last, on OPPO builds a location authority dialog call that returns true,
        // and no network, which also shows the error toast.
        if (!view2.isActive()) {
            return;
        }

        if (Utility.isFastClick()) {
            return;
        }

        if (FlavorUtils.isOPPO()) {
            if (AuthorityUtils.getInstance().showAuthorityDialog(activity, true, AuthorityUtils.PERMISSIONS_QQREADER_LOCATION, false)) {
                return;
            }
        }

        if (!NetUtils.isNetworkConnected()) {
            if (view2.isActive()) {
                view2.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error_tip));
            }
            return;
        }

        // Logged-in taps need the model's cached SignInfo; without it the tap is dropped and no
        // stat is sent.
        if (BaseLoginManager.Companion.isLogin()) {

            SignInfo signInfo = signModel.getSignInfo();
            if (signInfo == null) {
                return;
            }

            // Makeup, cancel, error, login-hint and default labels call showSignState with false,
            // retry calls it with true, and the draw-gift tip string opens the reward dialog; an
            // empty or unmatched label changes nothing but still reaches reportSignStat.
            if (!TextUtils.isEmpty(btnName)) {
                if (btnName.equals(SignStrings.signMakeupText) || btnName.equals(SignStrings.signCancelText) || btnName.equals(SignStrings.signErrorText) || btnName.equals(SignStrings.signLoginHint) || btnName.equals(SignStrings.signDefaultText)) {
                    //补签弹窗
                    view2.showSignState(1, false);
                } else if (btnName.equals(SignStrings.signRetryText)) {
                    //签到
                    view2.showSignState(1, true);
                } else if (btnName.equals(ReaderApplication.getInstance().getString(com.qq.reader.common.login.R.string.sign_up_login_draw_gift_tip))) {
                    view2.showRewardDialog();

                }

            }
        } else {
            // Huawei builds go straight to showSignState without a login prompt; others ask the
            // view for login and continue in the callback. event_XA040 is recorded for both.
            if (NetUtils.isNetworkConnected()) {

                if (FlavorUtils.isHuaWei()) {
                    view2.showSignState(1, false);
                } else {
                    view2.requireLogin(new ILoginNextTask() {
                        @Override
                        public void doTask(int eventID) {
                            // Only eventID 1 continues: the cached sign info and signed flag are
                            // cleared, loginSignPending is raised for the next type-0 reply in
                            // onSignUpReturned, and a sign request goes out with the stored
                            // request day.
                            if (eventID == 1) {
                                SignManager.getInstance().setSignInfo(null);
                                SignManager.getInstance().setSigned(false);
                                loginSignPending = true;
                                signWithType(Utility.getRequestSignDay());
                            }

                        }
                    });
                }
                RDM.stat("event_XA040", null);
            } else {
                if (view2.isActive()) {
                    view2.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error_tip));
                }
            }
        }
        reportSignStat(pid);
    }

    @Override
    public void refreshSignView(SignInfo signInfo) {
        // Null returns here, so callers passing null leave the dialog unchanged;
        // refreshSignPanel's own null branch runs only when it is called directly.
        if (signInfo == null) {
            return;
        }
        //  根据signInfo的绑定签到弹窗的UI
        refreshSignPanel(signInfo);
    }

    @Override
    public void onResume() {
        // Example: logged in at the last change, now logged out with the dialog active: true
        // differs from false, setSigned(false) runs, lastLoginState becomes false, and
        // signWithType gets 0 because getSignDayCount returns 0 when logged out.
        if (BaseLoginManager.Companion.isLogin() || view2.isActive()) {
            if (lastLoginState != BaseLoginManager.Companion.isLogin()) {
                SignManager.getInstance().setSigned(false);
                lastLoginState = BaseLoginManager.Companion.isLogin();
            }
            signWithType(SignPrefs.getSignDayCount());
        }
    }

    /**
     * Sends event_XA009 with the tap's pid under the status key; a null pid is kept as a null map
     * value.
     */
    public final void reportSignStat(String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("status", pid);
        RDM.stat("event_XA009", params);
    }

    @Override
    public void onSignUpReturned(int requestType, Object data) {
        // Every handled type does nothing when data is null; types other than 0, 1, 2 and 6 go to
        // the superclass.
        switch (requestType) {

            case 0:
                if (data != null) {
                    SignInfo mSignInfo = (SignInfo) data;
                    Log.i("Sign", "onSignUpReturned info.mCurrentSignDay=" + mSignInfo.getCurrentSignDay());
                    // Unless the reply is on day 7, a logged-in user's already-drawn flag is
                    // cleared; case 2 sets it to true, so it survives a status reply only on day
                    // 7.
                    if (mSignInfo.getCurrentSignDay() != 7) {
                        if (BaseLoginManager.Companion.isLogin()) {
                            Log.i("Sign", "onSignUpReturned info.mCurrentSignDay=" + mSignInfo.getCurrentSignDay());
                            AppStateManager.ChannelResolver.setAlreadyDrawState(ReaderApplication.getInstance(), false, BaseLoginManager.Companion.getLoginUser().getUin());

                        }
                    }
                    // Today's day of month, 1 to 31, is saved before the active check, so it is
                    // stored even when the dialog is gone.
                    Utility.setRequestSignDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    if (!view2.isActive()) {
                        return;
                    }

                    // The view is checked again inside the task because it can turn inactive
                    // between posting and running.
                    handler.post(() -> {
                        if (!view2.isActive()) {
                            return;
                        }
                        refreshSignView(mSignInfo);
                        if (BaseLoginManager.Companion.isLogin()) {
                            // loginSignPending is consumed once, only while logged in. On
                            // non-Huawei builds an unsigned returning user gets the makeup dialog,
                            // a signed user the habit toast, and an unsigned new user nothing.
                            if (loginSignPending) {
                                loginSignPending = false;
                                if (!FlavorUtils.isHuaWei()) {
                                    if (!mSignInfo.mAlreadySigned) {
                                        if (!mSignInfo.mIsNewUser) {
                                            view2.showMakeupDialog();//登录后的补签
                                        }
                                    } else {
                                        view2.showToast(ReaderApplication.getInstance().getResources().getString(R.string.sign_habit_tips));
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            case 1:
                if (data != null) {
                    SignData signReward = (SignData) data;
                    // The reply carries only reward items; the result is applied to the model's
                    // cached SignInfo, which is marked signed before any index is read and stays
                    // marked even if the try below fails.
                    SignInfo info = signModel.getSignInfo();

                    if (!view2.isActive() || info == null) {
                        return;
                    }
                    info.mAlreadySigned = true;
                    final int currentSignDay = info.getCurrentSignDay();
                    // This try covers reading the day's items, posting and clearing the cache.
                    // The items are read before posting so a bad index is caught here.
                    try {
                        // currentSignDay is 1-based and indexes both lists at currentSignDay - 1:
                        // day 3 reads index 2 of info.mItems and of signReward.items. A day of 0
                        // or less leaves currentItem null and newState 0, and the posted task then
                        // shows nothing.
                        final SignItem currentItem = currentSignDay > 0 ? info.mItems.get(currentSignDay - 1) : null;
                        final int newState = currentSignDay > 0 ? signReward.items.get(currentSignDay - 1).mState : 0;
                        handler.post(() -> {

                            if (!view2.isActive()) {
                                return;
                            }
                            if (currentSignDay > 0) {
                                // currentItem is the same object held in info.mItems, so this
                                // state is what refreshSignView reads for today's button.
                                currentItem.mState = newState;

                                view2.showSignResult(signReward);
                                refreshSignView(info);

                            }

                        });
                        // Cleared right after posting, outside the task, so it happens even if the
                        // view later turns inactive.
                        if (signModel != null) {
                            signModel.clearSignCache();
                        }
                    } catch (Exception e) {
                        // The model reloads its data and both list sizes are logged with the day
                        // so the failing index can be traced.
                        Log.printErrStackTrace(e, null, null);
                        refreshSignView(null);
                        if (signModel != null) {
                            signModel.reloadSignData();
                        }
                        if (info.mItems == null) {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> info.mItems is null");
                        } else {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> " + "info.mItems:" + info.mItems.size() + "\n" + "\n" + "currentSignDay:" + currentSignDay);
                        }

                        if (signReward.items == null) {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> signReward.rewards is null");

                        } else {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> signReward.rewards:" + signReward.items.size() + "\n" + "\n" + "currentSignDay:" + currentSignDay);

                        }
                    }
                }
                break;
            case 2:
                if (data != null) {
                    // The reply item sets the address flags for the current user; when no address
                    // is needed only needAddress is written and addressFilled keeps its value.
                    SignItem item = (SignItem) data;
                    String mCurrentLoginUid = BaseLoginManager.Companion.getLoginUser().getUin();

                    if (item.mNeedAddress) {
                        AppStateManager.ChannelResolver.setNeedAddress(ReaderApplication.getInstance(), true, mCurrentLoginUid);
                        AppStateManager.ChannelResolver.setAddressFilled(ReaderApplication.getInstance(), false, mCurrentLoginUid);
                    } else {
                        AppStateManager.ChannelResolver.setNeedAddress(ReaderApplication.getInstance(), false, mCurrentLoginUid);
                    }
                    // Marks the reward as drawn; a later type-0 reply on a day other than 7 clears
                    // it again.
                    AppStateManager.ChannelResolver.setAlreadyDrawState(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());

                    if (!view2.isActive()) {
                        return;
                    }
                    handler.post(() -> {
                        if (!view2.isActive()) {
                            return;
                        }

                        Log.i("Sign", "onSignUpReturned setAlreadyDrawState=");
                        // With no item list in the model the drawn panel is shown; otherwise the
                        // sign panel is redrawn with this item and the model's items and info.
                        if (BaseLoginManager.Companion.isLogin()) {
                            Log.i("Sign", "onSignUpReturned setAlreadyDrawState=" + true);
                            if (signModel.getSignItems() == null) {
                                view2.showDrawnPanel();
                            } else {
                                view2.showSignPanel(false, item, signModel.getSignItems(), signModel.getSignInfo());
                            }
                        }

                    });
                }
                break;
            // Same flow as type 1, but the task also sets the user sign-in flag, even when
            // currentSignDay is 0 or less, and calls showSignFinished instead of showSignResult.
            case 6:
                if (data != null) {
                    SignData signReward = (SignData) data;
                    SignInfo info = signModel.getSignInfo();
                    if (!view2.isActive() || info == null) {
                        return;
                    }
                    info.mAlreadySigned = true;
                    final int currentSignDay = info.getCurrentSignDay();
                    try {
                        final SignItem currentItem = currentSignDay > 0 ? info.mItems.get(currentSignDay - 1) : null;
                        final int newState = currentSignDay > 0 ? signReward.items.get(currentSignDay - 1).mState : 0;
                        handler.post(() -> {

                            if (!view2.isActive()) {
                                return;
                            }
                            Utility.setUserSignInFlag(true);
                            if (currentSignDay > 0) {
                                currentItem.mState = newState;

                                view2.showSignFinished();
                                refreshSignView(info);

                            }

                        });
                        if (signModel != null) {
                            signModel.clearSignCache();
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                        refreshSignView(null);
                        if (signModel != null) {
                            signModel.reloadSignData();
                        }


                        if (info.mItems == null) {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> info.mItems is null");
                        } else {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> " + "info.mItems:" + info.mItems.size() + "\n" + "\n" + "currentSignDay:" + currentSignDay);
                        }

                        if (signReward.items == null) {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> signReward.rewards is null");

                        } else {
                            Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> signReward.rewards:" + signReward.items.size() + "\n" + "\n" + "currentSignDay:" + currentSignDay);

                        }
                    }
                }
                break;
            default:
                super.onSignUpReturned(requestType, data);
        }
    }

    @Override
    public void refreshSignPanel(SignInfo signInfo) {

        // Everything below runs in one try; an out-of-range day index or a null monthSignItem
        // falls to the catch, which shows the login-hint button.
        if (!view2.isActive()) {
            return;
        }

        try {
            String tip;
            //btn提示语
            String btnName;
            //btn内容
            String btnInfo;
            //按钮是否置灰
            boolean btnIsGrayed;
            //是否已签到
            boolean isMakeUp = false;
            //本周签到天数
            int missDay = 0;
            // Needs a non-empty item list. isMakeUp takes the info's signed flag and missDay its
            // week total, both passed to showSignDialog.
            if (signInfo != null && signInfo.mItems != null && signInfo.mItems.size() > 0) {
                //当前日期的SignItem
                SignItem currentSignItem = signInfo.mItems.get(signInfo.getCurrentSignDay() - 1);

                // 附加信息
                isMakeUp = signInfo.mAlreadySigned;
                missDay = signInfo.mWeekTotal;
                SignItem currentSignDayItem = null;

                // The following day's item is read only before day 7, since on day 7 its index
                // would be 7.
                if (signInfo.getCurrentSignDay() < 7) {
                    currentSignDayItem = signInfo.mItems.get(signInfo.getCurrentSignDay());
                }


                int btnStateFlag = currentSignItem.mState;

                // First match wins: today's state 1 gives the retry label, a month item in state 1
                // the default label, state 5 the error label, all grayed. Otherwise the button is
                // active: missed days up to today give the makeup label, then state 6 or 2 the
                // cancel label, any other state an empty label and text. Example: state 3 with two
                // missed days gives makeup; state 2 with none gives cancel.
                if (btnStateFlag == 1) {

                    btnName = SignStrings.signRetryText;
                    btnInfo = ReaderApplication.getInstance().getString(R.string.retry_sign);
                    btnIsGrayed = true;

                } else if (signInfo.monthSignItem.state == 1) {

                    btnName = SignStrings.signDefaultText;
                    btnInfo = ReaderApplication.getInstance().getString(2131692178);
                    btnIsGrayed = true;

                } else {

                    if (btnStateFlag == 5) {

                        btnName = SignStrings.signErrorText;
                        btnInfo = ReaderApplication.getInstance().getString(2131692178);

                        btnIsGrayed = true;

                    } else {

                        if (signInfo.getMissDaysTillNow(signInfo.getCurrentSignDay()).size() > 0) {
                            //有漏签时，显示补签提示

                            btnName = SignStrings.signMakeupText;
                            btnInfo = ReaderApplication.getInstance().getString(2131692178);

                        } else {
                            if (btnStateFlag == 6) {
                                btnName = SignStrings.signCancelText;
                                btnInfo = ReaderApplication.getInstance().getString(2131692178);
                            } else {
                                if (btnStateFlag == 2) {
                                    btnName = SignStrings.signCancelText;
                                    btnInfo = ReaderApplication.getInstance().getString(2131692178);
                                } else {
                                    btnName = "";
                                    btnInfo = "";
                                }
                            }
                        }
                        btnIsGrayed = false;
                    }
                }

                // Logged out, the tip shows -- in place of a count; logged in and unsigned, a week
                // total of 3 formats as 3; once signed the default tip has no count.
                if (!BaseLoginManager.Companion.isLogin()) {
                    tip = String.format(ReaderApplication.getInstance().getString(R.string.login_sign_tip), "--");
                } else {
                    if (!isMakeUp) {
                        tip = String.format(ReaderApplication.getInstance().getString(R.string.login_sign_tip), missDay + "");
                    } else {
                        tip = ReaderApplication.getInstance().getString(R.string.defualt_sign_tip);
                    }
                }
            } else {
                //info为空，或者info中items为空

                tip = ReaderApplication.getInstance().getString(R.string.defualt_sign_tip);
                // Null info, a null list or an empty list all get the login-hint button with retry
                // text, not grayed; the logs tell which case, an empty list logging size 0.
                btnName = SignStrings.signLoginHint;
                btnIsGrayed = false;
                btnInfo = ReaderApplication.getInstance().getString(R.string.retry_sign);

                if (signInfo == null) {
                    Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> changeSignBtnState -> signInfo is null");
                }
                if (signInfo != null && signInfo.mItems == null) {
                    Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> changeSignBtnState -> info.mItems is null");
                }
                if (signInfo != null && signInfo.mItems != null) {
                    Log.e("SignupPresenterBookShelf", "SignupPresenterBookShelf -> changeSignBtnState -> info.mItems size:" + signInfo.mItems.size());
                }
            }

            //更新签到按钮信息
            view2.showTip(tip);
            // The tip is sent before the button on every path through the try.
            view2.showSignDialog(btnInfo, btnName, btnIsGrayed, isMakeUp, missDay);

        } catch (Exception e) {
            // Matches the empty-list branch but also resets isMakeUp and missDay to false and 0;
            // skipped if the view turned inactive, while the error is logged either way.
            if (view2.isActive()) {
                String tip = ReaderApplication.getInstance().getString(R.string.defualt_sign_tip);
                String btnName = SignStrings.signLoginHint;
                String btnInfo = ReaderApplication.getInstance().getString(R.string.retry_sign);
                view2.showTip(tip);
                view2.showSignDialog(btnInfo, btnName, false, false, 0);
            }
            Log.printErrStackTrace(e, null, null);
        }

    }

}
