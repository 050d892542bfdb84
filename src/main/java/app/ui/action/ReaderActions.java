/*
 * Static actions that open the charge, VIP, account and pay pages from an activity, plus an
 * upgrade check that first clears red dots. Each page action casts the activity to
 * ReaderBaseActivity, so any other activity type throws ClassCastException. A null activity passes
 * the cast and the action is skipped.
 */
package app.ui.action;

import android.app.Activity;

import app.jump.JumpHelper;
import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.reddot.handler.MainPageTabReddotHandler;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.common.upgrade.UpgradeHelper;
import com.qq.reader.common.web.js.v1.JSPay;

public class ReaderActions {

    
    /**
     * Starts a charge with an empty argument, then sets charge source code 10 on the same JSPay
     * object.
     */
    public static void openCharge(Activity activity) {
        ReaderBaseActivity baseContext = (ReaderBaseActivity) activity;
        if (baseContext != null) {
            JSPay jsPay = new JSPay(baseContext);
            jsPay.charge("");
            //充值来源
            jsPay.setCoinChargeSource(10);
        }
    }

    
    public static void refreshUpgradeReddot(Activity activity) {
        //清除「我的」页升级红点
        MinePageReddotHandler.getInstance().clearAppUpdateItemReddotSet();
        // Clears the update item red dots on the mine page, hides the item dot keyed by a string
        // resource, and passes 4 and false to notifyMainTabReddot before starting a manual upgrade
        // check.
        MinePageReddotHandler.getInstance().setMyItemReddotVisible(ReaderApplication.getInstance().getResources().getString(2131691735), false);
        MainPageTabReddotHandler.notifyMainTabReddot(4, false);
        UpgradeHelper.getInstance().checkUpgradeManual(activity);
    }

    public static void openVipPage(Activity activity) {
        ReaderBaseActivity baseContext = (ReaderBaseActivity) activity;
        if (baseContext != null) {
            JumpHelper.openVipPage(baseContext, BaseLoginManager.Companion.getLoginUser().getVipLevel(), null);
        }
    }

    public static void openAccountPage(Activity activity) {
        ReaderBaseActivity baseContext = (ReaderBaseActivity) activity;
        if (baseContext != null) {
            // The channel is resolved from the activity; the nickname and avatar come from the
            // current login user.
            JumpHelper.openAccountPage(baseContext, AppStateManager.ChannelResolver.resolve(baseContext), BaseLoginManager.Companion.getLoginUser().getNickName(), BaseLoginManager.Companion.getLoginUser().getAvatarUrl(), null);
        }
    }

    public static void openVip2(Activity activity) {
        ReaderBaseActivity baseContext = (ReaderBaseActivity) activity;
        if (baseContext != null) {
            JSPay jsPay = new JSPay(baseContext);
            jsPay.openVip();
        }
    }

    public static void openPayPage(Activity activity, String ssid) {
        ReaderBaseActivity baseContext = (ReaderBaseActivity) activity;
        if (baseContext != null) {
            JumpHelper.openPayPage(baseContext, null, ssid);
        }
    }
}
