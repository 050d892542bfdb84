/*
 * Implements AppModuleService as a thin bridge in which each method forwards to one helper in the
 * host app. Reading-ad state goes to the AdvLogicManager singleton, screen opening mostly goes to
 * JumpActivityUtilForApp, and downloads go to JSDownLoad or NotificationUtils. openPage is the
 * only method that makes a choice: it either reuses a search activity or opens a new search.
 * Values set through setCurBookIsFree, setCurChapterNum, setMark and the payed-chapter calls are
 * kept in the AdvLogicManager singleton, which every caller of getInstance() shares. resetAdState
 * calls that singleton's release().
 */
package app.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.adv.service.AdvLogicCallback;
import app.adv.service.AdvLogicManager;
import app.jump.JumpHelper;
import app.pay.BuyPackageListener;
import app.provider.service.AppModuleService;
import app.reader.util.ReaderUiUtils;
import app.sns.coin.SnsHelper;
import app.download.task.DownloadTaskManager;

import com.qq.reader.DeleteLimitBookManager;
import com.qq.reader.OpenBook;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.common.adlink.ConcessionLinkDataHandler;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.NotificationUtils;
import com.qq.reader.common.web.WebUtils;
import com.qq.reader.common.web.js.v1.JSDownLoad;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.module.bookstore.dataprovider.fragment.NativePageFragmentForAdv;
import com.qq.reader.qurl.JumpActivityParameter;

import app.base.module.book.net.download.DownloadEvents;

import java.util.List;

/**
 * The AppModuleService side of the provider on /app/appMoudleService (com.qq.reader.AppMoudleService).
 */
public class AppModuleServiceImpl implements AppModuleService {

    @Override
    public void init(Context context) { }

    @Override
    public void addPayedChapters(long bookId, long chapterId) {
        AdvLogicManager.getInstance().addPayedChapters(bookId, chapterId);
    }

    @Override
    public List<AdLinkBean> getAdLinks(String positionId) {
        // Returns whatever list the handler holds for that position id; this method neither copies
        // nor filters it.
        return ConcessionLinkDataHandler.getInstance().getAdLinkByPositionId(positionId);
    }

    @Override
    public String queryValue(String value) {
        // Uses optString, so a key missing from the domain JSON yields the default value instead
        // of throwing.
        return DomainInitializerImpl.getDomainJson().optString(value);
    }

    @Override
    public boolean tryDownload(final DownloadBookTask downloadTask, final Activity activity, boolean downloadDirectly) {
        // The task manager stored under 1001 is cast to DownloadTaskManager, so it must be of that
        // type or the call throws ClassCastException. The returned boolean comes straight from
        // downLoadBook.
        return JSDownLoad.downLoadBook(downloadTask, (DownloadTaskManager) DownloadEvents.getTaskManager(1001), activity, downloadDirectly);
    }

    @Override
    public void doUnlockChapter(long bookId, long chapterId, AdvLogicCallback<String> callback) {
        // The result comes back later through callback, not as a return value.
        AdvLogicManager.getInstance().doUnlockChapter(bookId, chapterId, callback);
    }

    @Override
    public boolean isCurAdBook() {
        return AdvLogicManager.getInstance().isCurAdBook();
    }

    @Override
    public boolean isFeatureEnabled() {
        return NativePageFragmentForAdv.hasAdvConfig();
    }

    @Override
    public boolean isLogin() {
        // Reads the login state through the companion object of BaseLoginManager.
        return BaseLoginManager.Companion.isLogin();
    }

    @Override
    public boolean isShowChapterEndAd() {
        return AdvLogicManager.getInstance().isShowChapterEndAd();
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
    public void launchIntent(Activity activity, Intent intent) {
        // Arguments are swapped into the order OpenBook.openFromIntent expects: the intent first,
        // then the activity.
        OpenBook.openFromIntent(intent, activity);
    }

    @Override
    public void loadAds() {
        SnsHelper.getInstance().retrySignIn();
    }

    @Override
    public void openByCode(Activity activity, int flag) {
        JumpActivityUtilForApp.goMonthBookStore(activity, flag, null);
    }

    @Override
    public void openByName(Activity activity, String url) {
        JumpActivityUtilForApp.goCoinrecharge(activity, url);
    }

    @Override
    public void openWithFlag(boolean clearTop, Activity activity, int flag, String key) {
        JumpActivityUtilForApp.goOnlinePageOfSignHw(clearTop, activity, flag, key);
    }


    @Override
    public void openPage(Activity activity, String url) {
        // Inside a search activity, the url becomes a new search in that same activity. Any other
        // activity opens the search page with it.
        if (activity instanceof NativeBookStoreBaseSearchActivity) {
            NativeBookStoreBaseSearchActivity activity2 = (NativeBookStoreBaseSearchActivity) activity;
            // Passes the activity's current search params back in, so only the query text changes.
            activity2.startSearch(url, activity2.getSearchParams(), false);
        } else {
            JumpHelper.openSearch(activity, url);
        }
    }

    @Override
    public void openSubPage(Activity activity, String key, String value) {
        (new JSDownLoad(activity)).batdownload(key, value);
    }

    @Override
    public void openChapter(Activity activity, long id, int type, String text, boolean flag, boolean showFragmentDialog, boolean flag2) {
        // All six arguments are forwarded unchanged and in the same order.
        JumpActivityUtilForApp.goShowInteractiveDialog(activity, id, type, text, flag, showFragmentDialog, flag2);
    }

    @Override
    public void openChapterByIndex(int index, Activity activity, long id, int type, String text, boolean flag) {
        // The index goes first, matching the parameter order of showVoteDialog.
        ReaderUiUtils.showVoteDialog(index, activity, id, type, text, flag);
    }

    @Override
    public void openFlagged(boolean headTransparent, Activity activity, int flag, String key) {
        JumpActivityUtilForApp.goOnlinePageOfSign(headTransparent, activity, flag, key);
    }

    @Override
    public void openWithFlagAndCode(boolean headTransparent, Activity activity, int key) {
        JumpActivityUtilForApp.goActivityArea(headTransparent, activity, key);
    }

    @Override
    public void openCodeWithParameter(Activity activity, int flag, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goProfileLevelActivity(activity, flag, parameter);
    }

    @Override
    public void openWithParameter(Activity activity, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goFeedBack(activity, parameter);

    }

    @Override
    public void openWithTwoStrings(Activity activity, String bookId, String bName, String url, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goRank_Detail_old(activity, bookId, bName, url, parameter);
    }

    @Override
    public void openWithBundle(Activity activity, String title, String bName, Bundle bundle, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goBookDetailByStartActivity(activity, title, bName, bundle, parameter);
    }

    @Override
    public void openWithParams(Activity activity, String title, int i, int num, JumpActivityParameter parameter) {
        JumpActivityUtilForApp.goReaderPage(activity, title, i, num, parameter);
    }

    @Override
    public void resetAdState() {
        // Calls release() on the shared manager, so the reset also affects every other user of
        // that singleton.
        AdvLogicManager.getInstance().release();
    }

    @Override
    public void setCurBookIsFree(boolean mIsFree) {
        AdvLogicManager.getInstance().setCurBookIsFree(mIsFree);
    }

    @Override
    public void setCurChapterNum(int curChp) {
        AdvLogicManager.getInstance().setCurChapterNum(curChp);
    }

    @Override
    public void setMark(Mark mMark) {
        AdvLogicManager.getInstance().setMark(mMark);
    }


    @Override
    public void showMainPage(Activity activity) {
        JumpActivityUtilForApp.goVIPOpen(activity);
    }


    @Override
    public void updatePayedChapters(long chapterId) {
        AdvLogicManager.getInstance().updatePayedChapters(chapterId);
    }

    @Override
    public void startDownloadInBackground(Context context, byte downloadbookType, int sumFileNum, DownloadBookTask bookTask) {
        // downloadbookType and sumFileNum pass straight through to the notification helper.
        NotificationUtils.showNotification(context, downloadbookType, sumFileNum, bookTask);
    }

    @Override
    public void sendMarkList(Context context, byte type, Mark mDownloadTask, List<Integer> chapters) {
        // Calls the showNotification overload that takes a Mark and a chapter list, which Java
        // chooses from these argument types.
        NotificationUtils.showNotification(context, type, mDownloadTask, chapters);
    }


    @Override
    public void showMark(Activity activity, Mark mark) {
        DeleteLimitBookManager.getInstance().recordAndDeleteBook(mark);
    }

    @Override
    public ILoginNextTask createLoginTask(final int status, final Activity activity, final BuyPackageListener listener) {
        // Returns the task object from WebUtils.openBuyPackageDialog as it is, without running it
        // here.
        return WebUtils.openBuyPackageDialog(status, activity, listener);
    }
}
