/*
 * Contract for the provider that AppModuleRouter fetches by route and casts to. It extends
 * ARouter's IProvider so that ARouter can create the implementation and hand it out. It mixes
 * navigation methods that take an Activity with argument-free queries and setters. The router
 * substitutes false or null whenever no implementation is found, so implementations never see that
 * case.
 */
package app.provider.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.qurl.JumpActivityParameter;

import app.adv.service.AdvLogicCallback;
import app.pay.BuyPackageListener;

import java.util.List;

public interface AppModuleService extends IProvider {
    boolean isFeatureEnabled();

    void openWithFlagAndCode(boolean isFullScreen, Activity context, int requestCode);

    void openWithBundle(Activity context, String flag, String pageName,
                        Bundle bundle,JumpActivityParameter parameter);

    void openWithFlag(boolean isFullScreen, Activity context, int requestCode, String key);

    void openCodeWithParameter(Activity context, int requestCode, JumpActivityParameter parameter);

    /**
     * The setters setCurChapterNum, setCurBookIsFree and setMark take no book id, so the
     * implementation decides which book they apply to.
     */
    void setCurChapterNum(int chapterIndex);

    void setCurBookIsFree(boolean isFree);

    void openWithTwoStrings(Activity activity, String paramKey, String paramValue, String activityClass, JumpActivityParameter parameter);

    void launchIntent(Activity activity, Intent intent);

    void openPage(Activity activity, String pageName);

    /**
     * Its boolean result is returned unchanged by AppModuleRouter.tryDownload, which itself
     * returns false when no provider exists.
     */
    boolean tryDownload(DownloadBookTask task, Activity context, boolean popupTip);

    void openChapterByIndex(int flag, Activity context, long bookId, int chapterIndex, String msg, boolean updateMarkPos);

    void updatePayedChapters(long bookId);

    void setMark(Mark mark);

    ILoginNextTask createLoginTask(int eventFlag, Activity context, BuyPackageListener listener);

    boolean isShowParagraphAd();

    void startDownloadInBackground(Context context, byte downloadType, int variable, DownloadBookTask task);

    void openByName(Activity context, String pageName);

    void resetAdState();

    List<AdLinkBean> getAdLinks(String link);

    void openByCode(Activity activity, int requestCode);

    void loadAds();

    void showMark(Activity context, Mark mark);

    void openWithParameter(Activity context, JumpActivityParameter parameter);

    String queryValue(String key);

    boolean isLogin();

    void openWithParams(Activity context, String action, int refer1, int refer2, JumpActivityParameter parameter);

    void sendMarkList(Context context, byte taskType, Mark mark, List<Integer> chapterList);

    boolean isCurAdBook();

    void openSubPage(Activity context, String pageName, String uri);

    boolean isShowChapterEndAd();

    void openFlagged(boolean isFullScreen, Activity context, int requestCode, String key);

    void showMainPage(Activity activity);

    boolean isShowPayPreviewPageAD();

    /**
     * Three trailing booleans in this order. AppModuleRouter.openChapter passes them by position,
     * so reordering them here silently changes their meaning.
     */
    void openChapter(Activity activity, long bookId, int chapterIndex, String msg,
                     boolean useStash, boolean updateMarkPos, boolean hadContent);

    /**
     * The result comes back through the callback rather than a return value, and
     * AppModuleRouter.unlockChapter forwards that callback unchanged.
     */
    void doUnlockChapter(long bookId, long chapterId, AdvLogicCallback<String> callback);

    void addPayedChapters(long bookId, long chapterId);
}
