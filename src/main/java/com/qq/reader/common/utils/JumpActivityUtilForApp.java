/*
 * Static helpers that open app screens, either through ARouter postcards or through plain intents.
 * Most screen methods build a list of TabInfo entries (fragment class, title, argument map) and
 * put it under "tablist", along with a title and a selected-tab index. They then pass the postcard
 * or intent to doRouterJump or doJump, which apply the JumpActivityParameter's flags, optional
 * qurl extra and request code. Several branches depend on login state, build-flavor checks and ad
 * configuration. goReaderPage opens a book from a stored bookmark, or from a bookmark fetched
 * online when none is stored.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.facade.core.sign.contract.SignManager;
import app.module.bookstore.card.detail.HallOfFameDetailHelper;
import plugin.repository.PluginRepository;
import app.plugin.handler2.ExternalApkPluginHandler;
import app.plugin.manager.PluginHandlerManager;
import app.plugin.model.PluginInfo;
import app.online.worker.BookDetailPresenter;
import app.facade.click.ItemClickContext;

import com.alibaba.android.arouter.facade.Postcard;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.CommonExactTabActivity;
import com.qq.reader.activity.LocalBookMatchActivity;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.web.js.v1.JSPay;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.bookstore.bookstorezone.EndBookStoreParamCollection;
import com.qq.reader.module.bookstore.bookstorezone.MonthBookStoreParamCollection;
import com.qq.reader.module.bookstore.dataprovider.fragment.NativePageFragmentForAdv;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigDetailActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment;
import com.qq.reader.module.qmessage.MessageFragment;
import com.qq.reader.pluginmodule.ui.download.PluginDownloadActivity;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.talmero.view.VoteChooseDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Has no fields; every method is static and works only on its arguments and app-wide singletons,
 * so the methods can be called in any order.
 */
@Deprecated
public class JumpActivityUtilForApp {

    /**
     * 普通的跳转，未传参数时沿用Intent里已有的flag
     */
    @Deprecated
    public static void doJump(Activity activity, Intent intent, JumpActivityParameter jumpActivityParameter) {
        // A null parameter means the intent's own flags, request code -1 behaviour aside, are kept
        // as they are; a caller-given parameter is used as is.
        if (jumpActivityParameter == null) {
            jumpActivityParameter = new JumpActivityParameter();
            //intent中，如果调用了setFlag,而没有传jumpType 会导致flag丢失
            jumpActivityParameter.setJumpType(intent.getFlags());
        }
        // setFlags replaces rather than adds. When a caller passes its own parameter, any flags
        // set on the intent beforehand (for example NEW_TASK and CLEAR_TASK in goMain) survive
        // only if that parameter's jump type includes them.
        intent.setFlags(jumpActivityParameter.getJumpType());
        if (!TextUtils.isEmpty(jumpActivityParameter.getUrl())) {
            // Target screens read the originating qurl from this extra; an empty or null url adds
            // nothing.
            intent.putExtra("URL_DATA_QURL", jumpActivityParameter.getUrl());
        }
        // A request code of -1 means a plain start; any other value starts for result, so the
        // calling activity's onActivityResult receives that same code.
        if (jumpActivityParameter.getRequestCode() != -1){
            activity.startActivityForResult(intent,jumpActivityParameter.getRequestCode());
        }else {
            activity.startActivity(intent);
        }
    }


    /**
     * Router counterpart of doJump, but a null parameter becomes a fresh default and does not
     * carry over flags already on the postcard.
     */
    public static void doRouterJump(Postcard postcard, Activity activity, JumpActivityParameter jumpActivityParameter) {
        if (jumpActivityParameter == null) {
            jumpActivityParameter = new JumpActivityParameter();
        }
        // Postcard.withFlags stores the value rather than OR-ing it, so the postcard ends with
        // exactly the parameter's jump type. A wanted flag should travel inside the parameter, as
        // the clear-top branch of the four-argument goOnlinePageOfSignHw does.
        postcard.withFlags(jumpActivityParameter.getJumpType());
        if (!TextUtils.isEmpty(jumpActivityParameter.getUrl())) {
            // Same extra key as doJump, so a target screen reads the qurl the same way whichever
            // path opened it.
            postcard.withString("URL_DATA_QURL", jumpActivityParameter.getUrl());
        }

        if (jumpActivityParameter.getRequestCode() != -1){
            // The activity is passed so the result comes back to it under this request code.
            postcard.navigation(activity,jumpActivityParameter.getRequestCode());
        }else {
            postcard.navigation(activity);
        }
    }

    /**
     * 消息界面的标签页参数
     */
    public static Bundle getJumpMessageBundle() {
        // The "TYPE" value in each argument map tells the shared MessageFragment which list to
        // show: 1 for the notice tab, 2 for the interaction tab.
        HashMap<String, Object> menuNameOne = new HashMap<>();
        menuNameOne.put("TYPE", 1);
        HashMap<String, Object> menuNameTwo = new HashMap<>();
        menuNameTwo.put("TYPE", 2);
        ArrayList<TabInfo> tmpTabList = new ArrayList<>();
        // Explicit indices keep notice at 0 and interaction at 1, which the mSelectTabPos choice
        // below relies on.
        tmpTabList.add(0, new TabInfo(MessageFragment.class, null,
                ReaderApplication.getInstance().getString(R.string.message_notice), menuNameOne));
        tmpTabList.add(1, new TabInfo(MessageFragment.class, null,
                ReaderApplication.getInstance().getString(R.string.message_interaction), menuNameTwo));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        // Only the interaction flag matters when the notice flag is off. For example, notice=false
        // and interaction=true gives 1, while notice=true and interaction=true gives 0, as does
        // both being false.
        bundle.putString("LOCAL_STORE_IN_TITLE", ReaderApplication.getInstance().getString(R.string.message_my_message));
        // 只有互动消息有红点时默认选中第二个标签
        bundle.putInt("mSelectTabPos",
                !CommonConfig.isShowNotificationMessageRedDot() && CommonConfig.isShowInteractionMessageRedDot()
                        ? 1 : 0);
        return bundle;
    }

    /**
     * 跳转到消息主界面
     *
     * @param clearTop 是否清除栈顶Activity
     */
    public static void goMessageActivity(boolean clearTop, Activity activity) {
        // The tab layout comes from getJumpMessageBundle, so the message screen opened here and
        // any other caller of that method get the same tabs and default selection.
        Bundle bundle = JumpActivityUtilForApp.getJumpMessageBundle();
        Postcard postcard = ARouter.getInstance().build("/profile/message");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        if (clearTop) {
            // Clear-top is set directly on the postcard, and navigation is called without
            // doRouterJump, so no request code or qurl extra is added.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        postcard.navigation(activity);
    }


    /**
     * Opens the shared tab screen with one web tab showing the given url, and passes both reward
     * values as extras. The page index is stored unchanged, so with one tab only 0 points at an
     * existing tab.
     */
    public static void goOnlinePageOfSignHw(int redeemNumber, int redeemIntro, boolean clearTop,
                                        Activity activity, int pageIndex, String url) {
        HashMap<String, Object> menuNameTwo = new HashMap<>();
        // The url is stored as given; a null or empty url still produces the tab.
        menuNameTwo.put(Constant.WEB_URL_DEFAULT, url);
        ArrayList<TabInfo> tmpTabList = new ArrayList<>();
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "", activity.getString(2131690509),
                menuNameTwo));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(2131690762));
        bundle.putInt("NEW_USER_REWARD_NUM", redeemNumber);
        bundle.putInt("NEW_USER_REWARD_INTRO", redeemIntro);
        bundle.putInt("mSelectTabPos", pageIndex);

        Postcard postcard = ARouter.getInstance().build("/common/exacttab");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        if (clearTop) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // A null parameter makes doRouterJump create a default one, so this screen starts with no
        // request code unless the default says otherwise.
        JumpActivityUtilForApp.doRouterJump(postcard, activity, null);
    }

    /**
     * @param redeemNumber     剩余补签数量
     * @param redeemIntro      剩余补签说明
     * @param clearTop         是否清除栈顶Activity
     * @param activity         Context
     * @param pageIndex        为0时选中第二个标签页，否则选中第一个
     * @param itemTag          未登录时拼接在第一个标签页地址后的参数
     */
    public static void goOnlinePageOfSign(int redeemNumber, int redeemIntro, boolean clearTop,
                                          Activity activity, int pageIndex, String itemTag) {
        // Holds the first tab's arguments. The itemTag query is appended only for a user who is
        // not logged in and only when it is non-empty. For example, itemTag "a=1" gives
        // ONLINE_PAGE_REDETIME + "?a=1", while a logged-in user always gets the bare url.
        HashMap<String, Object> menuClick = new HashMap<>();
        if (BaseLoginManager.Companion.isLogin()) {
            menuClick.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_REDETIME);
        } else {
            if (!TextUtils.isEmpty(itemTag)) {
                menuClick.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_REDETIME + "?" + itemTag);
            } else {
                menuClick.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_REDETIME);
            }
        }
        // The second tab always uses the plain sign url; this overload never appends itemTag to
        // it.
        HashMap<String, Object> menuExtra1 = new HashMap<>();
        menuExtra1.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_SIGN);
        ArrayList<TabInfo> tmpTabList = new ArrayList<>();
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "", activity.getString(2131692342),
                menuClick));
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "", activity.getString(2131692343),
                menuExtra1));

        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(2131692230));
        bundle.putInt("NEW_USER_REWARD_NUM", redeemNumber);
        bundle.putInt("NEW_USER_REWARD_INTRO", redeemIntro);
        // The index is inverted: 0 selects the second tab and any other value, including
        // negatives, selects the first.
        if (pageIndex == 0) {
            bundle.putInt("mSelectTabPos", 1);
        } else {
            bundle.putInt("mSelectTabPos", 0);
        }

        Postcard postcard = ARouter.getInstance().build("/common/exacttab");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        if (clearTop) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        // Fixed request code so the caller can recognise the result when this screen closes; the
        // four-argument overload uses the same code.
        jumpActivityParameter.setRequestCode(23333);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    /**
     * @param clearTop         是否清除栈顶Activity
     * @param activity         Context
     * @param pageIndex        标签页指示器位置
     * @param itemTag          拼接在当前标签页地址后的参数
     */
    public static void goOnlinePageOfSign(boolean clearTop, Activity activity, int pageIndex, String itemTag) {
        // tab上url就是webContent的
        HashMap<String, Object> menuClick = new HashMap<>();
        // Unlike the six-argument overload, itemTag goes to the first tab only when pageIndex is 0
        // and the user is logged out.
        if (BaseLoginManager.Companion.isLogin()) {
            menuClick.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_REDETIME);
        } else {
            if (pageIndex == 0 && !TextUtils.isEmpty(itemTag)) {
                menuClick.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_REDETIME + "?" + itemTag);
            } else {
                menuClick.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_REDETIME);
            }
        }
        HashMap<String, Object> menuExtra1 = new HashMap<>();
        // The second tab takes itemTag when pageIndex is 1, whatever the login state, so the tag
        // follows the tab being opened. For example, pageIndex 1 with "x=2" yields
        // ONLINE_PAGE_SIGN + "?x=2".
        if (pageIndex == 1 && !TextUtils.isEmpty(itemTag)) {
            menuExtra1.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_SIGN + "?" + itemTag);
        } else {
            menuExtra1.put(Constant.WEB_URL_DEFAULT, ServerUrl.ONLINE_PAGE_SIGN);
        }
        ArrayList<TabInfo> tmpTabList = new ArrayList<>();
        tmpTabList
            .add(new TabInfo(WebBrowserFragment.class, "", activity.getString(2131692342),
                menuClick));
        tmpTabList.add(
            new TabInfo(WebBrowserFragment.class, "", activity.getString(2131692343),
                menuExtra1));

        // A third, native ad tab is appended only for one build flavor and only when ad config
        // exists, so valid page indices are 0–1 or 0–2 depending on both checks.
        if (FlavorUtils.isOPPO() && NativePageFragmentForAdv.hasAdvConfig()) {
            HashMap<String, Object> menuNameThree = new HashMap<>();
            menuNameThree.put("KEY_JUMP_PAGENAME", "NativeAppAdvPage");
            tmpTabList.add(new TabInfo(NativePageFragmentForAdv.class, "", activity.getString(R.string.tab_app_tips),
                menuNameThree));
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(2131692689));
        // Here pageIndex is used directly as the tab position, unlike the inverted mapping of the
        // six-argument overload.
        bundle.putInt("mSelectTabPos", pageIndex);

        Postcard postcard = ARouter.getInstance().build("/common/exacttab");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        if (clearTop) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        jumpActivityParameter.setRequestCode(23333);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);

    }

    public static void goCoinrecharge(Activity activity, String from) {
        // A null activity makes this a no-op. Otherwise the charge flow runs with null and zero
        // arguments, and only the source tag is passed through.
        if (activity != null) {
            JSPay jsPay = new JSPay(activity);
            jsPay.startCharge(activity,null,0,0,from);
        }
    }

    /**
     * 书豆充值
     */
    public static void goBookCoin(Activity activity) {
        // Returns early because the activity is needed both for the title string and to start the
        // screen.
        if (activity == null) {
            return;
        }
        HashMap<String, Object> menuTemp = new HashMap<String, Object>();
        menuTemp.put(Constant.WEB_URL_DEFAULT, "account.html?from=bookCoin");
        //标签页不滑动显示
        menuTemp.put("ScrollBarEnabled", false);
        ArrayList<TabInfo> tmpTabList = new ArrayList<TabInfo>();
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "", "", menuTemp));

        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(R.string.coin_name));
        bundle.putInt("mSelectTabPos", 0);
        Intent intent = new Intent();
        // Targets the activity class directly instead of the "/common/exacttab" route, so doJump
        // and doRouterJump are not used and no caller flags apply.
        intent.setClass(activity, CommonExactTabActivity.class);
        intent.putExtras(bundle);
        // Started for result with a fixed code, so the caller can react when the user returns from
        // the top-up page.
        activity. startActivityForResult(intent, 10000);
    }

    public static void goVIPOpen(Activity activity) {
        // A null activity does nothing; otherwise VIP opening is handed to the pay bridge.
        if (activity != null) {
            JSPay jsPay = new JSPay(activity);
            jsPay.startOpenVip();
        }
    }

    /**
     * 排行榜详情
     */
    public static void goRank_Detail_old(Activity context, String title, String rankId,
                                         String level, JumpActivityParameter jumpActivityParameter) {
        Bundle bundle = new Bundle();
        // An empty or null title falls back to the rank-list string resource.
        bundle.putString("LOCAL_STORE_IN_TITLE",
                TextUtils.isEmpty(title) ? CommonUtility
                        .getStringById(R.string.rank_list)
                        : title);
        bundle.putString("FROM_TITLE", "");
        bundle.putString("KEY_JUMP_PAGENAME", "hot_search_rank");
        bundle.putString("KEY_ACTION", "rank");
        // An empty or null rank id becomes "0", so KEY_ACTIONID is never empty; level is passed
        // through even when null.
        if (TextUtils.isEmpty(rankId)) {
            bundle.putString("KEY_ACTIONID", "0");
        } else {
            bundle.putString("KEY_ACTIONID", rankId);
        }
        bundle.putString("KEY_ACTIONTAG", level);
        bundle.putBoolean("PARA_TYPE_BOOLEAN", true);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, NativeBookStoreTwoLevelActivity.class);
        // The transition is requested before doJump starts the activity.
        AnimationComm.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
        // Flag handling, the qurl extra and the request code all follow doJump, including keeping
        // existing intent flags when the parameter is null.
        JumpActivityUtilForApp.doJump(context, intent, jumpActivityParameter);
    }


    public static void goDiscovery(Activity activity, JumpActivityParameter jumpActivityParameter) {

        Postcard postcard = ARouter.getInstance().build("/main/discovery");
        // Clear-top is set here, but doRouterJump then applies the parameter's jump type with
        // withFlags, which replaces this value.
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }


    public static void goEndBookStore(Activity activity, int i, JumpActivityParameter jumpActivityParameter) {
        Bundle bundle = new Bundle();
        // Both store-zone methods open the same route; only this type value and the parameter
        // collection below tell the screen which zone to load.
        bundle.putInt("BOOK_STORE_ZONE_TYPE", i);
        // The parcelable parameter collection is what makes this the end-book zone, while
        // goMonthBookStore passes a month collection instead.
        bundle.putParcelable("BOOK_STORE_ZONE_PARAMS", new EndBookStoreParamCollection());
        Postcard postcard = ARouter.getInstance().build("/bookStore/bookstorezone");
        postcard.withTransition(R.anim.slide_in_right, R.anim.slide_out_left).with(bundle);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    public static void goMonthBookStore(Activity activity, int i, JumpActivityParameter jumpActivityParameter) {
        Bundle bundle = new Bundle();
        bundle.putInt("BOOK_STORE_ZONE_TYPE", i);
        // Same route and keys as goEndBookStore, with the month-zone parameter collection.
        bundle.putParcelable("BOOK_STORE_ZONE_PARAMS", new MonthBookStoreParamCollection());
        Postcard postcard = ARouter.getInstance().build("/bookStore/bookstorezone");
        postcard.withTransition(R.anim.slide_in_right, R.anim.slide_out_left).with(bundle);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    public static void goIntegralWall(Activity activity) {
        ArrayList<TabInfo> tmpTabList = new ArrayList<TabInfo>();
        // The ad tab is the only tab, added only under the flavor check and when ad config exists.
        // When either check fails, the screen is opened with an empty tab list.
        if (FlavorUtils.isOPPO() && NativePageFragmentForAdv.hasAdvConfig()) {
            HashMap<String, Object> menuNameThree = new HashMap<>();
            menuNameThree.put("KEY_JUMP_PAGENAME", "NativeAppAdvPage");
            tmpTabList.add(new TabInfo(NativePageFragmentForAdv.class, "", activity.getString(R.string.tab_app_tips),
                menuNameThree));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(R.string.tab_app_tips));

        Postcard postcard = ARouter.getInstance().build("/common/exacttab");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        // Same fixed request code as the sign pages, so callers share one result branch.
        jumpActivityParameter.setRequestCode(23333);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    /**
     * @param clearTop         是否清除栈顶Activity
     * @param activity         Context
     * @param pageIndex        标签页指示器位置
     * @param url              签到页地址
     */
    public static void goOnlinePageOfSignHw(boolean clearTop, Activity activity, int pageIndex,
                                        String url) {
        // Single web tab for the given sign url, with an optional native ad tab added under a
        // flavor check and when ad config exists.
        HashMap<String, Object> menuNameTwo = new HashMap<>();
        menuNameTwo.put(Constant.WEB_URL_DEFAULT, url);
        ArrayList<TabInfo> tmpTabList = new ArrayList<TabInfo>();
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "", activity.getString(2131690509),
                menuNameTwo));

        if (FlavorUtils.isHuaWei() && NativePageFragmentForAdv.hasAdvConfig()) {
            HashMap<String, Object> menuNameThree = new HashMap<>();
            menuNameThree.put("KEY_JUMP_PAGENAME", "NativeAppAdvPage");
            tmpTabList.add(new TabInfo(NativePageFragmentForAdv.class, "", activity.getString(2131690739),
                menuNameThree));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(2131690762));
        bundle.putInt("mSelectTabPos", pageIndex);

        Postcard postcard = ARouter.getInstance().build("/common/exacttab");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Clear-top is carried inside the parameter's jump type rather than set on the postcard,
        // because doRouterJump overwrites postcard flags with that jump type. Without clearTop,
        // null makes doRouterJump use a default parameter.
        JumpActivityParameter jumpActivityParameter = null;
        if (clearTop) {
            jumpActivityParameter = new JumpActivityParameter();
            jumpActivityParameter.setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    public static void goProfileLevelActivity(Activity activity, int pageIndex, int isAutoReceive,
            JumpActivityParameter jumpActivityParameter) {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        HashMap<String, Object> menuNameOne = new HashMap<>();
        // The auto-receive value goes into the growth tab's url query. For example, 1 gives
        // "grow.html?autoReceive=1".
        menuNameOne.put("book_url", "grow.html?autoReceive=" + isAutoReceive);
        HashMap<String, Object> menuNameTow = new HashMap<>();
        menuNameTow.put("book_url", "vipgrow.html?");
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.mine_grow_grade), menuNameOne));
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.mine_vip_grade), menuNameTow));
        // This screen reads its tab list and title from a nested bundle under "info", not from
        // top-level extras as the exact-tab screens do.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tabInfos);
        bundle.putString("title", ReaderApplication.getInstance().getResources().getString(R.string.my_grade));
        Postcard postcard = ARouter.getInstance().build("/profile/level");
        postcard.withBundle("info", bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    public static void goProfileLevelActivity(Activity activity, int pageIndex,
            JumpActivityParameter jumpActivityParameter) {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        HashMap<String, Object> menuNameOne = new HashMap<>();
        menuNameOne.put("book_url", "grow.html");
        HashMap<String, Object> menuNameTow = new HashMap<>();
        menuNameTow.put("book_url", "vipgrow.html?");
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.mine_grow_grade), menuNameOne));
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.mine_vip_grade), menuNameTow));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tabInfos);
        bundle.putString("title", ReaderApplication.getInstance().getResources().getString(R.string.my_grade));
        // Any non-zero index, negatives included, selects the second tab; only 0 selects the
        // first.
        if (pageIndex == 0) {
            bundle.putInt("select", 0);
        } else {
            bundle.putInt("select", 1);
        }
        Postcard postcard = ARouter.getInstance().build("/profile/level");
        postcard.withBundle("info", bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }


    public static void goFeedBack(Activity activity, JumpActivityParameter param) {
        // The feedback screen depends on the build flavor, so opening it is handed to the flavor
        // jump helper.
        FlavorJumpUtils.getInstance().jumpToFeedBack(activity, param);
    }


    public static void goAccountCoupon(boolean clearTop, Activity activity, int pageIndex) {
        HashMap<String, Object> menuNameOne = new HashMap<>();
        menuNameOne.put(Constant.WEB_URL_DEFAULT, "couponList.html?type=1");
        HashMap<String, Object> menuNameTwo = new HashMap<>();
        menuNameTwo.put(Constant.WEB_URL_DEFAULT, "couponList.html?type=2");
        HashMap<String, Object> menuNameVoucher = new HashMap<>();
        menuNameVoucher.put(Constant.WEB_URL_DEFAULT, "couponList.html?type=4");
        // Tab order is type=1, then type=4 only under a flavor check, then type=2. pageIndex 1
        // therefore shows the type=4 tab in that flavor and the type=2 tab elsewhere.
        ArrayList<TabInfo> tmpTabList = new ArrayList<TabInfo>();
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getString(2131692414), menuNameOne));
        if (FlavorUtils.isOPPO()) {
            tmpTabList.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getString(2131690260), menuNameVoucher));
        }
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getString(2131690518), menuNameTwo));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(2131690259));
        // pageIndex is stored unchanged, so its valid range is 0–1 or 0–2 depending on the flavor
        // check above.
        bundle.putInt("mSelectTabPos", pageIndex);
        Postcard postcard = ARouter.getInstance().build("/common/exacttab");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        if (clearTop) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        // Fixed request code shared with the activity-area screen and the book-coin page.
        jumpActivityParameter.setRequestCode(10000);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    public static void goActivityArea(boolean clearTop, Activity activity, int pageIndex) {
        HashMap<String, Object> menuNameOne = new HashMap<>();
        // The two tabs differ only in the pos query value, which selects the list the page loads.
        menuNameOne.put(Constant.WEB_URL_DEFAULT, "activity.html?pos=103090");
        HashMap<String, Object> menuNameTwo = new HashMap<>();
        menuNameTwo.put(Constant.WEB_URL_DEFAULT, "activity.html?pos=103091");
        ArrayList<TabInfo> tmpTabList = new ArrayList<TabInfo>();
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getString(R.string.newestly), menuNameOne));
        tmpTabList.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getString(R.string.newcomer), menuNameTwo));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tmpTabList);
        bundle.putString("title", activity.getString(2131689528));
        bundle.putString("KEY_ACTION", "activityArea");
        // Any non-zero index maps to 1, so callers cannot select a tab that does not exist.
        bundle.putInt("mSelectTabPos", pageIndex == 0 ? 0 : 1);
        Postcard postcard = ARouter.getInstance().build("/discovery/activityArea");
        postcard.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        if (clearTop) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        JumpActivityParameter jumpActivityParameter = new JumpActivityParameter();
        jumpActivityParameter.setRequestCode(10000);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, jumpActivityParameter);
    }

    public static void goAuthorAllBooksInCategory(Activity activity, String actionId, String fromTitle,
                                                  String jumpFrom) {
        // No activity is passed to navigation, so no request code or transition applies; the
        // activity is used only to load the title string.
        ARouter.getInstance().build("/bookStore/twoLevel")
                .withString("KEY_ACTION", "sameauthorcategorybooks")
                .withString("KEY_ACTIONID", actionId)
                .withString("SAME_CATEGORY_TYPE", "2")
                .withString("FROM_TITLE", fromTitle)
                .withString("LOCAL_STORE_IN_TITLE", activity.getString(R.string.localstore_card_author_series))
                .withString("JUMP_FROM", jumpFrom)
                .navigation();
    }

    public static void goBookDetailByStartActivity(Activity activity, String bid, String statParams,
                                                   Bundle extras, JumpActivityParameter jumpActivityParameter) {
        if (activity == null) {
            return;
        }
        // Long.valueOf throws on null or non-numeric ids. The catch leaves bookId at 0, and the
        // check below then skips the jump. For example, "abc" and "-5" both open nothing.
        long bookId = 0L;
        try {
            bookId = Long.valueOf(bid);
        } catch (Exception e) {
            // 书籍id无效时不跳转
        }
        if (bookId <= 0L) {
            return;
        }
        Intent intent = new Intent();
        // Caller extras are added first, so the page name, book id and stat extras below overwrite
        // any same-named keys in them.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setClass(activity, NativeBookStoreConfigDetailActivity.class);
        intent.putExtra("KEY_JUMP_PAGENAME", "DetailPage");
        intent.putExtra("URL_BUILD_PERE_BOOK_ID", bookId);
        if (!TextUtils.isEmpty(statParams)) {
            intent.putExtra("stat_params", statParams.toString());
        }
        // Flags, qurl and request code follow doJump's rules for the given parameter.
        JumpActivityUtilForApp.doJump(activity, intent, jumpActivityParameter);
    }

    public static void goWelfareZone(Activity activity,
                                 String url, boolean autoSign, boolean toRecommend) {
        Postcard postcard = ARouter.getInstance().build("/webpage/webbrower");
        postcard.withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // An empty url opens nothing and leaves the sign state unchanged, because the reset below
        // runs only after a navigation.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Flags are appended after a bare "?". For example, "w.html" with autoSign true and
        // toRecommend false becomes "w.html?&autoSign=1", and with both false it is just
        // "w.html?".
        StringBuilder webContent = new StringBuilder(url);
        webContent.append("?");
        if (autoSign) {
            webContent.append("&autoSign=1");
        }
        if (toRecommend) {
            webContent.append("&toReadRecommend=1");
        }
        postcard.withString("com.qq.reader.WebContent.title", activity.getResources().getString(2131692689))
                .withString("com.qq.reader.WebContent", webContent.toString());
        // As with goDiscovery, doRouterJump applies the default parameter's jump type with
        // withFlags, which replaces this value.
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, null);
        // The cached sign info is cleared and the signed flag reset after navigation starts, so
        // the sign state is fetched again rather than reused.
        SignManager.getInstance().setSignInfo((SignInfo) null);
        SignManager.getInstance().setSigned(false);
    }

    public static void gotoNetImportActivity(Activity activity) {
        // The plugin is looked up by the id "8", the same type passed to the download page below.
        PluginInfo pluginInfo = PluginRepository.getInstance().getPlugin("8");
        ExternalApkPluginHandler pluginHandler = null;
        if (pluginInfo != null) {
            // The handler returned for this plugin is cast to the external-apk handler type so its
            // install state can be checked.
            pluginHandler = (ExternalApkPluginHandler)
                    PluginHandlerManager.getInstance().registerHandler(pluginInfo);
        }
        // 插件已安装且能启动时不再进入下载页
        boolean needDownload = true;
        // Only an installed plugin is tried. A missing launch intent or any exception leaves
        // needDownload true, so the user is sent to the download page instead.
        if (pluginHandler != null && pluginHandler.isInstalled()) {
            try {
                Intent intent = ReaderApplication.getInstance().getPackageManager()
                        .getLaunchIntentForPackage("com.qq.qcloud");
                if (intent != null) {
                    // NEW_TASK makes the external package's launcher activity open in its own task
                    // rather than on top of this app's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.startActivity(intent);
                    needDownload = false;
                }
            } catch (ActivityNotFoundException e) {
                Log.printErrStackTrace("ReaderBaseActivity", e, null, null);
            } catch (Exception e) {
                Log.printErrStackTrace("ReaderBaseActivity", e, null, null);
            }
        }
        if (needDownload) {
            Intent detail = new Intent();
            Bundle bundle = new Bundle();
            detail.setClass(activity, PluginDownloadActivity.class);
            detail.putExtra("plugin_type", "8");
            // The empty bundle adds no extras; the plugin type extra set above is what the
            // download page reads.
            detail.putExtras(bundle);
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.startActivity(detail);
        }
    }



    /**
     * 跳转到用户中心
     */
    public static void jumpToUserCenter(Activity activity) {
        // The user-center destination is decided by the login helper for this activity.
        OtherLoginHelper.getInstance(activity).jumpToUserCenter(activity);
    }

    /**
     * 首页
     *
     * @param activity
     */
    public static void goMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The main screen reads this extra when it is started through this method; the intent
        // carries no flags beyond the defaults.
        intent.putExtra("exit_app", true);
        activity.startActivity(intent);
    }

    public static void goMain(Activity activity, Intent intent,
                              JumpActivityParameter jumpActivityParameter) {
        if (activity != null) {
            // The marker extra is added before doJump so it reaches the main screen whichever
            // flags end up on the intent.
            intent.putExtra("fromjump", true);
            intent.setClass(activity, MainActivity.class);
            // With a null parameter doJump keeps NEW_TASK and CLEAR_TASK, so the main screen
            // becomes the only activity in a new task. A caller-given parameter replaces them with
            // its own jump type.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            JumpActivityUtilForApp.doJump(activity, intent, jumpActivityParameter);
        }
    }

    public static void goMain(Activity activity, JumpActivityParameter jumpActivityParameter) {
        // Uses a fresh intent, so only the extras and flags set by the three-argument overload
        // apply.
        JumpActivityUtilForApp.goMain(activity, new Intent(), jumpActivityParameter);
    }

    public static void goLocalBookMatchActivity(Activity activity, Bundle bundle) {
        // Only one build flavor has this screen; on others the call returns without doing
        // anything.
        if (!FlavorUtils.isHuaWei()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, LocalBookMatchActivity.class);
        intent.putExtras(bundle);
        AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.startActivity(intent);
    }

    /**
     * 我的购买
     */
    public static void goMyPurchaseActivity(Activity activity) {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        HashMap<String, Object> menuNameOne = new HashMap<>();
        // Both tabs load the same purchase url and differ only in rid, 0 for the by-chapter tab
        // and 1 for the by-book tab.
        menuNameOne.put("book_url", ServerUrl.MY_PURCHASE_BOOK + "?rid=0");
        HashMap<String, Object> menuNameTow = new HashMap<>();
        menuNameTow.put("book_url", ServerUrl.MY_PURCHASE_BOOK + "?rid=1");
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.purchase_by_charpter), menuNameOne));
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.purchase_by_book), menuNameTow));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tabInfos);
        bundle.putString("title", ReaderApplication.getInstance().getResources().getString(R.string.my_purchase));
        // Reuses the level route and its nested "info" bundle layout, so the screen shows these
        // purchase tabs in place of the grade tabs.
        Postcard postcard = ARouter.getInstance().build("/profile/level");
        postcard.withBundle("info", bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        JumpActivityUtilForApp.doRouterJump(postcard, activity, null);
    }

    public static void goShowInteractiveDialog(final Activity activity, final long bookId, final int type,
                                        final String votedRoles, boolean isOriginBook, final boolean supported,
                                        boolean isPackage) {
        // A new dialog is built for each call and fed the vote state before it is shown.
        final VoteChooseDialog dialog = new VoteChooseDialog(activity, bookId);
        dialog.onVoteUpdate(type, votedRoles, isOriginBook, supported, isPackage);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void goHallOfFameDetail(ItemClickContext itemClickContext, String detailUrl) {
        // An empty or null detail url opens nothing.
        if (TextUtils.isEmpty(detailUrl)) {
            return;
        }
        HallOfFameDetailHelper hallOfFameDetailHelper = new HallOfFameDetailHelper();
        // The helper does the navigation itself and only needs the url and the click context.
        hallOfFameDetailHelper.setUrl(detailUrl);
        hallOfFameDetailHelper.jump(itemClickContext);
    }

    /**
     * 打开阅读页，书签不存在时先在线查询书籍信息
     */
    public static void goReaderPage(final Activity activity, String bid, int startChapter,
            int startChapterOffset, JumpActivityParameter param) {
        if (activity == null) {
            return;
        }
        // A null parameter becomes a default, so intent flags always come from a parameter's jump
        // type.
        if (param == null) {
            param = new JumpActivityParameter();
        }

        final Intent intent = new Intent();
        intent.setFlags(param.getJumpType());
        // Only a String extra is forwarded; any other extra type is ignored.
        if (param.getExtra() != null && param.getExtra() instanceof String) {
            intent.putExtra("URL_DATA_EXT", (String) param.getExtra());
        }

        // A locally stored bookmark takes the offline path; without one the book info must be
        // fetched before the book can open.
        Mark mark = BookmarkHandle.getInstance().getMarkById(bid, false);
        if (mark != null) {
            // The stored position is changed only for a positive start chapter. For example, (5,
            // -1) gives chapter 5 at point 0, (5, 120) gives chapter 5 at point 120, and (0, 120)
            // leaves the mark untouched.
            if (startChapter > 0) {
                mark.setCurChapterId(startChapter);
                mark.setStartPoint(0L);
                if (startChapterOffset >= 0) {
                    mark.setStartPoint(startChapterOffset);
                }
            }
            // The updated mark is saved before opening, so the stored bookmark matches the
            // position the reader opens at.
            BookmarkHandle.getInstance().addMark(mark, true);
            intent.putExtra("com.qq.reader.mark", mark);
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            OpenBook.openBook(intent, activity);
        } else {
            // Out-of-range values are clamped here instead of being ignored. For example, (0, -3)
            // becomes chapter 1 at offset 0.
            startChapter = startChapter < 1 ? 1 : startChapter;
            startChapterOffset = startChapterOffset < 0 ? 0 : startChapterOffset;
            // Without a network the online query cannot run, so a toast is shown and no book
            // opens.
            if (!NetUtils.isNetworkConnected()) {
                ToastUtils.showToast_Long(activity, R.string.net_disconnect_toast);
                return;
            }
            BookDetailPresenter bookInfoHandler = new BookDetailPresenter(bid);
            // Final copies are needed because the listener below reads these values after this
            // method has returned.
            final int finalCid = startChapter;
            final int finalOffset = startChapterOffset;
            bookInfoHandler.setListener(new BookDetailPresenter.QuerySuccessListener() {
                @Override
                public void onQuerySuccess(JSONObject bookDetailInfoJson) {
                    // The listener reads the mark held by the presenter, not the JSON argument. A
                    // null mark means nothing opens and no toast is shown.
                    Mark mark = bookInfoHandler.getMark();
                    if (mark != null) {
                        // The clamped chapter and offset from this call override the fetched
                        // mark's position.
                        mark.setCurChapterId(finalCid).setStartPoint(finalOffset);
                        intent.putExtra("com.qq.reader.mark", mark);
                        OpenBook.openBook(intent, activity);
                    }
                }

                public void onQueryFailed(int errorCode) {
                    // A failed query shows the same disconnect toast as the offline check,
                    // whatever the error code.
                    ToastUtils.showToast_Long(activity, R.string.net_disconnect_toast);
                }
            });
        }
    }

}
