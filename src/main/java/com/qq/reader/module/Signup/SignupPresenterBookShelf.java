/*
 * Presenter for the bookshelf sign-in panel: it turns taps on the sign button into sign, re-sign,
 * draw or login flows, and turns results returned by type into tips, button text and dialogs on
 * the view. Taps go through onClick_SignButton, which dispatches on the state string that
 * changeSignBtnState chose earlier and passed to showSignButton. Results come into
 * onSignUpReturned, which updates the cached SignInfo or per-user config first and then posts view
 * work through mHandler. Each posted block checks isActive again, because the view can close
 * before it runs. mAutoSign, set after a login started here, lets the next info result click the
 * sign button for the user.
 */
package com.qq.reader.module.Signup;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.listener.SignUpLoginNextTask;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.bean.SignReward;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SignupPresenterBookShelf extends SignupPresenter implements SignupContract.PresenterBookShelf {
    private static final String TAG = "SignupPresenterBookShelf";

    /**
     * Holds the constructor's view cast to BookShelfView, so the bookshelf-only view calls need no
     * casts later.
     */
    private SignupContract.BookShelfView mSignupView;

    /**
     * onClick_SignButton passes sTomorrow to goSignWithReadTimeTowLevel for every logged-in status
     * it handles.
     */
    private static final int sToday = 0;
    private static final int sTomorrow = 1;
    /**
     * 本周签到
     */
    private static final int sSign_Week = 2;
    /**
     * 签满七天，去领取
     */
    private static final int sCongrats = 3;

    /**
     * The view must implement BookShelfView, or the cast throws ClassCastException.
     */
    public SignupPresenterBookShelf(SignupContract.View view) {
        super(view);
        mSignupView = (SignupContract.BookShelfView) view;
    }

    /**
     * @param status
     * @param statuSign
     * @param activity
     */
    @Override
    public void onClick_SignButton(final String status, String statuSign, Activity activity) {

        // The guards run in this order: inactive view, fast click, OPPO permission dialog, then
        // network. Each early return also skips the click statistic reported at the end.
        if (!mSignupView.isActive()) {
            return;
        }

        if (Utility.isFastClick()) {
            return;
        }
        // On OPPO builds, if the location permission dialog is shown, the tap ends here and no
        // sign request or statistic follows.
        if (FlavorUtils.isOPPO()) {
            boolean showSignup = AuthorityUtils.getInstance().showAuthorityDialog(activity, true, AuthorityUtils.PERMISSIONS_QQREADER_LOCATION, false);
            if (showSignup) {
                return;
            }
        }
        if (!NetUtils.isNetworkConnected()) {
            if (mSignupView.isActive()) {
                mSignupView.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error_tip));
            }
            return;
        }

        boolean isLogin = BaseLoginManager.Companion.isLogin();
        if (isLogin) {// 已经登录
            // Logged in but with no cached SignInfo yet: the tap does nothing and is not reported.
            if (mSignupModel.getSignInfoCache() == null) {
                return;
            }
            if (!TextUtils.isEmpty(status)) {
                // The status values are the state strings from changeSignBtnState. Resign, signed,
                // draw, no data and obtain prize open the view's flow with false, and normal
                // passes true. The contact status is compared with a localized resource string. An
                // empty or unknown status does nothing, but the tap is still reported.
                if (status.equals(SignConstants.TYPE_SIGN_STATUS_RESIGN)
                        || status.equals(SignConstants.TYPE_SIGN_STATUS_SIGNED)
                        || status.equals(SignConstants.TYPE_SIGN_STATUS_DRAW)
                        || status.equals(SignConstants.TYPE_SIGN_STATUS_NO_DATA)
                        || status.equals(SignConstants.TYPE_SIGN_STATUS_OBTAIN_PRIZE)) {
                    mSignupView.goSignWithReadTimeTowLevel(SignupPresenterBookShelf.sTomorrow, false);
                } else if (SignConstants.TYPE_SIGN_STATUS_NORMAL.equals(status)) {
                    // 正常签到
                    mSignupView.goSignWithReadTimeTowLevel(SignupPresenterBookShelf.sTomorrow, true);
                } else if (status.equals(ReaderApplication.getInstance().getString(R.string.sign_write_contact))) {
                    // 填写地址 提交个人信息
                    mSignupView.showCommitUserInfoWindow();
                }
            }
        } else {// 未登录
            // 登录成功后重新获取签到信息
            if (NetUtils.isNetworkConnected()) {
                // On login success, clearing the cached info and turning off the cache comes
                // before the info request for the day. mAutoSign then makes the case 0 result sign
                // automatically if the user has not signed yet.
                mSignupView.loginWithTask(new SignUpLoginNextTask() {

                    @Override
                    public void doTask(int resultCode) {
                        // Any result code other than 1 leaves the cache and mAutoSign unchanged.
                        if (resultCode == 1) {
                            SignupCache.getInstance().setmInfo(null);
                            SignupCache.getInstance().setmSignCacheEnable(false);
                            mAutoSign = true;
                            getSignupInfo(Utility.getRequestSignDay());
                        }
                    }
                });
                // Reported each time this button starts the login flow.
                RDM.stat("event_XA040", null);
            } else {
                if (mSignupView.isActive()) {
                    mSignupView.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error_tip));
                }
            }
        }
        // 统计签到按钮点击
        reportClickStatistics(statuSign);
    }

    /**
     * Sends the button's state label under the key "status".
     */
    private void reportClickStatistics(String signState) {
        Map<String, String> map = new HashMap<>();
        map.put("status", signState);
        RDM.stat("event_XA009", map);
    }

    @Override
    public void refresh() {
        // Logged out with an inactive view: no request is made. Logged out with an active view:
        // the cache is turned off before the request. Logged in: the request runs with the cache
        // settings left as they are.
        if (!BaseLoginManager.Companion.isLogin()) {
            if (!mSignupView.isActive()) {
                return;
            }
            SignupCache.getInstance().setmSignCacheEnable(false);
        }

        getSignupInfo(SignupUtils.getRequestSignDay());
    }

    @Override
    public void refreshSignUpPanel(SignInfo info) {

        if (info == null) {
            return;
        }
        changeSignBtnState(info);
    }

    @Override
    public void onSignUpReturned(int type, Object returnValue) {
        // The type codes are 0 for sign info, 1 for sign, 6 for re-sign and 2 for the draw result.
        // Every other type goes to the superclass.
        switch (type) {
            case 0: // 签到信息
                if (returnValue != null) {
                    final SignInfo info = (SignInfo) returnValue;
                    Log.i("Sign", "onSignUpReturned info.mCurrentSignDay=" + info.getCurrentSignDay());
                    // If the user is logged in and the current sign day is not 7, the saved draw
                    // state for that uin is reset to false. On day 7 the saved draw state is kept.
                    if (info.getCurrentSignDay() != 7) {
                        boolean isLogin = BaseLoginManager.Companion.isLogin();
                        if (isLogin) {
                            Log.i("Sign", "onSignUpReturned info.mCurrentSignDay=" + info.getCurrentSignDay());
                            Config.UserConfig.setAlreadyDrawState(ReaderApplication.getInstance(), false, BaseLoginManager.Companion.getLoginUser().getUin());
                        }
                    }
                    // Stores today's day of the month, even when the view is inactive. For
                    // example, a result on the 15th stores 15.
                    Utility.setRequestSignDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    if (!mSignupView.isActive()) {
                        return;
                    }
                    mHandler.post(() -> {
                        if (!mSignupView.isActive()) {
                            return;
                        }
                        refreshSignUpPanel(info);
                        boolean isLogin1 = BaseLoginManager.Companion.isLogin();
                        // mAutoSign is cleared before it is acted on, so only one info result
                        // after login can auto-sign. If the user is logged out by then, the flag
                        // stays set.
                        if (isLogin1 && mAutoSign) {
                            mAutoSign = false;
                            if (!info.mAlreadySigned) {
                                // 登录后未签到，自动执行签到
                                mSignupView.signButtonPerformClick();
                            } else {
                                // The user was already signed in on login, so only a toast is
                                // shown.
                                mSignupView.showToast(ReaderApplication.getInstance().getResources().getString(R.string.sign_reward_got));
                            }
                        }
                    });
                }
                break;
            case 1: // 签到
                if (returnValue != null) {
                    final SignReward signReward = (SignReward) returnValue;
                    final SignInfo info = mSignupModel.getSignInfoCache();
                    // If the view is gone or there is no cached info, the reward is dropped and
                    // the cache is not touched.
                    if (!mSignupView.isActive() || info == null) {
                        break;
                    }
                    // Set before the try, so it stays true on the in-memory info even when the
                    // copy below throws and the data cache is cleared.
                    info.mAlreadySigned = true;
                    final int currentSignDay = info.getCurrentSignDay();
                    // This catch covers what runs synchronously here: the item state copy, post
                    // and the cache save. The posted block runs later, outside it.
                    try {
                        if (currentSignDay > 0) {
                            // currentSignDay is 1-based. For example, day 3 reads and writes
                            // index 2 of both mItems and rewards.
                            info.mItems.get(currentSignDay - 1).mState = signReward.rewards.get(currentSignDay - 1).mState;
                        }
                        mHandler.post(() -> {
                            if (!mSignupView.isActive()) {
                                return;
                            }
                            // 每日签到
                            if (currentSignDay > 0) {
                                // A day of 0 or less skips the dialog and the refresh.
                                // 显示领取成功，补签成功的dialog
                                mSignupView.showSignOkWindow(signReward);
                                // 刷新界面
                                refreshSignUpPanel(info);
                            }
                        });

                        // 本地化签到信息  成功
                        if (mSignupModel != null) {
                            // This save runs before the posted block, since post always enqueues.
                            // The saved cache holds mAlreadySigned and the item state copied
                            // above.
                            mSignupModel.saveSignInfoCache();
                        }
                    } catch (Exception e) {
                        // A typical failure here is an index outside either list. For example, day
                        // 7 with a six-entry rewards list throws IndexOutOfBoundsException at
                        // get(6). The logs print both sizes and the day.
                        e.printStackTrace();
                        // refreshSignUpPanel returns at once on null, so this call does not redraw
                        // the panel.
                        refreshSignUpPanel(null);
                        // 本地化签到信息 失败
                        if (mSignupModel != null) {
                            mSignupModel.clearDataCache();
                        }
                        if (info.mItems == null) {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> info.mItems is null");
                        } else {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> info.mItems:" + info.mItems.size() +
                                    "\n\ncurrentSignDay:" + currentSignDay);
                        }
                        if (signReward.rewards == null) {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> signReward.rewards is null");
                        } else {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP -> signReward.rewards:" + signReward.rewards.size() +
                                    "\n\ncurrentSignDay:" + currentSignDay);
                        }
                    }
                }
                break;

            case 6: // 补签
                if (returnValue != null) {
                    final SignReward signReward = (SignReward) returnValue;
                    final SignInfo info = mSignupModel.getSignInfoCache();
                    if (!mSignupView.isActive() || info == null) {
                        break;
                    }
                    // Same flow as case 1, except for the window shown and the sign-in flag set in
                    // the posted block.
                    info.mAlreadySigned = true;
                    final int currentSignDay = info.getCurrentSignDay();
                    try {
                        // Uses the same 1-based day as case 1. For example, day 3 copies the state
                        // of reward index 2 into item index 2.
                        if (currentSignDay > 0) {
                            info.mItems.get(currentSignDay - 1).mState = signReward.rewards.get(currentSignDay - 1).mState;
                        }
                        mHandler.post(() -> {
                            if (!mSignupView.isActive()) {
                                return;
                            }
                            // Runs whenever the view is still active, even for a day of 0 or less,
                            // where the window and refresh are skipped.
                            Utility.setUserSignInFlag(true);
                            // 每日签到
                            if (currentSignDay > 0) {
                                // 显示领取成功，补签成功的dialog
                                mSignupView.showSignUpRedundantWindow();
                                // 刷新界面
                                refreshSignUpPanel(info);
                            }
                        });

                        // 本地化签到信息  成功
                        if (mSignupModel != null) {
                            // Runs before the posted block, so the saved cache already holds the
                            // signed mark and the copied item state.
                            mSignupModel.saveSignInfoCache();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        refreshSignUpPanel(null);
                        // 本地化签到信息 失败
                        if (mSignupModel != null) {
                            mSignupModel.clearDataCache();
                        }
                        if (info.mItems == null) {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> info.mItems is null");
                        } else {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> info.mItems:" + info.mItems.size() +
                                    "\n\ncurrentSignDay:" + currentSignDay);
                        }
                        if (signReward.rewards == null) {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> signReward.rewards is null");
                        } else {
                            Log.e(TAG, "SignupPresenterBookShelf -> onSignUpReturned -> SignConstants.REQUEST_TYPE_SIGN_UP_REDUNDANT -> signReward.rewards:" + signReward.rewards.size() +
                                    "\n\ncurrentSignDay:" + currentSignDay);
                        }
                    }
                }
                break;

            case 2: // 抽奖结果
                if (returnValue != null) {
                    // getLoginUser is called without a login check, so this case expects a
                    // logged-in user.
                    String uin = BaseLoginManager.Companion.getLoginUser().getUin();
                    final SignItem completeSignInfo = (SignItem) returnValue;
                    // If the prize needs an address, the fill button flag is set and the contact
                    // commit state is reset to false. Otherwise only the fill button flag is
                    // cleared, and the commit state stays as it was.
                    if (completeSignInfo.mNeedAddress) {
                        Config.UserConfig.setAlreadyShowedFillBtnState(ReaderApplication.getInstance(), true, uin);
                        Config.UserConfig.setAlreadyCommitContactState(ReaderApplication.getInstance(), false, uin);
                    } else {
                        Config.UserConfig.setAlreadyShowedFillBtnState(ReaderApplication.getInstance(), false, uin);
                    }
                    // The draw state is written before the active check, so it is saved even when
                    // no dialog is shown.
                    Config.UserConfig.setAlreadyDrawState(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());

                    if (!mSignupView.isActive()) {
                        return;
                    }
                    mHandler.post(() -> {
                        if (!mSignupView.isActive()) {
                            return;
                        }
                        Log.i("Sign", "onSignUpReturned setAlreadyDrawState=");
                        boolean isLogin12 = BaseLoginManager.Companion.isLogin();
                        if (isLogin12) {
                            Log.i("Sign", "onSignUpReturned setAlreadyDrawState=true");
                            // With no cached gift info, the redundant window is shown. Otherwise
                            // the draw dialog gets the draw item, the gift cache and the sign
                            // cache. If the user is logged out by now, nothing is shown.
                            if (mSignupModel.getDrawGiftInfoCache() == null) {
                                mSignupView.showLuckyDrawRedundantWindow();
                            } else {
                                mSignupView.showLuckyDrawDialog(false, completeSignInfo, mSignupModel.getDrawGiftInfoCache(), mSignupModel.getSignInfoCache());
                            }
                        }
                    });
                }
                break;
            default:
                super.onSignUpReturned(type, returnValue);
                break;
        }
    }

    /**
     * Builds the tip, the button text and the state string from SignInfo. The checks run in this
     * order: today's item state 1 gives normal, monthly item state 1 gives obtain prize, item
     * state 5 gives draw, any missed days give resign, and item states 6 or 2 give signed.
     */
    @Override
    public void changeSignBtnState(SignInfo signInfo) {
        SignItem item = null;
        SignItem nextItem = null;
        boolean isLastItem = false;
        String text = "";
        String state = "";
        String buttonText = "";

        if (!mSignupView.isActive()) {
            return;
        }
        try {
            // 无数据
            if (signInfo == null || signInfo.mItems == null || signInfo.mItems.size() <= 0) {
                text = ReaderApplication.getInstance().getString(R.string.sign_tips_daily_gift);
                state = SignConstants.TYPE_SIGN_STATUS_NO_DATA;
                buttonText = ReaderApplication.getInstance().getString(R.string.sign_btn);

                if (signInfo == null) {
                    Log.e(TAG, "SignupPresenterBookShelf -> changeSignBtnState -> signInfo is null");
                }
                if (signInfo != null && signInfo.mItems == null) {
                    Log.e(TAG, "SignupPresenterBookShelf -> changeSignBtnState -> info.mItems is null");
                }
                if (signInfo != null && signInfo.mItems != null) {
                    Log.e(TAG, "SignupPresenterBookShelf -> changeSignBtnState -> info.mItems size:" + signInfo.mItems.size());
                }
            } else {// 有数据
                // The day is 1-based. For example, day 3 gives item index 2 and nextItem index 3,
                // and day 7 gives item index 6 with nextItem left null. A day of 0 makes get(-1)
                // throw, and the catch turns that into the no-data state.
                item = signInfo.mItems.get(signInfo.getCurrentSignDay() - 1);
                if (signInfo.getCurrentSignDay() < 7) {
                    nextItem = signInfo.mItems.get(signInfo.getCurrentSignDay());
                }
                // Stays true only for the normal, obtain prize and draw branches. The resign and
                // signed branches reset it to false.
                isLastItem = true;

                if (item.mState == 1) {// 今日未签
                    text = ReaderApplication.getInstance().getString(R.string.sign_tips_daily_gift);
                    state = SignConstants.TYPE_SIGN_STATUS_NORMAL;
                    // If today's prize equals the three-day limit string, the button shows the
                    // limit book text. Otherwise it joins "领", the count and the prize; for
                    // example, count 10 and prize P give "领10P".
                    if (ReaderApplication.getInstance().getString(R.string.sign_tips_three_days_limit).equals(item.mPrize)) {
                        buttonText = ReaderApplication.getInstance().getString(R.string.sign_tips_get_limit_book);
                    } else {
                        buttonText = "领" + item.mCount + item.mPrize;
                    }
                } else if (signInfo.monthSignItem.state == 1) {

                    text = ReaderApplication.getInstance().getString(R.string.sign_tips_twenty_days);
                    state = SignConstants.TYPE_SIGN_STATUS_OBTAIN_PRIZE;
                    buttonText = ReaderApplication.getInstance().getString(R.string.sign_button_text_reward);
                } else if (item.mState == 5) {

                    text = ReaderApplication.getInstance().getString(R.string.sign_tips_full_sign);
                    state = SignConstants.TYPE_SIGN_STATUS_DRAW;
                    buttonText = ReaderApplication.getInstance().getString(R.string.sign_button_text_draw);
                    // 补签，漏签功能
                } else if (signInfo.getMissDaysTillNow(signInfo.getCurrentSignDay()).size() > 0) {
                    text = ReaderApplication.getInstance().getString(R.string.sign_tips_miss_sign_on_sunday);
                    state = SignConstants.TYPE_SIGN_STATUS_RESIGN;
                    buttonText = String.format(ReaderApplication.getInstance().getString(R.string.sign_button_text_resign), String.valueOf(signInfo.getMissDaysTillNow(signInfo.getCurrentSignDay()).size()));
                    isLastItem = false;
                } else {
                    // State 6 takes the tomorrow tip from the first item. State 2 takes it from
                    // nextItem, so on day 7 the text stays empty. Any other state leaves text and
                    // state as empty strings.
                    if (item.mState == 6) {
                        text = ReaderApplication.getInstance().getString(R.string.sign_tips_tomorrow_gift) + signInfo.mItems.get(0).mCount + signInfo.mItems.get(0).mPrize;
                        state = SignConstants.TYPE_SIGN_STATUS_SIGNED;
                        buttonText = ReaderApplication.getInstance().getString(R.string.sign_button_come_tomorrow);
                    } else if (item.mState == 2) {// 今日已签
                        if (nextItem != null) {
                            text = ReaderApplication.getInstance().getString(R.string.sign_tips_tomorrow_gift) + nextItem.mCount + nextItem.mPrize;
                        }
                        state = SignConstants.TYPE_SIGN_STATUS_SIGNED;
                        buttonText = ReaderApplication.getInstance().getString(R.string.sign_button_come_tomorrow);
                    }
                    isLastItem = false;
                }
            }

            mSignupView.showSignTips(text);
            mSignupView.showSignButton(buttonText, state, isLastItem);
        } catch (Exception e) {
            if (mSignupView.isActive()) {
                text = ReaderApplication.getInstance().getString(R.string.sign_tips_daily_gift);
                state = SignConstants.TYPE_SIGN_STATUS_NO_DATA;
                buttonText = ReaderApplication.getInstance().getString(R.string.sign_btn);
                mSignupView.showSignTips(text);
                mSignupView.showSignButton(buttonText, state, false);
            }
            e.printStackTrace();
        }
    }

}
