/*
 * Implements the app-level router service that other modules reach through ARouter at the path on
 * the class, turning each interface call into a call on an app-side helper. Most methods pass
 * their arguments unchanged to JumpActivityUtilForApp, ViewUtils, WebUtils, NotificationUtils or
 * OpenBook to open a page, dialog or notification. The ad methods forward to the AdvLogicManager
 * singleton, so values they set are shared with every other user of that singleton. goSearchPage
 * is the one method that picks between two routes itself, and the class keeps no fields of its
 * own.
 */
package com.qq.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.adv.AdvLogicCallBack;
import com.qq.reader.common.adlink.ConcessionLinkDataHandler;
import com.qq.reader.common.adv.AdvLogicManager;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.NotificationUtils;
import com.qq.reader.common.web.WebUtils;
import com.qq.reader.common.web.js.v1.JSDownLoad;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.module.bookstore.dataprovider.fragment.NativePageFragmentForAdv;
import com.qq.reader.module.readday.ReadDayManager;
import com.qq.reader.pay.BuyPackageListner;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.talmero.utils.ViewUtils;
import com.qq.reader.service.app.IAppRouterService;

import app.facade.AppModuleServiceImpl;

import java.util.List;

/**
 * Registers this class under this route path, which is the path callers pass to ARouter to get the
 * service.
 */
@Route(path = "/app/appMoudleService")
public class AppMoudleService extends AppModuleServiceImpl implements IAppRouterService {
    @Override
    public void goVIPOpen(Activity activityFrom) {
        JumpActivityUtilForApp.goVIPOpen(activityFrom);
    }

    @Override
    public void goVipStack(Activity activityFrom, int bookId) {
            // The interface takes only a book id, so null is passed for the helper's third
            // argument.
            JumpActivityUtilForApp.goMonthBookStore(activityFrom, bookId,null);
    }

    @Override
    public void goCoinrecharge(Activity activityFrom) {
        // null is passed for the helper's second argument, since the interface method supplies
        // only the activity.
        JumpActivityUtilForApp.goCoinrecharge(activityFrom, null);
    }

    @Override
    public void goShowInteractiveDialog(Activity activityFrom,long bookId, int autoShowDailog, String weburl, boolean isFromJs, boolean isInApplication, boolean closeEnable) {
        JumpActivityUtilForApp.goShowInteractiveDialog(activityFrom, bookId, autoShowDailog, weburl, isFromJs, isInApplication, closeEnable);
    }

    @Override
    public void goShowVoteDialog(int type, Activity activityFrom, long bookId, int autoShowDailog, String weburl, boolean bShowRank) {
        // Unlike the other page jumps, the vote dialog is opened through ViewUtils, with the
        // arguments in the same order.
        ViewUtils.goShowVoteDialog(type, activityFrom, bookId, autoShowDailog, weburl, bShowRank);
    }

    @Override
    public void goFeedBack(Activity activity, JumpActivityParameter param) {
        JumpActivityUtilForApp.goFeedBack(activity, param);
    }

    @Override
    public void goReaderPage(Activity activity, String query, int flag,
                             int refreshClose, JumpActivityParameter param) {
        JumpActivityUtilForApp.goReaderPage(activity, query, flag, refreshClose, param);
    }

    @Override
    public void goOnlinePageOfSign(boolean isForward, Activity activity, int bookId,
                                   String readMark) {
        JumpActivityUtilForApp.goOnlinePageOfSign(isForward, activity, bookId, readMark);
    }

    @Override
    public void goOnlinePageOfSignHw(int type, int subType, boolean isForward, Activity activity,
                                     int bookId, String readMark) {
        JumpActivityUtilForApp.goOnlinePageOfSignHw(type, subType, isForward, activity, bookId, readMark);
    }

    @Override
    public void goOnlinePageOfSignHw(boolean isForward, Activity activity, int bookId, String readMark) {
        JumpActivityUtilForApp.goOnlinePageOfSignHw(isForward, activity, bookId, readMark);
    }

    @Override
    public void goSearchPage(Activity activity,String searchKey) {
        // If the caller is already a search activity, the search runs in place with its default
        // parameters and no new screen is opened. Any other activity is sent to the common search
        // page with the key.
        if(activity instanceof NativeBookStoreBaseSearchActivity){
            NativeBookStoreBaseSearchActivity searchActivity = (NativeBookStoreBaseSearchActivity) activity;
            searchActivity.doSearch(searchKey, searchActivity.getDefaultSearchParams(), false);
        } else {
            JumpActivityUtil.goCommonSearch(activity, searchKey);
        }
    }


    @Override
    public boolean isShowIntegralWall() {
        // Whether the integral wall shows depends only on whether NativePageFragmentForAdv reports
        // an ad config.
        return NativePageFragmentForAdv.hasAdvConfig();
    }

    @Override
    public boolean isMainActivity(Activity activity) {
        return activity instanceof MainActivity;
    }

    @Override
    public void goActivityArea(boolean isForward, Activity activity, int memuId) {
        JumpActivityUtilForApp.goActivityArea(isForward, activity, memuId);
    }

    @Override
    public void goProfileLevelActivity(Activity activity, int levelType, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goProfileLevelActivity(activity, levelType, parameter);
    }

    @Override
    public void goBookDetailByStartActivity(Activity activity, String categoryName, String defaultIndex, Bundle bundle, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goBookDetailByStartActivity(activity, categoryName, defaultIndex, bundle, parameter);
    }

    @Override
    public void goRank_Detail_old(Activity activity, String categoryName, String default_index, String urlencode, JumpActivityParameter defaultJump) {
        JumpActivityUtilForApp.goRank_Detail_old(activity, categoryName, default_index, urlencode, defaultJump);
    }

    @Override
    public boolean isReadDay(Context context) {
        return ReadDayManager.getInstance().isReadDay(context);
    }

    @Override
    public boolean downLoadBook(DownloadBookTask downloadBookTask, Activity activity, boolean readAfterDownload) {
        // Delegates to tryDownload inherited from AppModuleServiceImpl, whose boolean result is
        // returned unchanged.
        return tryDownload(downloadBookTask, activity, readAfterDownload);
    }

    @Override
    public void batdownload(Activity activity, String chaptersId, String downloadAddtion) {
        // A new JSDownLoad is built around the activity on each call, so no download helper state
        // carries over between calls.
        JSDownLoad jsDownLoad = new JSDownLoad(activity);
        jsDownLoad.batdownload(chaptersId, downloadAddtion);
    }

    @Override
    public void goIntegralWall(Activity activity) {
        JumpActivityUtilForApp.goIntegralWall(activity);
    }

    @Override
    public void goWelfareZone(Activity activity, String url, boolean isClearTop,
                              boolean retFlag) {
        JumpActivityUtilForApp.goWelfareZone(activity, url, isClearTop, retFlag);
    }

    @Override
    public ILoginNextTask openBuyPackageDialog(int autoOpenBuyDialogType, Activity activity,
                                               BuyPackageListner buyPackageDialogListener) {
        // Returns whatever login-follow-up task WebUtils builds, so the caller can run it after a
        // login completes.
        return WebUtils.openBuyPackageDialog(autoOpenBuyDialogType,activity,buyPackageDialogListener);
    }

    @Override
    public void showNotification(Context context, byte type,int state, DownloadBookTask task) {
       // This overload reports a download task's state; the one below reports a bookmark update
       // with extra integer arguments.
       NotificationUtils.showNotification(context, type, state,task);
    }

    @Override
    public void showNotification(Context activity, final byte msgType, Mark newInfo, List<Integer> args) {
        NotificationUtils.showNotification(activity,msgType,newInfo,args);
    }

    @Override
    public void openBook(Activity activity, Intent intent) {
        // OpenBook takes the intent first and the activity second, the reverse of this method's
        // parameters.
        OpenBook.openBook(intent, activity);
    }

    @Override
    public void deleteLimitBook(Activity activity, Mark mark) {
        // Records and deletes the book described by the mark through the shared
        // DeleteLimitBookManager.
        DeleteLimitBookManager.getInstance().recordAndDeleteBook(mark);
    }

    @Override
    public void updatePayedChapters(long bookId) {
        // This and the ad methods down to getCurBookIsFree act on the same AdvLogicManager
        // singleton, so a value set through one call is held in the same object the query methods
        // ask.
        AdvLogicManager.getInstance().updatePayedChapters(bookId);
    }

    @Override
    public void setCurChapterNum(int value) {
        AdvLogicManager.getInstance().setCurChapterNum(value);
    }

    @Override
    public boolean isCurAdBook() {
        return AdvLogicManager.getInstance().isCurAdBook();
    }

    @Override
    public void releaseAdvLogicManager() {
        // Releases the shared ad manager for every caller, not just the module that calls this.
        AdvLogicManager.getInstance().release();
    }

    @Override
    public void doUnlockChapter(long bookId, long value, AdvLogicCallBack<String> callBack) {
        AdvLogicManager.getInstance().doUnlockChapter(bookId, value, callBack);
    }

    @Override
    public void addPayedChapters(long bookId, long value) {
        AdvLogicManager.getInstance().addPayedChapters(bookId, value);
    }

    @Override
    public void setCurBookIsFree(boolean isFree) {
        AdvLogicManager.getInstance().setCurBookIsFree(isFree);
    }

    @Override
    public boolean isShowParagraphAd() {
        return AdvLogicManager.getInstance().isShowParagraphAd();
    }

    @Override
    public boolean isShowPayPreviewPageAD() {
        return AdvLogicManager.getInstance().isShowPayPreviewPageAD();
    }

    @Override
    public boolean isShowChapterEndAd() {
        return AdvLogicManager.getInstance().isShowChapterEndAd();
    }

    @Override
    public void setMark(Mark mark) {
        AdvLogicManager.getInstance().setMark(mark);
    }

    @Override
    public boolean getCurBookIsFree() {
        return AdvLogicManager.getInstance().getCurBookIsFree();
    }

    @Override
    public List<AdLinkBean> getAdLinkByPositionId(String id) {
        // Ad links come from the ConcessionLinkDataHandler singleton, keyed by the position id
        // string.
        return  ConcessionLinkDataHandler.getInstance().getAdLinkByPositionId(id);
    }

    /**
     * Nothing is prepared here; each method reaches its helper or singleton only when it is
     * called.
     */
    @Override
    public void init(Context context) {

    }
}
