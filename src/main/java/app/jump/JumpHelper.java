/*
 * Opens app screens. Most methods fill an ARouter Postcard with a route path and extras, then pass
 * it to go(), which adds the slide transition and hands it with the JumpActivityParameter to
 * JumpActivityUtilForApp.doRouterJump. Many store screens share the two-level route and are told
 * apart by the "KEY_JUMP_PAGENAME" value in their bundle, built in openTwoLevel or inline. Several
 * link entry points first ask JumpUtils.isJumpUrl and send app links to JumpUtils, and other
 * strings to the web route under WEB_CONTENT. Main-tab, detail, reader and activity-area jumps go
 * to JumpActivityUtilForApp helpers instead, and most of the remaining methods are aliases that
 * forward to one of these.
 */
package app.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.R;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 页面跳转：按页面打开对应的Activity（ARouter路径或类），网页类页面打开内置浏览器
 */
public class JumpHelper {

    /**
     * Log tag used when the parse failures in openFrom and parseId are printed.
     */
    public static final String TAG = "JumpHelper";

    /** 主界面各Tab的序号，对应 "main_tab_tag" */
    public static final int TAB_BOOKSHELF = 0;
    public static final int TAB_FEED = 1;
    /**
     * TAB_BOOKSTORE is the fallback tab: openWithUrl without a url and openFrom with an empty or
     * unparsable string both land on it, and openStack always opens it.
     */
    public static final int TAB_BOOKSTORE = 2;
    public static final int TAB_DISCOVERY = 3;
    public static final int TAB_PROFILE = 4;

    /**
     * The built-in browser route, used by the three-argument openWebPage and by openH5Game, with
     * the page address stored under WEB_CONTENT.
     */
    public static final String PATH_WEB = "/webpage/webbrower";
    /**
     * Shared by many store screens; the page shown is picked by the "KEY_JUMP_PAGENAME" string in
     * the bundle, for example "classify", "bookclubreply", "topic_vote" or "official".
     */
    public static final String PATH_TWO_LEVEL = "/bookStore/twoLevel";
    public static final String PATH_BOOK_DETAIL = "/bookStore/bookDetail";
    /**
     * Audio player route. jumpToBook sends the book id under "com.qq.reader.mark.bid" as a long,
     * plus an optional chapter id.
     */
    public static final String PATH_PLAYER = "/audioBookModule/player/mainPage";
    public static final String PATH_EXACT_TAB = "/common/exacttab";
    public static final String PATH_COMMON_SEARCH = "/bookStore/commonSearch";

    /**
     * WEB_CONTENT carries a page address and WEB_CONTENT_TITLE its title; the privacy and
     * unsubscribe routes reuse the same keys with their own paths.
     */
    public static final String WEB_CONTENT = "com.qq.reader.WebContent";
    public static final String WEB_CONTENT_TITLE = "com.qq.reader.WebContent.title";

    // ------------------------------------------------------------------ 基础

    public static Postcard build(String path) {
        // Only creates the Postcard; nothing opens until go() or navigation() is called on it.
        return ARouter.getInstance().build(path);
    }

    /**
     * 带右进左出动画跳转，跳转参数决定flag与requestCode
     */
    public static void go(Postcard postcard, Activity activity, JumpActivityParameter parameter) {
        // A null activity drops the jump silently, before the transition is set or the router is
        // reached.
        if (activity == null) {
            return;
        }
        // The transition is set here, so every go() overload gets it, because they all end in this
        // method.
        postcard.withTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        JumpActivityUtilForApp.doRouterJump(postcard, activity, parameter);
    }

    public static void go(String path, Activity activity, JumpActivityParameter parameter) {
        go(build(path), activity, parameter);
    }

    public static void go(String path, Bundle bundle, Activity activity, JumpActivityParameter parameter) {
        Postcard postcard = build(path);
        // A null bundle is allowed and adds no extras; otherwise the Postcard carries it as its
        // extras.
        if (bundle != null) {
            postcard.with(bundle);
        }
        go(postcard, activity, parameter);
    }

    /**
     * 书城二级页（原生页面），pageName 对应 KEY_JUMP_PAGENAME
     */
    public static void openTwoLevel(Activity activity, String pageName, String action, String actionId,
                                    String actionTag, String title, String fromTitle, JumpActivityParameter parameter) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", pageName);
        if (action != null) {
            bundle.putString("KEY_ACTION", action);
        }
        if (actionId != null) {
            bundle.putString("KEY_ACTIONID", actionId);
        }
        if (actionTag != null) {
            bundle.putString("KEY_ACTIONTAG", actionTag);
        }
        if (title != null) {
            bundle.putString("LOCAL_STORE_IN_TITLE", title);
        }
        // Optional values above are put only when non-null, so the target sees them as absent.
        // FROM_TITLE is always present and becomes an empty string when fromTitle is null.
        bundle.putString("FROM_TITLE", fromTitle == null ? "" : fromTitle);
        // The parameter's extra is forwarded as URL_DATA_EXT only when it is a String. Any other
        // extra type is left out of the bundle but still reaches go() inside the parameter.
        if (parameter != null && parameter.getExtra() instanceof String) {
            bundle.putString("URL_DATA_EXT", (String) parameter.getExtra());
        }
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    /**
     * 主界面并切到指定Tab
     */
    public static void openMainTab(Activity activity, int tabIndex, JumpActivityParameter parameter) {
        if (activity == null) {
            return;
        }
        // The intent has no component; it only carries "main_tab_tag", one of the TAB_ constants,
        // for goMain.
        Intent intent = new Intent();
        intent.putExtra("main_tab_tag", tabIndex);
        JumpActivityUtilForApp.goMain(activity, intent, parameter);
    }

    // ------------------------------------------------------------------ 网页

    public static void openWebPage(Activity activity, String url, JumpActivityParameter parameter) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The url goes into WEB_CONTENT unchanged, so relative addresses such as "vipRights.html"
        // reach the browser screen without any host added here.
        go(build(PATH_WEB).withString(WEB_CONTENT, url), activity, parameter);
    }

    public static void openWebPage(Activity activity, String url) {
        openWebPage(activity, url, (JumpActivityParameter) null);
    }

    /**
     * @param clearTop 打开前清掉栈中位于网页之上的页面
     * @param pageIndex 页面内的Tab序号，0为默认
     */
    public static void openWebPage(boolean clearTop, Activity activity, int pageIndex, String url) {
        // An empty url returns before any string work, while a null activity is left to the check
        // in the inner openWebPage.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String target = url;
        // Example: "a.html?x=1" with pageIndex 2 becomes "a.html?x=1&tab=2", and "a.html" becomes
        // "a.html?tab=2"; a pageIndex of 0 or less leaves the url as given.
        if (pageIndex > 0) {
            target = url + (url.contains("?") ? "&" : "?") + "tab=" + pageIndex;
        }
        // A fresh parameter is always made, so the only flag it can carry is
        // FLAG_ACTIVITY_CLEAR_TOP when clearTop is set.
        JumpActivityParameter parameter = new JumpActivityParameter();
        if (clearTop) {
            parameter.setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        openWebPage(activity, target, parameter);
    }

    /**
     * @param autoSign 进入页面时自动签到
     * @param toRecommend 进入页面后跳到阅读推荐
     */
    public static void openWebPage(Activity activity, String url, boolean autoSign, boolean toRecommend) {
        // Does not use the web route; the whole jump, including both flags, is handed to
        // goWelfareZone.
        JumpActivityUtilForApp.goWelfareZone(activity, url, autoSign, toRecommend);
    }

    public static void openUrl(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    /**
     * 应用内链接走链接解析，其它地址用内置浏览器打开
     */
    public static void openUrl(Activity activity, String url, JumpActivityParameter parameter) {
        // Activity and url are checked here because JumpUtils.openUrl is called directly and skips
        // the checks inside openWebPage.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Example: an address that isJumpUrl accepts is parsed as an in-app link, and an ordinary
        // web address opens in PATH_WEB with the same parameter.
        if (JumpUtils.isJumpUrl(url)) {
            JumpUtils.openUrl(activity, url, parameter);
        } else {
            openWebPage(activity, url, parameter);
        }
    }

    /**
     * newTask chooses between the new-task web jump and a plain web jump. Neither branch asks
     * isJumpUrl, so app links are always opened as web pages here.
     */
    public static void openUrl(Activity activity, String url, boolean newTask, JumpActivityParameter parameter) {
        if (newTask) {
            openUrlNewTask(activity, url, parameter);
        } else {
            openWebPage(activity, url, parameter);
        }
    }

    public static void openUrl(boolean clearTop, Activity activity, int pageIndex, String url) {
        // clearTop and pageIndex only shape the web branch; an app link goes to JumpUtils.openUrl
        // without any parameter.
        if (JumpUtils.isJumpUrl(url)) {
            JumpUtils.openUrl(activity, url);
        } else {
            openWebPage(clearTop, activity, pageIndex, url);
        }
    }

    public static void openUrlNewTask(Activity activity, String url, JumpActivityParameter parameter) {
        if (parameter == null) {
            parameter = new JumpActivityParameter();
        }
        // The caller's parameter object is changed in place, with FLAG_ACTIVITY_NEW_TASK ORed into
        // its jump type so earlier flags stay. Example: a jump type of FLAG_ACTIVITY_CLEAR_TOP
        // becomes CLEAR_TOP | NEW_TASK.
        parameter.setJumpType(parameter.getJumpType() | Intent.FLAG_ACTIVITY_NEW_TASK);
        openWebPage(activity, url, parameter);
    }

    public static void openLink(Activity activity, String url, JumpActivityParameter parameter) {
        openUrl(activity, url, parameter);
    }

    public static void openWithUrl(Activity activity, JumpActivityParameter parameter) {
        // With no parameter or an empty url, this falls back to the bookstore tab instead of doing
        // nothing, unlike jump(Activity, JumpActivityParameter).
        if (parameter != null && !TextUtils.isEmpty(parameter.getUrl())) {
            openUrl(activity, parameter.getUrl(), parameter);
        } else {
            openMainTab(activity, TAB_BOOKSTORE, parameter);
        }
    }

    public static void openH5Game(Activity activity, String url, boolean landscape, JumpActivityParameter parameter) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Same browser route as openWebPage, plus a landscape flag under
        // "com.qq.reader.WebContent.landscape"; an empty url or null activity opens nothing.
        Postcard postcard = build(PATH_WEB).withString(WEB_CONTENT, url)
                .withBoolean("com.qq.reader.WebContent.landscape", landscape);
        go(postcard, activity, parameter);
    }

    public static void openHelpPage(Activity activity, String url) {
        // An empty url falls back to ServerUrl.URL_HELP, so the help page opens even without an
        // address.
        openWebPage(activity, TextUtils.isEmpty(url) ? ServerUrl.URL_HELP : url, (JumpActivityParameter) null);
    }

    public static void goHelpPage(Activity activity, String url) {
        openHelpPage(activity, url);
    }

    public static void openAdwordsPage(Activity activity) {
        openWebPage(activity, ServerUrl.URL_SAVE_MONEY_PAGE, (JumpActivityParameter) null);
    }

    /**
     * 包月权益说明页
     */
    public static void openWithTwoStrings(Activity activity, String tab, String bookIndex, String typeIndex, String contract) {
        openRights(activity, tab, bookIndex, typeIndex, contract);
    }

    public static void openRights(Activity activity, String tab, String bookIndex, String typeIndex, String vipType) {
        // Builds a relative page address in which each null argument becomes "0". Example: tab "1"
        // with the other three null gives tabIndex=1 and the three other keys set to 0.
        StringBuilder url = new StringBuilder("vipRights.html?");
        url.append("tabIndex=").append(tab == null ? "0" : tab);
        url.append("&bookIndex=").append(bookIndex == null ? "0" : bookIndex);
        url.append("&heytapIndex=").append(typeIndex == null ? "0" : typeIndex);
        url.append("&viptype=").append(vipType == null ? "0" : vipType);
        openWebPage(activity, url.toString(), (JumpActivityParameter) null);
    }

    public static void openVipPrivilege(Activity activity, JumpActivityParameter parameter, String query) {
        String url = "vipRights.html";
        // A "?" and the query are added only for a non-empty query. Example: "tab=2" gives
        // "vipRights.html?tab=2", and null gives "vipRights.html".
        if (!TextUtils.isEmpty(query)) {
            url = url + "?" + query;
        }
        openWebPage(activity, url, parameter);
    }

    public static void openWithTypeAndExtra(Activity activity, JumpActivityParameter parameter, String query) {
        openVipPrivilege(activity, parameter, query);
    }

    public static void openPrivilege(Activity activity) {
        openVipPrivilege(activity, null, null);
    }

    /**
     * 省钱攻略/福利中心
     */
    public static void goGiftCenter(Activity activity) {
        openWebPage(activity, ServerUrl.URL_SAVE_MONEY_PAGE, (JumpActivityParameter) null);
    }

    public static void goShopList(Activity activity) {
        // substring(1) drops the first character of GIFT_PACKAGE, so the page address starts from
        // its second character.
        openWebPage(activity, ServerUrl.GIFT_PACKAGE.substring(1), (JumpActivityParameter) null);
    }

    public static void goEduPage(Activity activity, JumpActivityParameter parameter) {
        openWebPage(activity, ServerUrl.COUPON_LIST, parameter);
    }

    public static void goGrowthValue(Activity activity, int pageIndex, JumpActivityParameter parameter) {
        // A pageIndex above 0 appends "?tab=N". Example: 3 gives PROFILE_GROW_URL + "?tab=3",
        // while 0 appends nothing.
        openWebPage(activity, ServerUrl.PROFILE_GROW_URL + (pageIndex > 0 ? "?tab=" + pageIndex : ""), parameter);
    }

    public static void goBalance(Activity activity, JumpActivityParameter parameter, String from) {
        // An empty from is replaced by "balance", so the account page always gets a from value.
        // Example: null gives "?from=balance".
        String url = ServerUrl.PROFILE_ACCOUNT_URL + "?from=" + (TextUtils.isEmpty(from) ? "balance" : from);
        openWebPage(activity, url, parameter);
    }

    public static void goDailyTask(Activity activity, JumpActivityParameter parameter, String jumpType) {
        // The address is built by ServerUrl.getProfileEverydayTask from the activity and jumpType;
        // openTodayTask and openRewardPage reach the same page.
        openWebPage(activity, ServerUrl.getProfileEverydayTask(activity, jumpType), parameter);
    }

    public static void openTodayTask(Activity activity, JumpActivityParameter parameter, String jumpType) {
        goDailyTask(activity, parameter, jumpType);
    }

    public static void openRewardPage(Activity activity, JumpActivityParameter parameter, String jumpType) {
        goDailyTask(activity, parameter, jumpType);
    }

    public static void goPurchaseRecord(Activity activity, JumpActivityParameter parameter) {
        // Opens a tabbed screen of two browser fragments, one by chapter and one by book, whose
        // addresses differ only in rid=0 or rid=1. The tab list and title travel in a bundle under
        // "info". activity must be non-null, because its resources are read before go() runs its
        // own check.
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        HashMap<String, Object> chapterTab = new HashMap<>();
        chapterTab.put("book_url", ServerUrl.MY_PURCHASE_BOOK + "?rid=0");
        HashMap<String, Object> bookTab = new HashMap<>();
        bookTab.put("book_url", ServerUrl.MY_PURCHASE_BOOK + "?rid=1");
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.purchase_by_charpter), chapterTab));
        tabInfos.add(new TabInfo(WebBrowserFragment.class, "",
                activity.getResources().getString(R.string.purchase_by_book), bookTab));
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablist", tabInfos);
        bundle.putString("title", activity.getResources().getString(R.string.my_purchase));
        go(build("/profile/level").withBundle("info", bundle), activity, parameter);
    }

    /**
     * 听书券/书券说明：书券明细页
     */
    public static void jumpToListenBalanceTip(Activity activity) {
        // Like goShopList, drops the first character of the ServerUrl constant before opening it
        // as a page.
        openWebPage(activity, ServerUrl.BOOK_TICKET.substring(1), (JumpActivityParameter) null);
    }

    public static void jumpListenCoupon(Activity activity) {
        jumpToListenBalanceTip(activity);
    }

    public static void openRecharge(Activity activity) {
        go("/profilemodule/pay/charge/coin", activity, null);
    }

    public static void openPayPage(Activity activity, JumpActivityParameter parameter, String from) {
        // from is added only when non-empty; openRecharge opens the same route with no extras and
        // no parameter.
        Postcard postcard = build("/profilemodule/pay/charge/coin");
        if (!TextUtils.isEmpty(from)) {
            postcard.withString("from", from);
        }
        go(postcard, activity, parameter);
    }

    public static void openVipPage(Activity activity, int vipLevel, JumpActivityParameter parameter) {
        // vipLevel is always sent, even when 0. openMonthArea targets the same route but sends
        // from instead of a level.
        go(build("/pay/charge/month_hw").withInt("vipLevel", vipLevel), activity, parameter);
    }

    public static void openMonthArea(Activity activity, JumpActivityParameter parameter, String from) {
        Postcard postcard = build("/pay/charge/month_hw");
        if (!TextUtils.isEmpty(from)) {
            postcard.withString("from", from);
        }
        go(postcard, activity, parameter);
    }

    public static void openMonthPrivilege(Activity activity, JumpActivityParameter parameter, String from) {
        openMonthArea(activity, parameter, from);
    }

    public static void openPayMonthPage(Activity activity, String from) {
        openMonthArea(activity, null, from);
    }

    /**
     * 付费/免费模式切换页；由链接打开时没有宿主页面，以新任务启动
     */
    public static void openPayOrFree(String title, String style, int day) {
        // Calls navigation() directly instead of go(), so no activity or JumpActivityParameter is
        // involved and ARouter starts the screen from its own context; the transition is still set
        // on the card.
        build("/mine/payorfree")
                .withString("com.qq.reader.activity.ReaderPayOrFree.title", title)
                .withString("com.qq.reader.activity.ReaderPayOrFree.style", style)
                .withInt("com.qq.reader.activity.ReaderPayOrFree.day", day)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation();
    }

    public static void goFreeEntrance(String title, String style, int day) {
        openPayOrFree(title, style, day);
    }

    // ------------------------------------------------------------------ 主界面/账户

    public static void jumpTo(Activity activity, JumpActivityParameter parameter) {
        // jumpTo, openDefault and goHome all call goMain without an intent, and goHome also passes
        // no parameter.
        JumpActivityUtilForApp.goMain(activity, parameter);
    }

    public static void openDefault(Activity activity, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goMain(activity, parameter);
    }

    public static void goHome(Activity activity) {
        JumpActivityUtilForApp.goMain(activity, null);
    }

    public static void toMainPage(Activity activity, boolean clearTask) {
        goToMainPage(activity, clearTask, null);
    }

    public static void goToMainPage(Activity activity, boolean clearTask, JumpActivityParameter parameter) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // clearTask selects goMain, the same helper the tab jumps use; otherwise doJump starts
        // MainActivity as an ordinary intent with the parameter.
        if (clearTask) {
            JumpActivityUtilForApp.goMain(activity, intent, parameter);
        } else {
            JumpActivityUtilForApp.doJump(activity, intent, parameter);
        }
    }

    public static void openStack(Activity activity, int tabIndex) {
        Intent intent = new Intent();
        // Always opens the bookstore tab. tabIndex picks a tab inside it through
        // "stack_tab_index", not the main tab.
        intent.putExtra("main_tab_tag", TAB_BOOKSTORE);
        intent.putExtra("stack_tab_index", tabIndex);
        JumpActivityUtilForApp.goMain(activity, intent, null);
    }

    public static void openBookStacks(Activity activity, JumpActivityParameter parameter) {
        openMainTab(activity, TAB_BOOKSTORE, parameter);
    }

    public static void openFeed(Activity activity, JumpActivityParameter parameter) {
        openMainTab(activity, TAB_FEED, parameter);
    }

    public static void openFrom(Activity activity, String from) {
        // from is a main-tab index written as text. Example: "3" opens TAB_DISCOVERY, while null,
        // "" or "abc" keep TAB_BOOKSTORE, the last after logging the parse error. Numbers outside
        // 0..4 are passed on unchecked.
        int tab = TAB_BOOKSTORE;
        if (!TextUtils.isEmpty(from)) {
            try {
                tab = Integer.parseInt(from);
            } catch (NumberFormatException e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        openMainTab(activity, tab, null);
    }

    public static void openIndexList(Activity activity, JumpActivityParameter parameter) {
        openMainTab(activity, TAB_BOOKSTORE, parameter);
    }

    public static void goDiscovery(Activity activity, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goDiscovery(activity, parameter);
    }

    public static void openDiscoverList(Activity activity, JumpActivityParameter parameter) {
        goDiscovery(activity, parameter);
    }

    public static void goAccount(Activity activity) {
        go("/profile/account", activity, null);
    }

    public static void goMyAccount(Activity activity, JumpActivityParameter parameter) {
        go("/profile/account", activity, parameter);
    }

    public static void goAssets(Activity activity) {
        go("/mine/assets", activity, null);
    }

    public static void goSetting(Activity activity) {
        // Starts SettingActivity by class, outside the router and without the transition, and
        // needs a non-null activity; openSettingsPage uses the "/reader/settings" route instead.
        activity.startActivity(new Intent(activity, com.qq.reader.activity.SettingActivity.class));
    }

    public static void openSettingsPage(Activity activity) {
        go("/reader/settings", activity, null);
    }

    public static void openAppSettings(Activity activity, JumpActivityParameter parameter) {
        go("/reader/settings", activity, parameter);
    }

    public static void goSignDetail(Activity activity) {
        go("/profile/signDetails", activity, null);
    }

    public static void goHistory(Activity activity) {
        go("/profilemodule/history", activity, null);
    }

    public static void openReadHistory(Activity activity) {
        goHistory(activity);
    }

    public static void openHistory(Activity activity) {
        goHistory(activity);
    }

    public static void goCollection(Activity activity) {
        go("/bookStore/cloudBookList", activity, null);
    }

    public static void openCloudBooks(Activity activity, int requestCode) {
        JumpActivityParameter parameter = new JumpActivityParameter();
        // The request code travels in the parameter, so the caller gets the cloud book list's
        // result under that code.
        parameter.setRequestCode(requestCode);
        go("/bookStore/cloudBookList", activity, parameter);
    }

    public static void goGene(Activity activity) {
        go("/profilemodule/readingGene", activity, null);
    }

    public static void openProfileLevel(Activity activity, int pageIndex, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goProfileLevelActivity(activity, pageIndex, parameter);
    }

    public static void openFeedBack(Activity activity, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goFeedBack(activity, parameter);
    }

    /**
     * openActivityZone, openWithFlagAndCode and jump(boolean, ...) make the same call, and
     * openTopRightPage fixes clearTop to false and the page to 0.
     */
    public static void openActivityZone(boolean clearTop, Activity activity, int pageIndex) {
        JumpActivityUtilForApp.goActivityArea(clearTop, activity, pageIndex);
    }

    public static void openWithFlagAndCode(boolean clearTop, Activity activity, int pageIndex) {
        JumpActivityUtilForApp.goActivityArea(clearTop, activity, pageIndex);
    }

    /**
     * 红包/福利入口：活动专区
     */
    public static void jump(boolean clearTop, Activity activity, int pageIndex) {
        JumpActivityUtilForApp.goActivityArea(clearTop, activity, pageIndex);
    }

    /**
     * 标签页页面右上角入口：活动专区
     */
    public static void openTopRightPage(Activity activity) {
        JumpActivityUtilForApp.goActivityArea(false, activity, 0);
    }

    public static void openPermissionSetting(Context context, JumpActivityParameter parameter) {
        if (context == null) {
            return;
        }
        // Opens the system app-details screen for this package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // An Activity context routes through doJump with the parameter. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity, and on that path the parameter is not
        // applied.
        if (context instanceof Activity) {
            JumpActivityUtilForApp.doJump((Activity) context, intent, parameter);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openPermissionSettings(Activity activity, JumpActivityParameter parameter) {
        openPermissionSetting(activity, parameter);
    }

    public static void openPermissionSettings(Activity activity, int requestCode) {
        JumpActivityParameter parameter = new JumpActivityParameter();
        parameter.setRequestCode(requestCode);
        openPermissionSetting(activity, parameter);
    }

    // ------------------------------------------------------------------ 协议/隐私/注销

    public static void jumpToTerms(Activity activity) {
        JumpActivityParameter parameter = new JumpActivityParameter();
        // The caller gets the terms screen's result back under request code 10005.
        parameter.setRequestCode(10005);
        go("/splash/terms", activity, parameter);
    }

    public static void openUserAgreement(Activity activity) {
        // The address is read from the "terms" key of the domain JSON, and the user terms open
        // with the footer hidden.
        openPrivacyPage(activity, DomainInitializerImpl.getDomainJson().optString("terms"), R.string.activity_url_user_terms_title, false);
    }

    public static void toUserAgreement(Activity activity) {
        openUserAgreement(activity);
    }

    public static void openPrivacyPolicy(Activity activity) {
        // Reads the "privaccy_state" key, spelled as the domain JSON stores it, and shows the
        // footer, where openUserAgreement hides it.
        openPrivacyPage(activity, DomainInitializerImpl.getDomainJson().optString("privaccy_state"), R.string.activity_url_privacy_terms_title, true);
    }

    public static void openPrivacyPage(Activity activity, String url, int titleRes, boolean showFooter) {
        if (activity == null) {
            return;
        }
        // Uses its own privacy route, not PATH_WEB, but the same WEB_CONTENT keys. The title is
        // resolved from titleRes here, so an unknown resource id throws before any jump.
        Postcard postcard = build("/privacy/webpage")
                .withString(WEB_CONTENT, url)
                .withString(WEB_CONTENT_TITLE, activity.getString(titleRes))
                .withBoolean("com.qq.reader.WebContent.showFooter", showFooter);
        go(postcard, activity, null);
    }

    /**
     * 隐私声明页底部入口：注销/撤回同意须知
     */
    public static void jumpFromBottom(Activity activity) {
        // The notice page gets the unsubscribe agreement address under WEB_CONTENT; the account
        // unsubscribe screen below takes no extras.
        go(build("/unsubscribe/notice").withString(WEB_CONTENT, ServerUrl.UNSUBSCRIBE_AGREEMENT_URL), activity, null);
    }

    public static void toUnsubscribeAccount(Activity activity) {
        go("/unsubscribe/account", activity, null);
    }

    // ------------------------------------------------------------------ 书籍详情/阅读/听书

    public static void openBookDetail(Activity activity, String bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        // The book-detail aliases end here, and the whole jump is done by
        // goBookDetailByStartActivity with the id as a string.
        JumpActivityUtilForApp.goBookDetailByStartActivity(activity, bid, statParams, extras, parameter);
    }

    public static void openBookDetail(Activity activity, String bid, int startChapter, int offset, JumpActivityParameter parameter) {
        openBookDetail(activity, bid, (String) null, (Bundle) null, parameter);
    }

    public static void goBookDetail(Activity activity, String bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        openBookDetail(activity, bid, statParams, extras, parameter);
    }

    public static void goBookDetail(Activity activity, long bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        // Long ids are turned into decimal strings; for example, 12345 becomes "12345".
        openBookDetail(activity, String.valueOf(bid), statParams, extras, parameter);
    }

    public static void toBookDetail(Activity activity, String bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        openBookDetail(activity, bid, statParams, extras, parameter);
    }

    public static void openWithBundle(Activity activity, String bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        openBookDetail(activity, bid, statParams, extras, parameter);
    }

    public static void jumpToBookDetail(Activity activity, String bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        openBookDetail(activity, bid, statParams, extras, parameter);
    }

    public static void jumpToBookDetail(Activity activity, long bid, JumpActivityParameter parameter) {
        openBookDetail(activity, String.valueOf(bid), (String) null, (Bundle) null, parameter);
    }

    public static void openReaderPage(Activity activity, String bid, int chapterId, int offset, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goReaderPage(activity, bid, chapterId, offset, parameter);
    }

    public static void openReader(Activity activity, String bid, int chapterId, int offset, JumpActivityParameter parameter) {
        openReaderPage(activity, bid, chapterId, offset, parameter);
    }

    /**
     * 听书播放页
     */
    public static void jumpToBook(Activity activity, long bookId, int chapterId, JumpActivityParameter parameter) {
        // The id is sent as a long even when it came in as text. A chapter id is added only when
        // positive, so the 0 from openMediaBook opens the player without a chapter.
        Postcard postcard = build(PATH_PLAYER).withLong("com.qq.reader.mark.bid", bookId);
        if (chapterId > 0) {
            postcard.withInt("book_chapterid", chapterId);
        }
        go(postcard, activity, parameter);
    }

    public static void jumpToBook(Activity activity, String bookId, int chapterId, JumpActivityParameter parameter) {
        // The string id goes through parseId, so an empty or non-numeric id reaches the player as
        // 0.
        jumpToBook(activity, parseId(bookId), chapterId, parameter);
    }

    public static void startChapterReading(Activity activity, long bookId, int chapterId, JumpActivityParameter parameter) {
        jumpToBook(activity, bookId, chapterId, parameter);
    }

    public static void openMediaBook(Activity activity, String mediaBookId, JumpActivityParameter parameter) {
        jumpToBook(activity, parseId(mediaBookId), 0, parameter);
    }

    public static void openMediaBook(Activity activity, long mediaBookId, JumpActivityParameter parameter) {
        jumpToBook(activity, mediaBookId, 0, parameter);
    }

    public static void jumpToAudioBook(Activity activity, String mediaBookId, JumpActivityParameter parameter) {
        openMediaBook(activity, mediaBookId, parameter);
    }

    public static void jumpToAudioBook(Activity activity, long mediaBookId, JumpActivityParameter parameter) {
        openMediaBook(activity, mediaBookId, parameter);
    }

    public static void jumpByAdid(Activity activity, String adid) {
        // An ad id is opened as a media book id in the player, with no parameter.
        openMediaBook(activity, adid, null);
    }

    public static void jumpByAdid(Activity activity, long adid) {
        openMediaBook(activity, adid, null);
    }

    /**
     * 听书详情：rich 为1时是富媒体书，走书籍详情页
     */
    public static void openAudioBook(Activity activity, String mediaBookId, int rich) {
        // rich goes as "isRich" and the id as a string under "mediaBookId". The boolean overloads
        // map true to 1 and false to 0.
        go(build("/audioBookModule/detail").withString("mediaBookId", mediaBookId).withInt("isRich", rich), activity, null);
    }

    public static void openBook(Activity activity, String bookId, int rich) {
        openAudioBook(activity, bookId, rich);
    }

    public static void jumpToBook(Activity activity, String bookId, boolean rich) {
        openAudioBook(activity, bookId, rich ? 1 : 0);
    }

    public static void jumpToBook(Activity activity, long bookId, boolean rich) {
        openAudioBook(activity, String.valueOf(bookId), rich ? 1 : 0);
    }

    public static void jumpToBook(Activity activity, String bookId, int rich) {
        openAudioBook(activity, bookId, rich);
    }

    public static long parseId(String id) {
        // Returns 0 instead of throwing. Empty input gives 0 without logging, and bad text is
        // logged and gives 0. Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2" or a
        // value beyond the long range gives 0.
        if (TextUtils.isEmpty(id)) {
            return 0L;
        }
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return 0L;
        }
    }

    // ------------------------------------------------------------------ 听书

    public static void openAudioSearch(Activity activity) {
        go(build("/bookStore/listenSearch"), activity, null);
    }

    /**
     * 听书首页
     */
    public static void goListenArea(Activity activity, boolean clearTop, JumpActivityParameter parameter) {
        if (clearTop) {
            // The flag is ORed into the caller's parameter, which is changed in place. A new
            // parameter is made only when clearTop needs somewhere to hold the flag.
            if (parameter == null) {
                parameter = new JumpActivityParameter();
            }
            parameter.setJumpType(parameter.getJumpType() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        go("/audioBookModule/home", activity, parameter);
    }

    /**
     * 听书专区（推荐与分类两个tab）
     */
    public static void openListenZone(Activity activity, boolean clearTop, JumpActivityParameter parameter) {
        if (activity == null) {
            return;
        }
        // Starts the tab activity by class, outside the router; only clearTop affects the intent.
        Intent intent = new Intent(activity, com.qq.reader.activity.NativeListenZoneTabActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /**
     * 听书二级页（分类栏目）
     */
    public static void openSecondLevel(Activity activity, boolean clearTop, String title, String actionId, JumpActivityParameter parameter) {
        if (clearTop) {
            if (parameter == null) {
                parameter = new JumpActivityParameter();
            }
            // Same in-place CLEAR_TOP handling as goListenArea; title and actionId are always
            // sent, even when null.
            parameter.setJumpType(parameter.getJumpType() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        Postcard postcard = build("/audioBookModule/home/columnlist")
                .withString("title", title)
                .withString("actionId", actionId);
        go(postcard, activity, parameter);
    }

    public static void openAudio(Activity activity, String actionId, String action, String actionTag, String actionFlag, String title) {
        // All six values are put even when null, unlike openTwoLevel, which skips nulls; the page
        // name is fixed to "listen_zone_more".
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "listen_zone_more");
        bundle.putString("KEY_ACTIONID", actionId);
        bundle.putString("KEY_ACTION", action);
        bundle.putString("KEY_ACTIONTAG", actionTag);
        bundle.putString("KEY_ACTIONFLAG", actionFlag);
        bundle.putString("LOCAL_STORE_IN_TITLE", title);
        go(PATH_TWO_LEVEL, bundle, activity, null);
    }

    // ------------------------------------------------------------------ 分类/排行/栏目

    /**
     * 分类详情
     *
     * @param type 分类类型，如 "audioCat"
     * @param statParams 统计参数
     * @param categoryId 分类id
     * @param backTitle 返回时显示的标题
     */
    public static void openCategory(Activity activity, String type, String statParams, String categoryId, String backTitle, JumpActivityParameter parameter) {
        // The type becomes KEY_ACTION and statParams becomes KEY_ACTIONTAG, so the four-argument
        // overloads below reorder their arguments to match this slot order.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "classify");
        bundle.putString("KEY_ACTION", type);
        bundle.putString("KEY_ACTIONTAG", statParams);
        bundle.putString("KEY_ACTIONID", categoryId);
        bundle.putString("FROM_TITLE", backTitle);
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    public static void jumpToCategory(Activity activity, String type, String statParams, String categoryId, String backTitle, JumpActivityParameter parameter) {
        openCategory(activity, type, statParams, categoryId, backTitle, parameter);
    }

    public static void jumpToPage(Activity activity, String type, String statParams, String categoryId, String backTitle, JumpActivityParameter parameter) {
        openCategory(activity, type, statParams, categoryId, backTitle, parameter);
    }

    public static void openCategory(Activity activity, String params, String categoryId, String source, JumpActivityParameter parameter) {
        // The arguments are reordered: source goes in as type, params as statParams, and no back
        // title is given.
        openCategory(activity, source, params, categoryId, null, parameter);
    }

    public static void openClassify(Activity activity, String params, String categoryId, String from, JumpActivityParameter parameter) {
        openCategory(activity, from, params, categoryId, null, parameter);
    }

    /** The free books of a category (the free books' stack, IS_FROM_FREE_BOOK_STORE). */
    public static void openFreeCategory(Activity activity, String categoryId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "classify");
        bundle.putString("KEY_ACTION", "classify");
        bundle.putString("KEY_ACTIONID", categoryId);
        bundle.putString("LOCAL_STORE_IN_TITLE", title);
        bundle.putBoolean("IS_FROM_FREE_BOOK_STORE", true);
        go(PATH_TWO_LEVEL, bundle, activity, null);
    }

    public static void openClassifyDetail(Activity activity, String title, String categoryId, String backTitle, JumpActivityParameter parameter) {
        openTwoLevel(activity, "classify", "classify", categoryId, null, title, backTitle, parameter);
    }

    public static void openRankDetail(Activity activity, String title, String rankId, String actionTag, JumpActivityParameter parameter) {
        // The five-argument rank overload goes to goRank_Detail_old, while the six-argument one
        // below uses the two-level route; openRankPage, openColumn and startAction all take the
        // former.
        JumpActivityUtilForApp.goRank_Detail_old(activity, title, rankId, actionTag, parameter);
    }

    public static void openRankDetail(Activity activity, String title, String rankId, String actionTag, String fromTitle, JumpActivityParameter parameter) {
        // An empty rankId is sent as "0", under page name "hot_search_rank" with action "rank".
        openTwoLevel(activity, "hot_search_rank", "rank", TextUtils.isEmpty(rankId) ? "0" : rankId, actionTag, title, fromTitle, parameter);
    }

    public static void openRank(Activity activity, String title, String rankId, String actionTag, String fromTitle, JumpActivityParameter parameter) {
        openRankDetail(activity, title, rankId, actionTag, fromTitle, parameter);
    }

    /**
     * 排行榜首页
     */
    public static void openRank(Activity activity, String title, String rankId, JumpActivityParameter parameter, String from) {
        // The tabs come from rankTabs, and KEY_ACTIONID and URL_BUILD_PERE_RANK are added only for
        // non-empty values.
        Postcard postcard = build("/bookStore/newRank").with(rankTabs(activity));
        if (!TextUtils.isEmpty(rankId)) {
            postcard.withString("KEY_ACTIONID", rankId);
        }
        if (!TextUtils.isEmpty(from)) {
            postcard.withString("URL_BUILD_PERE_RANK", from);
        }
        go(postcard, activity, parameter);
    }

    /** The rank screen's tabs ("pagelist", "titleInfo"): the boy, girl and publish ranks, under their titles. */
    public static Bundle rankTabs(Context context) {
        ArrayList<String> pages = new ArrayList<>();
        Bundle titles = new Bundle();
        // names and titleIds are parallel arrays that must keep the same length and order, because
        // each page name is also the key of its title in "titleInfo". For example,
        // "BookLibTopRank_girl" maps to R.string.girl.
        String[] names = {"BookLibTopRank_boy", "BookLibTopRank_girl", "BookLibTopRank_publish"};
        int[] titleIds = {R.string.boy, R.string.girl, R.string.publisher};
        for (int i = 0; i < names.length; i++) {
            pages.add(names[i]);
            titles.putString(names[i], context.getString(titleIds[i]));
        }
        Bundle tabs = new Bundle();
        tabs.putStringArrayList("pagelist", pages);
        tabs.putBundle("titleInfo", titles);
        return tabs;
    }

    public static void openRankPage(Activity activity, String title, String rankId, String actionTag, JumpActivityParameter parameter) {
        openRankDetail(activity, title, rankId, actionTag, parameter);
    }

    public static void openColumn(Activity activity, String title, String columnId, String actionTag, JumpActivityParameter parameter) {
        openRankDetail(activity, title, columnId, actionTag, parameter);
    }

    public static void startAction(Activity activity, String title, String actionId, String actionTag, JumpActivityParameter parameter) {
        openRankDetail(activity, title, actionId, actionTag, parameter);
    }

    public static void openHotList(Activity activity, String action, String actionId, String title) {
        // Passes no parameter and an empty from-title.
        openTwoLevel(activity, "hot_search_rank", action, actionId, null, title, "", null);
    }

    public static void openAction(Activity activity, String actionId, String actionTag, JumpActivityParameter parameter) {
        // Opens the column page with action "all". No title is given, so LOCAL_STORE_IN_TITLE is
        // left out.
        openTwoLevel(activity, "column", "all", actionId, actionTag, null, "", parameter);
    }

    public static void openBundle(Activity activity, Bundle bundle, JumpActivityParameter parameter) {
        // The caller's bundle is used as is, so it must already hold KEY_JUMP_PAGENAME and
        // whatever that page reads.
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    public static void openSimplePage(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/classic", activity, parameter);
    }

    public static void openFinishBookList(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/endPage", activity, parameter);
    }

    public static void openLimitTimeList(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/limitTimeDiscountBuy", activity, parameter);
    }

    public static void openAuthorList(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/authorPage", activity, parameter);
    }

    /** The author's page with that author's books. */
    public static void openAuthorPage(Activity activity, String authorId, String name, JumpActivityParameter parameter) {
        go(build("/bookStore/authorPage").withString("authorId", authorId).withString("name", name), activity, parameter);
    }

    public static void openHallOfFame(Activity activity, String title, int pageIndex, JumpActivityParameter parameter) {
        // mSelectTabPos selects the starting tab, and the title is added only when non-empty.
        Postcard postcard = build("/bookStore/hallOfFame").withInt("mSelectTabPos", pageIndex);
        if (!TextUtils.isEmpty(title)) {
            postcard.withString("title", title);
        }
        go(postcard, activity, parameter);
    }

    public static void openPremiumContentList(Activity activity, String title, int index, JumpActivityParameter parameter) {
        Postcard postcard = build("/bookStore/discovery/premniumContent")
                .withInt("NATIVE_PREMIUM_CONTENT_INDEX", index)
                .withString("title", title);
        go(postcard, activity, parameter);
    }

    public static void openReadZone(Activity activity, String title, int index, JumpActivityParameter parameter) {
        openPremiumContentList(activity, title, index, parameter);
    }

    /**
     * 编辑推荐/精选
     */
    public static void goEditorChoice(Activity activity, JumpActivityParameter parameter) {
        // goEditorChoice, openExclusiveRecommend and openOldUserPage open the same route.
        go("/bookStore/exclusiverecommedn", activity, parameter);
    }

    public static void openExclusiveRecommend(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/exclusiverecommedn", activity, parameter);
    }

    public static void openOldUserPage(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/exclusiverecommedn", activity, parameter);
    }

    public static void startJump(Activity activity, String from, JumpActivityParameter parameter) {
        // Same preference route as openPage(Activity, String, JumpActivityParameter); from here
        // and title there are the only extras that differ.
        go(build("/profilemodule/myperference/genset").withString("from", from), activity, parameter);
    }

    public static void openPage(Activity activity, String title, JumpActivityParameter parameter) {
        go(build("/profilemodule/myperference/genset").withString("title", title), activity, parameter);
    }

    /**
     * 精选二级页：免费/包月/出版等书库入口
     */
    public static void openPage(Activity activity, JumpActivityParameter parameter) {
        go("/bookStore/popTwoLevel", activity, parameter);
    }

    public static void openPage(Activity activity) {
        openPage(activity, (JumpActivityParameter) null);
    }

    public static void openFreePage(Activity activity, String extra) {
        openLocalZone(activity, "FreePage_Boy", extra);
    }

    public static void openLocalZone(Activity activity, String pageName, String extra) {
        // pageName picks the section of the popTwoLevel screen; openFreePage uses "FreePage_Boy",
        // and openStorePage below fixes "PayMonth_Boy" and keeps the caller's parameter.
        Postcard postcard = build("/bookStore/popTwoLevel").withString("KEY_JUMP_PAGENAME", pageName);
        if (!TextUtils.isEmpty(extra)) {
            postcard.withString("URL_DATA_EXT", extra);
        }
        go(postcard, activity, null);
    }

    public static void openStorePage(Activity activity, JumpActivityParameter parameter, String extra) {
        Postcard postcard = build("/bookStore/popTwoLevel").withString("KEY_JUMP_PAGENAME", "PayMonth_Boy");
        if (!TextUtils.isEmpty(extra)) {
            postcard.withString("URL_DATA_EXT", extra);
        }
        go(postcard, activity, parameter);
    }

    public static void openRecommend(Activity activity, JumpActivityParameter parameter, String fromTitle) {
        // goMonthBookStore is called with index 0, and the same fixed index is used with
        // goEndBookStore in the two methods below.
        JumpActivityUtilForApp.goMonthBookStore(activity, 0, parameter);
    }

    public static void openFreeList(Activity activity, JumpActivityParameter parameter, String fromTitle) {
        go("/main/free", activity, parameter);
    }

    public static void openTodayFree(Activity activity, JumpActivityParameter parameter, String from) {
        go("/main/free", activity, parameter);
    }

    public static void openTab(Activity activity, int tab, JumpActivityParameter parameter, String fromTitle) {
        // tab picks the starting tab of the free screen through mSelectTabPos.
        go(build("/main/free").withInt("mSelectTabPos", tab), activity, parameter);
    }

    public static void openRecommendList(Activity activity, String title, String actionId, JumpActivityParameter parameter, String fromTitle) {
        JumpActivityUtilForApp.goEndBookStore(activity, 0, parameter);
    }

    public static void openSloganPage(Activity activity, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goEndBookStore(activity, 0, parameter);
    }

    public static void openPageWithArgs(Activity activity, String title, String actionId, JumpActivityParameter parameter, String fromTitle) {
        openRecommendList(activity, title, actionId, parameter, fromTitle);
    }

    public static void openPageWithType(Activity activity, String title, String actionId, String type) {
        Bundle bundle = new Bundle();
        // The channel page uses the CHANNEL_TAB_BUNDLE_ keys, and all three values are put even
        // when null.
        bundle.putString("CHANNEL_TAB_BUNDLE_TITLE", title);
        bundle.putString("CHANNEL_TAB_BUNDLE_ID", actionId);
        bundle.putString("CHANNEL_TAB_BUNDLE_TYPE", type);
        go("/main/channelTwo", bundle, activity, null);
    }

    public static void openSpecialTopic(Activity activity, String title, String actionTag, JumpActivityParameter parameter) {
        openTwoLevel(activity, "specialtopic", "specialtopic", null, actionTag, title, "", parameter);
    }

    public static void openKey(Activity activity, String key, int type, JumpActivityParameter parameter) {
        // The key serves as both action id and title, and type is sent as text in KEY_ACTIONTAG;
        // for example, 3 becomes "3".
        openTwoLevel(activity, "search_label", "publisher", key, String.valueOf(type), key, "", parameter);
    }

    // ------------------------------------------------------------------ 搜索

    public static void openSearchPage(String path, Activity activity, String searchKey, String searchType, String searchHint, int backState) {
        if (activity == null) {
            return;
        }
        // path lets the caller choose the search screen. All four extras are always set, and
        // backState is sent as an int.
        Postcard postcard = build(path)
                .withString("searchkey", searchKey)
                .withString("search_type", searchType)
                .withString("searchhint", searchHint)
                .withInt("searchbackstate", backState);
        go(postcard, activity, null);
    }

    /**
     * @param from 入口，如 "1" 书架 "2" 书城 "4" 发现
     * @param hint 搜索框中的提示词
     * @param hintAdvId 提示词对应的广告id
     */
    public static void openSearch(Activity activity, String from, String hint, String hintAdvId) {
        if (activity == null) {
            return;
        }
        Postcard postcard = build(PATH_COMMON_SEARCH)
                .withString("searchhint", hint)
                .withString("searchfrom", from);
        // hintAdvId is sent only when non-empty, while hint and from are always sent, even as
        // null.
        if (!TextUtils.isEmpty(hintAdvId)) {
            postcard.withString("hintAdvId", hintAdvId);
        }
        go(postcard, activity, null);
    }

    public static void openSearch(Activity activity, String key) {
        if (activity == null) {
            return;
        }
        // Only searchkey is sent; hint and from stay absent, unlike the four-argument overload.
        go(build(PATH_COMMON_SEARCH).withString("searchkey", key), activity, null);
    }

    /**
     * 按标签搜索结果
     */
    public static void openSearch(Activity activity, String actionId, String actionTag, JumpActivityParameter parameter, String from) {
        openTwoLevel(activity, "search_label", "search", actionId, actionTag, null, from, parameter);
    }

    public static void jumpToSearch(Activity activity, String from, String hint, String hintAdvId) {
        openSearch(activity, from, hint, hintAdvId);
    }

    public static void toSearch(Activity activity, String from, String hint, String hintAdvId) {
        openSearch(activity, from, hint, hintAdvId);
    }

    public static void openPage(Activity activity, String statParams, String key, String extra, JumpActivityParameter parameter) {
        // The key serves as both action id and title, and extra is passed as the from-title.
        openTwoLevel(activity, "search_result", "search", key, statParams, key, extra, parameter);
    }

    public static void openPage(Activity activity, String key, String statParams, JumpActivityParameter parameter, String keyAdd) {
        // keyAdd is appended to the id only. Example: key "abc" with keyAdd "_1" gives action id
        // "abc_1" while the title stays "abc"; a null keyAdd adds nothing.
        openTwoLevel(activity, "search_result", "search", key + (keyAdd == null ? "" : keyAdd), statParams, key, "", parameter);
    }

    /**
     * 搜索页底部/推荐词的跳转：链接或搜索结果
     */
    public static void jump(Activity activity, String statParams, String link, String extra, JumpActivityParameter parameter) {
        // isJumpUrl decides whether link is an app link or a search term; a search term is
        // searched with extra as the from-title.
        if (JumpUtils.isJumpUrl(link)) {
            JumpUtils.openUrl(activity, link, parameter);
        } else {
            openPage(activity, statParams, link, extra, parameter);
        }
    }

    public static void jump(Activity activity, String link, String statParams, JumpActivityParameter parameter, String text) {
        if (JumpUtils.isJumpUrl(link)) {
            JumpUtils.openUrl(activity, link, parameter);
        } else {
            // Here the visible text, not the link, becomes the search key.
            openPage(activity, text, statParams, parameter, null);
        }
    }

    public static void jump(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void jump(Activity activity, JumpActivityParameter parameter) {
        // Without a url this does nothing, unlike openWithUrl, which falls back to the bookstore
        // tab.
        if (parameter != null && !TextUtils.isEmpty(parameter.getUrl())) {
            openUrl(activity, parameter.getUrl(), parameter);
        }
    }

    // ------------------------------------------------------------------ 评论/话题/投票/用户

    public static void openBookComment(Activity activity, long bid, String commentId, int ctype, String title, int index, int next,
                                       boolean locate, int from, boolean activeReplyLayout, boolean showKeyboard, JumpActivityParameter parameter) {
        // All twelve values are always put into the bundle for the "bookclubreply" page;
        // openDetail opens the same page with only comment id, ctype and a fixed title.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "bookclubreply");
        bundle.putLong("URL_BUILD_PERE_BOOK_ID", bid);
        bundle.putString("COMMENT_ID", commentId);
        bundle.putInt("CTYPE", ctype);
        bundle.putString("LOCAL_STORE_IN_TITLE", title);
        bundle.putInt("floor_index", index);
        bundle.putInt("floor_next", next);
        bundle.putBoolean("COMMENT_LOCATE", locate);
        bundle.putInt("COMMENT_FROM", from);
        bundle.putBoolean("COMMENT_ACTIVE_REPLY_LAYOUT", activeReplyLayout);
        bundle.putBoolean("COMMENT_SHOW_KEYBOARD", showKeyboard);
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    public static void openCommentsList(Activity activity, long bid, String title, int ctype, JumpActivityParameter parameter) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "bookclubmain");
        bundle.putLong("URL_BUILD_PERE_BOOK_ID", bid);
        bundle.putString("LOCAL_STORE_IN_TITLE", title);
        bundle.putInt("CTYPE", ctype);
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    public static void openOfficialClassifyComment(Activity activity, long bid, String title, JumpActivityParameter parameter) {
        // Fixes ctype to 4 for this comment list.
        openCommentsList(activity, bid, title, 4, parameter);
    }

    public static void openCommentSquare(Activity activity, String title, JumpActivityParameter parameter) {
        Postcard postcard = build("/bookStore/bookCommentIndex");
        // A title is added only when non-empty; openCommentArea always sends its title and adds
        // the column id.
        if (!TextUtils.isEmpty(title)) {
            postcard.withString("title", title);
        }
        go(postcard, activity, parameter);
    }

    public static void goReviewArea(Activity activity, String title, JumpActivityParameter parameter) {
        openCommentSquare(activity, title, parameter);
    }

    public static void openCommentArea(Activity activity, long columnId, String title, JumpActivityParameter parameter) {
        // columnId goes as a string in KEY_ACTIONID; for example, 12 becomes "12".
        go(build("/bookStore/bookCommentIndex").withString("KEY_ACTIONID", String.valueOf(columnId)).withString("title", title), activity, parameter);
    }

    public static void openSelectedComment(Activity activity, String topicId, String ctype, JumpActivityParameter parameter) {
        go(build("/bookStore/nativeSelectedComment").withString("KEY_JUMP_PAGENAME", "selected_comment").withString("topicid", topicId).withString("ctype", ctype), activity, parameter);
    }

    public static void openDetail(Activity activity, String tid, String ctype, JumpActivityParameter parameter) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "bookclubreply");
        bundle.putString("COMMENT_ID", tid);
        // The ctype text goes through parseId and is narrowed to int: empty or non-numeric text
        // gives 0, and values beyond the int range wrap. activity must be non-null because the
        // title is read from it.
        bundle.putInt("CTYPE", (int) parseId(ctype));
        bundle.putString("LOCAL_STORE_IN_TITLE", activity.getString(R.string.comment_detail_title));
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    public static void openReplyList(Activity activity, String tid, String ctype, JumpActivityParameter parameter) {
        openDetail(activity, tid, ctype, parameter);
    }

    public static void openTopic(Activity activity, String topicId, String from, JumpActivityParameter parameter) {
        // The topic address is FEED_GOTOPIC without its first character, plus the topic id, and a
        // non-empty from is appended with "&from=".
        openWebPage(activity, ServerUrl.FEED_GOTOPIC.substring(1) + topicId + (TextUtils.isEmpty(from) ? "" : "&from=" + from), parameter);
    }

    public static void openVote(Activity activity, String voteId, JumpActivityParameter parameter, boolean showVote, boolean showComment) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "topic_vote");
        bundle.putString("URL_BUILD_PAGE_TOPIC_VOTE_ID", voteId);
        bundle.putBoolean("VOTE_SHOW", showVote);
        bundle.putBoolean("VOTE_SHOW_COMMENT", showComment);
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    public static void jumpToVoteDetail(Activity activity, String voteId, JumpActivityParameter parameter, boolean showVote, boolean showComment) {
        openVote(activity, voteId, parameter, showVote, showComment);
    }

    public static void jumpToVoteDetail(Activity activity, String voteId, JumpActivityParameter parameter, boolean showVote, boolean showComment, boolean showKeyboard) {
        // Same as the five-argument overload but also sends COMMENT_SHOW_KEYBOARD; the bundle is
        // built again here rather than delegated.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME", "topic_vote");
        bundle.putString("URL_BUILD_PAGE_TOPIC_VOTE_ID", voteId);
        bundle.putBoolean("VOTE_SHOW", showVote);
        bundle.putBoolean("VOTE_SHOW_COMMENT", showComment);
        bundle.putBoolean("COMMENT_SHOW_KEYBOARD", showKeyboard);
        go(PATH_TWO_LEVEL, bundle, activity, parameter);
    }

    /**
     * 官方账号主页
     */
    public static void jumpToOfficialPage(Activity activity, long leftColumnId, long rightColumnId, String title) {
        Bundle bundle = new Bundle();
        // Both column ids go as longs for the "official" page, and no parameter is passed.
        bundle.putString("KEY_JUMP_PAGENAME", "official");
        bundle.putLong("OFFICIAL_LEFT_COLUMN", leftColumnId);
        bundle.putLong("OFFICIAL_RIGHT_COLUMN", rightColumnId);
        bundle.putString("LOCAL_STORE_IN_TITLE", title);
        go(PATH_TWO_LEVEL, bundle, activity, null);
    }

    public static void openUserCenter(Activity activity, String uid, String name, String icon, JumpActivityParameter parameter) {
        // All three user values are sent even when null, and the aliases below forward unchanged.
        Postcard postcard = build("/bookStore/userCenter")
                .withString("userId", uid)
                .withString("userName", name)
                .withString("userIcon", icon);
        go(postcard, activity, parameter);
    }

    public static void openUserProfile(Activity activity, String uid, String name, String icon, JumpActivityParameter parameter) {
        openUserCenter(activity, uid, name, icon, parameter);
    }

    public static void jumpToUserProfile(Activity activity, String uid, String name, String icon, JumpActivityParameter parameter) {
        openUserCenter(activity, uid, name, icon, parameter);
    }

    public static void openAccountPage(Activity activity, String uid, String name, String icon, JumpActivityParameter parameter) {
        openUserCenter(activity, uid, name, icon, parameter);
    }

    public static void openUserPage(Activity activity, String uid, JumpActivityParameter parameter) {
        // An empty uid opens jumpToUserCenter instead, without the parameter; otherwise only the
        // uid is sent, and name and icon go as null.
        if (TextUtils.isEmpty(uid)) {
            JumpActivityUtilForApp.jumpToUserCenter(activity);
            return;
        }
        openUserCenter(activity, uid, null, null, parameter);
    }
}
