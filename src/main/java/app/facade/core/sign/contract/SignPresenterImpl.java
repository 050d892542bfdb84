/*
 * Presenter that turns view actions into SignModel requests and turns the model's tagged answers
 * back into view updates. The constructor registers itself with the view, takes the view's Handler
 * and installs itself as the model's callback. Answers then arrive in onSignUpReturned or
 * onSignUpResultCode keyed by request code; per-user reward flags in ChannelResolver and SignPrefs
 * are mostly written at once, while view work is posted to the handler and rechecks isActive,
 * since the view may close before the task runs. Three flags carry state between calls:
 * waitingSignList, loginSignPending and loggedIn.
 */
package app.facade.core.sign.contract;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import sign.model.SignData;
import sign.model.SignPrize;
import sign.model.SignVideoAdvConfig;

import app.net.http.AppStateManager.ChannelResolver;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.module.Signup.SignupModel;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//presenter和model和view交互，都需要活着判断，如果没活着，就不要去做事了。
public class SignPresenterImpl implements SignPresenter,SignModel.ResultCallback2 {
    public SignView view;
    /**
     * Taken from the view; view updates caused by model answers are posted here.
     */
    public Handler handler;
    public SignModel signModel;
    /**
     * Set by the record-list button; the code 3 answer opens the panel and clears it when true, or
     * asks for status instead when false.
     */
    public  boolean waitingSignList = false;
    /**
     * Set after a successful login from onButtonClick; a later status answer showing today
     * unsigned opens the makeup dialog and clears it.
     */
    public boolean loginSignPending = false; //是否等待签到处理
    /**
     * Last login state seen by onResume; it starts false, so the first resume while logged in also
     * resets SignManager's signed flag.
     */
    public boolean loggedIn = false;

    /**
     * Order matters: handler is read from the view before the model is built and pointed here, so
     * no callback can reach this presenter with handler unset.
     */
    public SignPresenterImpl(SignView view){
            new SimpleDateFormat("yyyy.MM.dd");
            this.view=view;
            view.addPresenterToList(this);
            handler=view.getHandler();
            signModel = new SignupModel();
            signModel.setCallback(this);
    }
    /**
     * Ignores taps while the view is inactive, on rapid repeat taps or with no network. Logged in,
     * the button's text picks the action by matching string resources, and nothing happens until a
     * SignInfo is loaded. Logged out, it asks the view to log in and, on result 1, sets
     * loginSignPending and starts a sign with the saved day count.
     */
    @Override
    public void onButtonClick(final String title, String jsonUrl, Activity activity) {
        if (!view.isActive()) {
            return;
        }
        if (Utility.isFastClick()) {
            return;
        }
        if (!NetUtils.isNetworkConnected()) {
            return;
        }

        if (BaseLoginManager.Companion.isLogin()) {
            SignInfo info = signModel.getSignInfo();

            if (info == null) {
                return;
            }

            // Uses contains, not equals, so any label including this text counts; it is the same
            // id as SignStrings.signMakeupText.
            if (title.contains(CommonUtility.getStringById(2131692195))) {
                //显示签到信息
                view.showSignInfo(info);
            }
            //请求签到列表按钮
            else if (title.equals(ReaderApplication.getInstance().getString(2131692177))) {
                // Set before asking, so the list answer opens the panel rather than leading to a
                // status request.
                waitingSignList = true;
                // The list comes back as request code 3 in onSignUpReturned.
                requestSignRecord();
            }
            else if (title.equals(ReaderApplication.getInstance().getString(2131692231))) {
                view.showRewardDialog();
            } else {
                // Any other label signs the current day alone, with request type 0.
                requestSignDays(new int[]{info.getCurrentSignDay()}, 0);
            }
        }
        //未登陆，触发请求，完成后重新刷新
        else {
            // Any login result other than 1 leaves the presenter's flags untouched.
            view.requireLogin(new ILoginNextTask() {
                @Override
                public void doTask(int loginResult) {
                    //登陆成功，重新刷新
                    if (loginResult == 1) {
                        loginSignPending = true;
                        signWithType(SignPrefs.getSignDayCount());
                    }
                }
            });
        }

    }

    /**
     * Shows the login prompt when logged out, resets SignManager's signed flag when the login
     * state has changed since the last resume, then starts a sign with the saved day count.
     */
    @Override
    public void onResume() {
        if (!BaseLoginManager.Companion.isLogin()) {
            //把签到页面初始化为未登录状态
            if (!view.isActive()) {
                // Returns before the login-change check and the sign call, so a logged-out
                // inactive view changes nothing.
                return;
            }
            view.showLoginPrompt();
        }
        //账号切换，清除签到缓存
        if (loggedIn != BaseLoginManager.Companion.isLogin()) {
            SignManager.getInstance().setSigned(false);
            loggedIn = BaseLoginManager.Companion.isLogin();
        }
        // Reached on each resume that gets past the early return, whether logged in or not.
        signWithType(SignPrefs.getSignDayCount());
    }

    /**
     * Its answer arrives as request code 3 in onSignUpReturned.
     */
    public void requestSignRecord() {
        signModel.requestSignRecord();
    }

    /**
     * Detaches from the model so later answers no longer reach this presenter; the item listener
     * set by registerListener is not cleared here.
     */
    @Override
    public void release() {
        signModel.setCallback(null);
    }

    /**
     * Forwards each per-item ad config from the model straight to view.updateSignItem, on whatever
     * thread the model calls it.
     */
    @Override
    public void registerListener() {
        signModel.setListener(new SignModel.ResultListener() {
            @Override
            public void onItemResult(final int position, final SignVideoAdvConfig result) {
                view.updateSignItem(position, result);
            }
        });
    }

    /**
     * Picks the panel's button from the SignInfo and does nothing for an inactive view, null info
     * or a logged-out user. Signed today with missed days shows the makeup message with the miss
     * count. Signed on day 7 with none missed walks the per-user flags: prize not drawn gives the
     * record-list label, a recorded reward not yet shown gives the reward label, otherwise the
     * plain button. Signed on another day with none missed shows the plain button.
     */
    @Override
    public void refreshSignPanel(SignInfo signInfo) {
        if (!view.isActive()) {
            return;
        }
        if (signInfo == null) {
            return;
        }
        if (BaseLoginManager.Companion.isLogin()) {
            boolean is_sign = signInfo.isCheckInToday();
            boolean has_more_day = false; //是否有未签日，要签到
            int missCount = 0;
            // Missed days up to the current day; null counts as none. Two entries, for example,
            // give has_more_day true and missCount 2, which is formatted into the message.
            List<SignItem> missingDays = signInfo.getMissDaysTillNow(signInfo.getCurrentSignDay());
            if (missingDays != null) {
                if (missingDays.size() > 0) {
                    has_more_day = true;
                }
                missCount = missingDays.size();
            }
            String uin = BaseLoginManager.Companion.getLoginUser().getUin();
            //已签到的情况
            if (is_sign) {
                //计达7日
                if (signInfo.getCurrentSignDay() == 7) {
                    //有要补签的天数，提示补签
                    if (has_more_day) {
                        view.showSignMessage(String.format(ReaderApplication.getInstance().getString(2131692194), missCount));
                    }
                    else {
                        if (!ChannelResolver.isPrizeDrawn(ReaderApplication.getInstance(), BaseLoginManager.Companion.getLoginUser().getUin())) {
                            view.showSignMessage(ReaderApplication.getInstance().getString(2131692177));
                        }
                        else if (!TextUtils.isEmpty(ChannelResolver.getRewardInfo(ReaderApplication.getInstance(), uin)) && !ChannelResolver.isRewardShown(ReaderApplication.getInstance(), BaseLoginManager.Companion.getLoginUser().getUin())) {
                            view.showSignMessage(ReaderApplication.getInstance().getString(2131692231));
                        } else {
                            view.showSignButton();
                        }
                    }
                } else {
                    if (!has_more_day) {
                        view.showSignButton();
                    } else {
                        view.showSignMessage(String.format(ReaderApplication.getInstance().getString(2131692194), missCount));
                    }
                }
            } else {
                // Reached when logged in but not signed today; with SignView's default this only
                // hides the sign button.
                view.showLoginPrompt();
            }
        }
    }

    /**
     * type goes straight to the model; callers in this class pass SignPrefs.getSignDayCount().
     */
    public void signWithType(int type) {
      signModel.signWithType(type);
    }

    @Override
    public void requestSignDays(int[] signDay, int requestType) {
        signModel.requestSignDays(signDay,requestType);
    }

    @Override
    public void requestSignUp(String postData, String cotentType) {
        signModel.requestSignUp(postData,cotentType);
    }





    /**
     * Handles the model's data answers by request code: 0 status, 1 sign result, 2 prize claimed,
     * 3 record list, 5 reward shown; other codes are ignored. Stored flags and SignPrefs are
     * written before the isActive check, so they are kept even when the view has gone; only view
     * work is posted.
     */
    @Override
    public void onSignUpReturned(int requestCode, Object object) {
        Log.i("Sign","onSignUpReturned resultType="+requestCode);
        Log.i("Sign","onSignUpReturned item="+object);
        switch (requestCode) {
            // 查询签到状态后
            case 0:
                if (object != null) {
                    final SignInfo info = (SignInfo) object;
                    Log.i("Sign","onSignUpReturned info.mCurrentSignDay="+info.getCurrentSignDay());
                    // Outside day 7 this user's prize state is reset to not drawn, no reward info
                    // and not shown, so refreshSignPanel's day-7 branch starts afresh.
                    if (info.getCurrentSignDay() != 7 && BaseLoginManager.Companion.isLogin()) {
                        Log.i("Sign","onSignUpReturned info.mCurrentSignDay="+info.getCurrentSignDay());
                        ChannelResolver.setPrizeDrawn(ReaderApplication.getInstance(), false, BaseLoginManager.Companion.getLoginUser().getUin());
                        ChannelResolver.setRewardInfo(ReaderApplication.getInstance(), "", BaseLoginManager.Companion.getLoginUser().getUin());
                        ChannelResolver.setRewardShown(ReaderApplication.getInstance(), false, BaseLoginManager.Companion.getLoginUser().getUin());
                    }
                    // Stores only the day of month, e.g. 14 on the 14th, not the month or year.
                    SignPrefs.saveSignDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    if (!view.isActive()) {
                        return;
                    }
                    handler.post(() -> {
                        if (!view.isActive()) {
                            return;
                        }
                        Log.i("Sign", "refreshSignUpPanel info" + info);
                        refreshSignView(info);
                        //用户登陆后需要进行签到操作
                        if (BaseLoginManager.Companion.isLogin() && loginSignPending) {
                            // Only an unsigned day uses up the pending flag; if already signed it
                            // stays set for a later status answer.
                            if (!info.mAlreadySigned) {
                                loginSignPending = false;
                                view.showMakeupDialog();
                            }
                        }
                    });
                }
                break;

            // 签到成功，数据返回
            case 1:
                // The result decides which day entries get marked: no items marks the current day
                // as 1; a first item of type 1 marks every listed position as 2 and shows the
                // data; any other first item marks the current day 1 and shows that item.
                if (object != null) {
                    final SignData signData = (SignData) object;
                    // Uses the model's cached SignInfo rather than the answer, and changes it in
                    // place before posting.
                    final SignInfo info = signModel.getSignInfo();
                    info.mAlreadySigned = true;
                    if (!view.isActive()) {
                        return;
                    }
                    handler.post(() -> {
                        if (!view.isActive()) {
                            return;
                        }
                        if (signData.items.size() == 0) {
                            SignPrefs.saveAlreadySigned(true);
                            // Days and positions are 1-based: current day 3 updates mItems index
                            // 2.
                            info.mItems.get(info.getCurrentSignDay() - 1).mSignedType = 1;
                            view.showSignFinished();
                        } else {
                            if (signData.items.get(0).mItemType == 1) {
                                view.showSignData(signData);
                                for (int k : signData.positions) {
                                    info.mItems.get(k - 1).mSignedType = 2;
                                }
                            } else {
                                SignPrefs.saveAlreadySigned(true);
                                info.mItems.get(info.getCurrentSignDay() - 1).mSignedType = 1;
                                view.showSignItem(signData.items.get(0));
                            }
                        }
                        refreshSignView(info);
                    });
                    // Called right after queuing the post; the posted task keeps its own info
                    // reference taken before this call.
                    signModel.clearSignCache();
                }
                break;
            // 返回签到列表
            case 3:
                if (object != null) {
                    if (!view.isActive()) {
                        return;
                    }
                    handler.post(() -> {
                        if (!view.isActive()) {
                            return;
                        }
                        // True only when the record button asked for the list; otherwise the list
                        // is followed by a status request, whose code 0 answer redraws the panel.
                        if (waitingSignList) {
                            ArrayList<SignPrize> signItems = (ArrayList) object;
                            view.showSignPanel(false, null, signItems, signModel.getSignInfo());
                            waitingSignList = false;
                        } else {
                            signModel.requestSignStatus();
                        }
                    });
                }
                break;
            // 签到补签领取
            case 2:
                if (object != null) {
                    SignItem signItem = (SignItem) object;
                    String uin = BaseLoginManager.Companion.getLoginUser().getUin();
                    // A prize that needs an address also clears the reward-shown flag, so it
                    // counts as not yet shown.
                    if (signItem.mNeedAddress) {
                        ChannelResolver.setNeedAddress(ReaderApplication.getInstance(), true, uin);
                        ChannelResolver.setRewardShown(ReaderApplication.getInstance(), false, uin);
                    } else {
                        ChannelResolver.setNeedAddress(ReaderApplication.getInstance(), false, uin);
                    }
                    ChannelResolver.setPrizeDrawn(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());
                    if (!view.isActive()) {
                        return;
                    }
                    handler.post(() -> {
                        if (!view.isActive()) {
                            return;
                        }
                        Log.i("Sign", "onSignUpReturned setAlreadyDrawState=");
                        if (BaseLoginManager.Companion.isLogin()) {
                            Log.i("Sign", "onSignUpReturned setAlreadyDrawState=true");
                            // With no cached prize list it shows the drawn panel, otherwise the
                            // full panel with the claimed item.
                            if (signModel.getSignItems() == null) {
                                view.showDrawnPanel();
                            } else {
                                view.showSignPanel(false, signItem, signModel.getSignItems(), signModel.getSignInfo());
                            }
                        }

                    });
                }
                break;
            // Marks the reward shown for this user and redraws, so on day 7 with nothing missed
            // and the prize drawn the plain button replaces the reward label.
            case 5:
                String uin = BaseLoginManager.Companion.getLoginUser().getUin();
                ChannelResolver.setRewardShown(ReaderApplication.getInstance(), true, uin);
                if (!view.isActive()) {
                    return;
                }
                handler.post(() -> {
                    if (!view.isActive()) {
                        return;
                    }
                    view.showMessageRes(2131689908);
                    refreshSignView(signModel.getSignInfo());
                });
                break;
        }
    }

    /**
     * Handles request status codes: 0 redraws from cached info, 1 and 4 share one handler keyed by
     * resultCode, 2 covers the prize claim, 5 a reward display; other codes are ignored.
     */
    @Override
    public void onSignUpResultCode(int requestCode, int resultCode) {
        switch (requestCode) {
            case 0:
                if (!view.isActive()) {
                    return;
                }
                handler.post(() -> {
                    if (!view.isActive()) {
                        return;
                    }
                    refreshSignView(signModel.getSignInfo());
                });
                break;
            case 1:
            case 4:
                // -2 is treated as already signed: it is saved now, and the posted task then has
                // the model reload and sign again with the day count.
                if (resultCode == -2) {
                    SignPrefs.saveAlreadySigned(true);
                }
                if (!view.isActive()) {
                    return;
                }
                handler.post(() -> {
                    if (!view.isActive()) {
                        return;
                    }
                    if (resultCode == -2) {
                        view.showMessageRes(2131689905);
                        signModel.reloadSignData();
                        signModel.signWithType(SignPrefs.getSignDayCount());
                    } else if (resultCode == 1004) {
                        view.showRetryPrompt();
                    } else {
                        view.showMessageRes(2131689915);
                    }
                });
                break;
            case 2:
                // Here the flag is written inside the posted task, and only results -2 and 0 act:
                // both mark the prize drawn and show the plain button, with different messages.
                handler.post(() -> {
                    if (resultCode == -2) {
                        ChannelResolver.setPrizeDrawn(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());
                        if (!view.isActive()) {
                            return;
                        }
                        view.showMessageRes(2131689911);
                        view.showSignButton();
                    } else if (resultCode == 0) {
                        ChannelResolver.setPrizeDrawn(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());

                        if (!view.isActive()) {
                            return;
                        }
                        view.showMessageRes(2131689912);
                        view.showSignButton();
                    }

                });
                break;
            // Shows the toast, then marks the reward shown and redraws, all on the handler.
            case 5:
                if (!view.isActive()) {
                    return;
                }
                handler.post(() -> {
                    if (!view.isActive()) {
                        return;
                    }
                    view.showToast(CommonUtility.getStringById(2131690199));
                    String uin = BaseLoginManager.Companion.getLoginUser().getUin();
                    ChannelResolver.setRewardShown(ReaderApplication.getInstance(), true, uin);
                    refreshSignView(signModel.getSignInfo());
                });
                break;
        }
    }
    /**
     * Entry point the callbacks use; refreshSignPanel repeats the same isActive check itself.
     */
    public void refreshSignView(SignInfo signInfo) {
        if (!view.isActive()) {
            return;
        }
        refreshSignPanel(signInfo);
    }
}
