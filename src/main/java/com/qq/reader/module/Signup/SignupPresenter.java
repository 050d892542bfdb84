/*
 * Presenter for a daily sign-in panel that sits between a view and a SignupModel it creates
 * itself, covering check-in, make-up sign-in, a lucky draw and a contact form for prizes. Request
 * methods forward to the model, and results come back through onSignUpReturned or onSignUpError
 * with an integer type (0 panel info, 1 sign-in, 2 draw, 3 prize list, 4 a second sign-in error, 5
 * contact commit). Per-user flags are written to Config.UserConfig on the calling thread, while UI
 * work is posted to the view's Handler, with the view's active state checked before posting and
 * again inside most runnables. mCheckGift and mAutoSign carry intent from clicks and login to
 * later callbacks, and release detaches the model's listener.
 */
package com.qq.reader.module.Signup;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.bean.SignReward;
import sign.model.SignVideoAdvConfig;
import com.tencent.mars.xlog.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignupPresenter
    implements SignupContract.Model.OnSignUpInfoListener,
    SignupContract.Presenter
{

    /**
     * Taken from the view in the constructor; every UI update from the model callbacks is posted
     * here, not run on the caller's thread.
     */
    Handler mHandler;
    SignupContract.Model mSignupModel;
    SignupContract.View mSignupView;


    /**
     * Dotted year.month.day pattern; a string in any other shape makes parse throw, so getWeekDate
     * returns -1.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * 是否获取抽奖内容的标志
     */
    boolean mCheckGift = false;

    /**
     * 登录后是否自动触发签到
     */
    boolean mAutoSign = false;


    /**
     * The presenter registers with the view and takes its Handler before the model is created and
     * given this listener, so the fields the callbacks use are set before any result can arrive.
     */
    public SignupPresenter(com.qq.reader.module.Signup.SignupContract.View view)
    {
        mSignupView = view;
        mSignupView.addPresenterToList(this);
        mHandler = mSignupView.getHandler();
        mSignupModel = new SignupModel();
        mSignupModel.setListener(this);
    }
    
    /**
     * 返回周几,0 表示周日
     */
    private int getWeekDate(String stringTime) {
    	// Stays -1 when parsing fails, because the catch block falls through to the return below.
    	int reslut = -1;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
    	try {
			calendar.setTime(mDateFormat.parse(stringTime));
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 for
			// Sunday, 3 for Wednesday and 6 for Saturday.
			int day =calendar.get(Calendar.DAY_OF_WEEK) - 1;
	        if(day<0)
	        {
	        	return -1;
	        }else {
	        	return day;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
        return reslut;
    }

    /**
     * Success callback: for each type, persistent flags are written first, then the view is
     * updated through the Handler. Type 4 and unknown types are ignored.
     */
    @Override
    public void onSignUpReturned(int type, final Object item)
    {
        Log.i("Sign", "onSignUpReturned resultType="+type);
        Log.i("Sign", "onSignUpReturned item="+item);
        switch(type){
            case 5:
                // Contact commit succeeded. The committed flag is stored for the current uin
                // before the view check, so it persists even if the panel has already closed.
                final String uuid = BaseLoginManager.Companion.getLoginUser().getUin();
                Config.UserConfig.setAlreadyCommitContactState(ReaderApplication.getInstance(), true, uuid);

                if (!mSignupView.isActive())
                    return;
                mHandler.post(new Runnable() {

                    @Override public void run()
                    {
                        // Checked again because the view can become inactive between posting and
                        // running.
                        if (!mSignupView.isActive())
                            return;
                        mSignupView.showToast(R.string.bookshelf_activity_commit_success);
                        refreshSignUpPanel(mSignupModel.getSignInfoCache());
                    }
                });

                break;

            case 0:  //签到信息刷新
                if (item != null)
                {
                    final SignInfo info = (SignInfo)item;
                    Log.i("Sign", "onSignUpReturned info.mCurrentSignDay="+info.getCurrentSignDay());
                    // Any sign day other than 7 clears the draw, last-reward and contact-committed
                    // flags for the logged-in user, so the day-7 branches of changeSignBtnState
                    // start from cleared state.
                    if (info.getCurrentSignDay() != 7) {
                        if (BaseLoginManager.Companion.isLogin())
                        {
                            Log.i("Sign", "onSignUpReturned info.mCurrentSignDay="+info.getCurrentSignDay());
                            Config.UserConfig.setAlreadyDrawState(ReaderApplication.getInstance(), false, BaseLoginManager.Companion.getLoginUser().getUin());
                            Config.UserConfig.setLastReward(ReaderApplication.getInstance(), "", LoginManager.Companion.getLoginUser().getUin());
                            Config.UserConfig.setAlreadyCommitContactState(ReaderApplication.getInstance(), false, LoginManager.Companion.getLoginUser().getUin());
                        }

                    }

                    // Saves today's day of the month (1–31); refresh, the login task and the error
                    // paths pass it back through getRequestSignDay.
                    SignupUtils.setRequestSignDay(Calendar.getInstance().get(Calendar.DATE));

                    if (!mSignupView.isActive())
                        return;
                    mHandler.post(new Runnable() {

                        @Override public void run()
                        {
                            if (!mSignupView.isActive())
                                return;
                            Log.i("Sign", "refreshSignUpPanel info"+info);
                            refreshSignUpPanel(info);
                            // mAutoSign is set only by the login task in onClick_SignButton. It is
                            // cleared before the click, so one login produces at most one
                            // automatic sign-in, and none if today is already signed.
                            if (BaseLoginManager.Companion.isLogin() && (mAutoSign) && !info.mAlreadySigned){
                                mAutoSign = false;
                                mSignupView.signButtonPerformClick();
                            }
                        }
                    });

                }
                break;
            case 1:  //签到
                if (item != null)
                {
                    // Sign-in result: the cached SignInfo is marked signed before the view check,
                    // so the cache and the save below reflect the sign-in even if the panel is
                    // gone.
                    final SignReward reward = (SignReward)item;
                    SignInfo signInfoCache = mSignupModel.getSignInfoCache();
                    final SignInfo signInfo = signInfoCache;
                    signInfoCache.mAlreadySigned = true;

                    if (!mSignupView.isActive())
                        return;
                    mHandler.post(new Runnable() {
                        @Override public void run()
                        {
                            if (!mSignupView.isActive())
                                return;
                            // An empty reward list is shown as a redundant sign-in. Today's item
                            // is at index day-1, so sign day 3 marks mItems[2] with type 1.
                            if (reward.rewards.size() == 0)
                            {
                                SignupUtils.setUserSignInFlag(true);
                                signInfo.mItems.get(signInfo.getCurrentSignDay() - 1).mSignedType = 1;
                                mSignupView.showSignUpRedundantWindow();
                            }
                            else
                            if (reward.rewards.get(0).mItemType == 1)
                            {
                                mSignupView.showResignOkWindow(reward);
                                int dayInMonth[] = reward.resignDays;
                                int len1 = dayInMonth.length;
                                int j = 0;
                                do
                                {
                                    if (j >= len1)
                                        break;
                                    int curDay = dayInMonth[j];
                                    signInfo.mItems.get(curDay - 1).mSignedType = 2;
                                    j = j + 1;
                                } while (true);
                            }
                            else
                            {
                                // Normal sign-in: today's item gets type 1, and only the first
                                // reward is shown.
                                SignupUtils.setUserSignInFlag(true);
                                signInfo.mItems.get(signInfo.getCurrentSignDay() - 1).mSignedType = 1;
                                mSignupView.showSignUpOkWindow(reward.rewards.get(0));
                            }
                            refreshSignUpPanel(signInfo);
                        }
                    });
                    mSignupModel.saveSignInfoCache();

                }
                break;
            case 2:  //抽奖
                if (item != null)
                {
                    // Draw result: a prize that needs an address enables the fill-in button and
                    // resets the contact-committed flag; any other prize hides the button.
                    final String currentUin = BaseLoginManager.Companion.getLoginUser().getUin();
                    final SignItem rewardItem = (SignItem)item;
                    if (rewardItem.mNeedAddress){
                        Config.UserConfig.setAlreadyShowedFillBtnState(ReaderApplication.getInstance(),true, currentUin);
                        Config.UserConfig.setAlreadyCommitContactState(ReaderApplication.getInstance(), false, currentUin);
                    } else {
                        Config.UserConfig.setAlreadyShowedFillBtnState(ReaderApplication.getInstance(), false, currentUin);
                    }

                    // Marks the draw as used, so changeSignBtnState stops offering the get-reward
                    // label.
                    Config.UserConfig.setAlreadyDrawState(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());
                    if (!mSignupView.isActive())
                        return;
                    mHandler.post(new Runnable() {

                        @Override public void run()
                        {
                            if (!mSignupView.isActive())
                                return;
                            Log.i("Sign", "onSignUpReturned setAlreadyDrawState=");
                            if (BaseLoginManager.Companion.isLogin())
                            {
                                Log.i("Sign", "onSignUpReturned setAlreadyDrawState=true");
                                // A null gift cache opens the redundant-draw window instead of the
                                // dialog. Nothing is shown when the user is logged out.
                                if (mSignupModel.getDrawGiftInfoCache() == null)
                                {
                                    //获取礼品列表的时候发现全部领完，或者不可抽奖
                                    mSignupView.showLuckyDrawRedundantWindow();
                                    return;
                                }
                                else
                                {
                                    mSignupView.showLuckyDrawDialog(false, rewardItem, mSignupModel.getDrawGiftInfoCache(), mSignupModel.getSignInfoCache());
                                    return;
                                }
                            }
                        }
                    });
                }
                break;
            // Prize list arrived. If mCheckGift is set, the list opens in the dialog with no drawn
            // item; otherwise drawLucky runs at once, and its result returns here as type 2.
            case 3: //获取抽奖列表
                if (item != null)
                {
                    if (!mSignupView.isActive())
                        return;
                    mHandler.post(new Runnable() {
                        @Override public void run()
                        {
                            if (!mSignupView.isActive())
                                return;
                            if (mCheckGift)
                            {
                                // The item is cast without a check, so type 3 results must carry a
                                // list of SignItem.
                                final ArrayList<?> list = (ArrayList<?>)item;
                                mSignupView.showLuckyDrawDialog(false, null,(ArrayList<SignItem>)list, mSignupModel.getSignInfoCache());
                                mCheckGift = false;
                            }
                            else
                            {
                                mSignupModel.drawLucky();
                            }
                        }
                    });
                }
        }

    }

    @Override
    public void refreshSignUpPanel(SignInfo info)
    {

    }


    /**
     * Failure callback, dispatched on the same type codes. Status -2 means the day was already
     * signed or the draw was already used, and 1004 opens the charge window.
     */
    @Override
    public void onSignUpError(int type, final int status)
    {
        switch(type){
            case 5: //提交用户信息
                if (!mSignupView.isActive())
                    return;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mSignupView.isActive())
                            return;
                        // The contact is recorded as committed even on failure, so the button no
                        // longer offers the contact form.
                        mSignupView.showToast(Utility.getStringById(R.string.commit_failed_try_wait));
                        String uuid = BaseLoginManager.Companion.getLoginUser().getUin();
                        Config.UserConfig.setAlreadyCommitContactState(ReaderApplication.getInstance(), true, uuid);
                        final SignInfo signInfo = mSignupModel.getSignInfoCache();
                        refreshSignUpPanel(signInfo);
                    }
                });
                break;
            case 0: //签到信息错误
                if (!mSignupView.isActive())
                    return;
                mHandler.post(new Runnable() {
                    @Override public void run()
                    {
                        if (!mSignupView.isActive())
                            return;
                        final SignInfo signInfo = mSignupModel.getSignInfoCache();
                        refreshSignUpPanel(signInfo);
                    }
                });
                break;
            case 1: //签到错误
                // The sign-in flag is set before the view check. Inside the runnable the cache is
                // cleared and panel info is fetched again, and that fetch reports back as type 0.
                if (status == -2)
                {
                    SignupUtils.setUserSignInFlag(true);
                }
                if (!mSignupView.isActive())
                    return;
                mHandler.post(new Runnable() {
                    @Override public void run()
                    {
                        if (!mSignupView.isActive())
                            return;
                        if (status == -2)
                        {
                            mSignupView.showToast(
                                R.string.bookshelf_activity_already_sign);
                            mSignupModel.clearDataCache();
                            mSignupModel.getSignupInfo(SignupUtils.getRequestSignDay());
                        }
                        else
                        if (status == 1004)
                        {
                            mSignupView.showPayNeedChargeWindow();
                        }
                        else
                        {
                            mSignupView.showToast(R.string.bookshelf_activity_sign_fail);
                        }
                    }
                });
                break;
            case 2: //抽奖信息错误
                // Posted without an outer view check. For status -2 or 0, the draw flag is written
                // inside the runnable before the active check, and other statuses do nothing.
                mHandler.post(new Runnable() {
                   @Override
                    public void run() {
                        if (status == -2) {
                            Config.UserConfig.setAlreadyDrawState(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());
                            if (!mSignupView.isActive())
                                return;
                            mSignupView.showToast(R.string.bookshelf_activity_luckied);
                            mSignupView.showSignButtonAlready();
                        } else if (status == 0) {
                            Config.UserConfig.setAlreadyDrawState(ReaderApplication.getInstance(), true, BaseLoginManager.Companion.getLoginUser().getUin());
                            if (!mSignupView.isActive())
                                return;
                            mSignupView.showToast(R.string.bookshelf_activity_luckied_this_week);
                            mSignupView.showSignButtonAlready();
                        }
                    }
                });
                break;
            // Same handling as sign-in error type 1.
            case 4:
                if (status == -2)
                {
                    SignupUtils.setUserSignInFlag(true);
                }
                if (!mSignupView.isActive())
                    return;
                mHandler.post(new Runnable() {

                    @Override public void run()
                    {
                        if (!mSignupView.isActive())
                            return;
                        if (status == -2)
                        {
                            mSignupView.showToast(R.string.bookshelf_activity_already_sign);
                            mSignupModel.clearDataCache();
                            mSignupModel.getSignupInfo(SignupUtils.getRequestSignDay());
                        }
                        else if (status == 1004)
                        {
                            mSignupView.showPayNeedChargeWindow();
                        }
                        else
                        {
                            mSignupView.showToast(R.string.bookshelf_activity_sign_fail);
                        }
                    }
                });
        }

    }

    /**
     * Picks the button label from cached state. Nothing changes when the view is inactive, the
     * info is null or the user is logged out, and onClick_SignButton later routes clicks by
     * comparing this label text.
     */
    @Override
    public void changeSignBtnState(SignInfo mSignInfo)
    {
        if (!mSignupView.isActive())
        {
            return;
        }
        if(mSignInfo==null)
            return;
        SignInfo signInfo = mSignInfo ;  
        if (!LoginManager.Companion.isLogin())
            return;
        boolean result =  mSignInfo.isCheckInToday();

        // A null list counts as no missed days. Two missed days gives the sign_miss_btn label
        // formatted with 2.
        List<SignItem> items = signInfo.getMissDaysTillNow(signInfo.getCurrentSignDay());
        boolean flag = false;
        int len = 0;
        if (items != null) {
            flag = items.size() > 0;
            len = items.size();
        }
        String uuid = LoginManager.Companion.getLoginUser().getUin();
        if (result) {                                       //已签到
            // On day 7 with no missed days, the order is: draw not used gives get-reward; a
            // non-empty last reward with no committed contact gives write-contact; anything else
            // gives the already-signed state.
            if (signInfo.getCurrentSignDay() == 7)         //每周签到状态
            {
                if (flag) {
                    mSignupView.showSignButtonText(String.format(
                            ReaderApplication.getInstance().getString(
                                    R.string.sign_miss_btn), new Object[]{
                                    Integer.valueOf(len)}));
                } else if (!Config.UserConfig.getAlreadyDrawState(ReaderApplication
                        .getInstance(), LoginManager.Companion.getLoginUser().getUin()))
                    mSignupView.showSignButtonText(
                            ReaderApplication.getInstance().getString(
                                    R.string.sign_get_reward));
                else if ((!TextUtils.isEmpty(Config.UserConfig.getLastReward(ReaderApplication.getInstance(), uuid)))
                        && !Config.UserConfig.getAlreadyCommitContactState(ReaderApplication.getInstance(), LoginManager.Companion.getLoginUser().getUin())) {
                    mSignupView.showSignButtonText(
                            ReaderApplication.getInstance().getString(
                                    R.string.sign_write_contact));
                } else {
                    mSignupView.showSignButtonAlready();
                }
            } else if (flag) {
                mSignupView.showSignButtonText(
                        String.format(
                                ReaderApplication.getInstance().getString(
                                        R.string.sign_miss_btn), new Object[]{
                                        Integer.valueOf(len)}));
            } else {
                mSignupView.showSignButtonAlready();
            }
        } else {
            mSignupView.showSignButtonNormal();
        }
    }

    @Override
    public void getSignupInfo(int date)
    {
        // Results come back asynchronously through onSignUpReturned as type 0 or through
        // onSignUpError.
        mSignupModel.getSignupInfo(date);
    }

    @Override
    public void signUp(int[] integers, int type)
    {
        // The int array holds sign day numbers, as in onClick_SignButton, which passes only the
        // current day with type 0.
        mSignupModel.signUp(integers, type);
    }

    @Override
    public void getLotteryInfo()
    {
       mSignupModel.getLotteryInfo();
    }

    @Override
    public void commitInfo(String name, String phone)
    {
       // Reports back as type 5 through either callback.
       mSignupModel.commitInfo(name, phone);
    }

    @Override
    public void release()
    {
       // After this, model results no longer reach this presenter, though runnables already posted
       // still run.
       mSignupModel.setListener(null);
    }

    @Override
    public void refresh()
    {
        // When logged out with an inactive view, this returns without fetching; when logged in,
        // the fetch runs whatever the view state.
        if (!BaseLoginManager.Companion.isLogin())
        {
            if (!mSignupView.isActive())
            {
                return;
            }
           mSignupView.showSignButtonNormal();
        }
        getSignupInfo(SignupUtils.getRequestSignDay());
    }

    /**
     * Routes clicks by the label that changeSignBtnState set. Inactive view, fast repeat clicks
     * and no network are ignored without feedback, and name must be non-null because contains is
     * called on it.
     */
    @Override
    public void onClick_SignButton(String name, String url, final Activity activity)
    {
        if (!mSignupView.isActive())
        {
            return;
        }
        if (Utility.isFastClick())
            return;
        if (!NetUtils.isNetworkConnected())
            return;

        if (BaseLoginManager.Companion.isLogin())
        {
            // Without cached panel info the click does nothing, so panel info must have arrived
            // first.
            SignInfo mSignInfo = mSignupModel.getSignInfoCache();
            if ( mSignInfo== null){
                return;
            }

            if ( name.contains(Utility.getStringById(R.string.sign_miss_text)))
            {
               mSignupView.showResignTipsWindow(mSignInfo);
            }
            else if (name.equals(ReaderApplication.getInstance().getString(R.string.sign_get_reward)))
            {
                // Clearing mCheckGift means the prize list that arrives as type 3 triggers
                // drawLucky rather than the browse dialog.
                mCheckGift = false;
                getLotteryInfo();
            }
            else if (name.equals(ReaderApplication.getInstance().getString(R.string.sign_write_contact)))
            {
               mSignupView.showCommitUserInfoWindow();
            }
            else
            {
                // Any other label signs in the current sign day.
                signUp(new int[] {
                    mSignInfo.getCurrentSignDay()
                }, 0);
            }
        } else
        {
           mSignupView.loginWithTask(new ILoginNextTask()
            {
                @Override
                public void doTask(int status)
                {
                    // Only status 1 acts: the flag arms the auto sign-in performed when the type 0
                    // result arrives; other statuses are ignored.
                    switch(status){
                        case 1:    //登录成功
                            mAutoSign = true;
                            getSignupInfo(SignupUtils.getRequestSignDay());
                    }
                }
            });
        }
    }

    @Override
    public void getExternalAdvData()
    {
        // Errors are ignored, and a returned config goes straight to the view without an active
        // check or Handler post.
        mSignupModel.getExternalAdvData(new SignupContract.Model.OnGetAdvInfoListener()
        {
            @Override
            public void OnGetAdvInfoError(int resultType, Exception exception)
            {

            }

            @Override
            public void OnGetAdvInfoReturned(int resultType, SignVideoAdvConfig config)
            {
               mSignupView.showBookDigestAdv(resultType, config);
            }

        });
    }

}
