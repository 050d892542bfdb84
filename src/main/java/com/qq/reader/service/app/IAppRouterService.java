/*
 * Contract of the app module's ARouter provider. It covers page jumps, dialogs, book downloads,
 * purchase dialogs, download notifications, and the current book's state used for ad and paid
 * chapter checks. AppRouterService resolves an implementation through ARouter and casts it to this
 * type. Each method here must therefore keep the signature its static wrapper calls.
 */
package com.qq.reader.service.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.adv.AdvLogicCallBack;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.pay.BuyPackageListner;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.List;

public interface IAppRouterService extends IProvider {

    void openBook(Activity context, Intent param);

    void deleteLimitBook(Activity context, Mark bookMark);

    boolean isReadDay(Context context);

    /**
     * Takes no context, unlike isReadDay; the wrapper uses its Activity only to find the provider.
     */
    boolean isShowIntegralWall();

    boolean isMainActivity(Activity context);

    //打开VIP详情页
    void goVIPOpen(Activity context);

    void goVipStack(Activity context, int type);

    void goCoinrecharge(Activity context);

    void goSearchPage(Activity context, String param);

    /**
     * showShare receives the wrapper's great flag, by position.
     */
    void goShowInteractiveDialog(Activity context, long bookId, int pageType, String from,boolean showText, boolean canIgnore, boolean showShare);

    //显示推荐投票弹窗
    void goShowVoteDialog(int Gender,Activity context, long bookId, int chapterId, String from, boolean showText);

    void goFeedBack(Activity context, JumpActivityParameter jumpActivityParameter);

    void goReaderPage(Activity context, String bid, int chapterId,int jumpType, JumpActivityParameter jumpActivityParameter);

    void goOnlinePageOfSign(boolean isFromH5, Activity activity, int code, String url);


    /**
     * 跳转临时活动签到页面
     */
    void goOnlinePageOfSignHw(int sourceType, int sourceId, boolean isRunGame, Activity activity, int type, String url);

    /**
     * 跳转签到页面
     */
    void goOnlinePageOfSignHw(boolean isFromH5, Activity activity, int type, String url);

    /*
     * 跳转签到成功页面
     */
    void goActivityArea(boolean isFromH5, Activity activity, int code);

    void goProfileLevelActivity(Activity activity, int code, JumpActivityParameter jumpActivityParameter);

    void goBookDetailByStartActivity(Activity activity, String bookId, String from, Bundle bundle, JumpActivityParameter jumpActivityParameter);

    void goRank_Detail_old( Activity mContext, String bookId, String title, String boyRid, JumpActivityParameter jumpActivityParameter);

    /**
     * 跳转/读点任务
     */
    void goIntegralWall(Activity mContext);

    //H5福利专区 Activity 跳转
    void goWelfareZone( Activity context, String url, boolean isBlackTheme, boolean canPortrait);

    /**
     * The wrapper returns this boolean as is, and returns false itself when no provider exists.
     */
    boolean downLoadBook(DownloadBookTask result, Activity context, boolean isAuotBuy);

    void batdownload(Activity context, String bid, String bars);

    /**
     * The wrapper returns this task unchanged; its own fallback is null.
     */
    ILoginNextTask openBuyPackageDialog(int dialogType, Activity context, BuyPackageListner listner);

    /**
     * Overload taking an int size plus a DownloadBookTask; the next one takes a Mark plus a List
     * of Integer.
     */
    void showNotification(Context aty, byte downloadType,int resultSize, DownloadBookTask result);

    void showNotification(Context ct, byte downloadType, final Mark bookMark, final List<Integer> resultData);

    void updatePayedChapters(long bid);

    void setCurChapterNum(int curNum);

    boolean isCurAdBook();

    //释放逻辑工厂
    void releaseAdvLogicManager();

    /**
     * The result comes back through callBack, not as a return value.
     */
    void doUnlockChapter(long bid, long cid, AdvLogicCallBack<String> callBack);

    void addPayedChapters(long bid, long cid);

    void setCurBookIsFree(boolean b);

    boolean isShowParagraphAd();

    boolean isShowPayPreviewPageAD();

    boolean isShowChapterEndAd();

    void setMark(Mark mark);

    boolean getCurBookIsFree();

    /**
     * The wrapper passes this list straight back; its own fallback is null.
     */
    List<AdLinkBean> getAdLinkByPositionId(String pid);

}
