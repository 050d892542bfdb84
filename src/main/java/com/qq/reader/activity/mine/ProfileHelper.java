/*
 * Static entry points that send a profile-page action to the flow or screen that handles it. VIP
 * purchase and coin charging go through a JSPay bound to the activity. The VIP intro, level and
 * user-center screens open through JumpActivityUtil. The manual update check first clears the
 * update red dots on the mine page and main tab, then asks UpgradeHelper to check. Every method
 * except the update check casts the activity to ReaderBaseActivity and does nothing when it is
 * null.
 */
package com.qq.reader.activity.mine;

import android.app.Activity;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.reddot.handler.MainPageTabReddotHandler;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.common.upgrade.UpgradeHelper;
import com.qq.reader.common.web.js.v1.JSPay;
import com.qq.reader.qurl.JumpActivityUtil;

public class ProfileHelper {

    public static void toVipOpen(Activity activity) {
        ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity)activity;
        if(readerBaseActivity!=null) {
            new JSPay(readerBaseActivity).openVip();
        }
    }

    public static void toCharge(Activity activity)
    {
        ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity)activity;
        if(readerBaseActivity!=null) {
            JSPay jsPay = new JSPay(readerBaseActivity);
            // The charge call gets an empty string, and the coin charge source is then set to 10
            // on the same JSPay instance.
            jsPay.charge("");
            jsPay.setCoinChargeSource(10);
        }
    }

    public static void toVipIntro(Activity activity)
    {
        ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity)activity;
        if(readerBaseActivity!=null) {
            JumpActivityUtil.goMonthPrivilege(readerBaseActivity,null,"");
        }
    }

    public static void toLevel(Activity activity)
    {
        ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity)activity;
        if(readerBaseActivity!=null) {
            // The level is read from the current login user at call time, so it matches whatever
            // LoginManager holds at that moment.
            JumpActivityUtil.goProfileLevelActivity(
                    readerBaseActivity,
                    LoginManager.Companion.getLoginUser().getVipLevel(),
                    null);
        }
    }

    public static void toMainPage(Activity activity)
    {
        ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity)activity;
        if(readerBaseActivity!=null) {
            // The user center opens for the default account stored in config, paired with the
            // login user's nickname and avatar URL.
            JumpActivityUtil.goUserCenter(
                    readerBaseActivity,
                    Config.UserConfig.getDefaultAcc(readerBaseActivity),
                    LoginManager.Companion.getLoginUser().getNickName(),
                    LoginManager.Companion.getLoginUser().getAvatarUrl(),
                    null);
        }
    }

    public static void toCheckVersionUpdate(Activity activity)
    {
        // Red-dot state is cleared before the check starts, so the markers go away whether or not
        // an upgrade is found.
        MinePageReddotHandler.getInstance().clearAppUpdateItemReddotSet();
        // The mine-page item is found by its localized display text, the profile_check_update
        // string, so the key changes with the app language.
        MinePageReddotHandler.getInstance().setMyItemReddotVisible(ReaderApplication.getInstance().getResources().getString(R.string.profile_check_update),false);
        MainPageTabReddotHandler.notifyMainTabReddot(4, false);
        UpgradeHelper.getInstance().checkUpgradeManual(activity);
    }
}
