/*
 * Static facade that lets callers reach the app module's IAppRouterService without depending on
 * its implementation class. Every method asks ARouter for the provider at /app/appMoudleService,
 * passing its Context or Activity to the lookup, and casts the result. It then forwards the
 * remaining arguments in the same order, sometimes dropping the context it needed only for the
 * lookup. When the lookup yields null the call does nothing, and methods with a result fall back
 * to false or null. No state is kept here; each call repeats the lookup.
 */
package com.qq.reader.service.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.adv.AdvLogicCallBack;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.pay.BuyPackageListner;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.List;

/**
 * 封装静态方法
 *
 */

public class AppRouterService {

    /**
     * Hands the Intent to the provider to open a book; if no provider is found, nothing is opened
     * and no error is raised.
     */
    public static void openBook(Activity context, Intent intent){
        // navigation() resolves the route for this path and returns the provider object. The cast
        // throws ClassCastException if something other than an IAppRouterService is registered at
        // that path.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.openBook(context,intent);
        }
    }

    /**
     * Passes the bookmark to the provider for deletion; with no provider this is a silent no-op.
     */
    public static void deleteLimitBook(Activity context, Mark bookMark){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.deleteLimitBook(context, bookMark);
        }
    }


    /**
     * Returns the provider's answer, or false when it is unreachable, so callers cannot tell "not
     * a read day" from "no provider".
     */
    public static boolean isReadDay(Context context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isReadDay(context);
        }
        return false;
    }


    /**
     * The Activity serves only the lookup, because the provider's query takes no arguments; the
     * result defaults to false.
     */
    public static boolean isShowIntegralWall(Activity context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isShowIntegralWall();
        }
        return false;
    }

    /**
     * Asks whether the given Activity is the main one; the answer is false when the provider is
     * missing.
     */
    public static boolean isMainActivity(Activity context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isMainActivity(context);
        }
        return false;
    }

    /**
     * Forwards the VIP page request; nothing opens without a provider.
     */
    public static void goVIPOpen(Activity context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goVIPOpen(context);
        }
    }

    /** 跳转到VIP详情页
     * @param from 领取入口标识
     */
    public static void goVipStack( Activity context, int from){
        // from is forwarded unchanged as the provider's int argument named type.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goVipStack(context, from);
        }
    }


    /**
     * Forwards the coin recharge jump; nothing happens if the lookup fails.
     */
    public static void goCoinrecharge(Activity context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goCoinrecharge(context);
        }
    }

    /**
     * from is forwarded as the provider's String param.
     */
    public static void goSearchPage(Activity context, String from){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goSearchPage(context,from);
        }
    }

    /**
     * @param pageType  类型
     * @param from      书籍来源
     * @param showText  是否展示文字
     * @param canIgnore 是否可忽略
     * @param great     是否显示添加到推荐、转发
     */
    public static void goShowInteractiveDialog(Activity context, long bookId, int pageType, String from, boolean showText, boolean canIgnore, boolean great) {
        // All seven values pass through in declared order, so great arrives in the interface's
        // last slot, which is named showShare.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goShowInteractiveDialog(context,bookId,pageType,from,showText,canIgnore,great);
        }
    }

    /**
     * 跳转推荐投票页面
     */
    public static void goShowVoteDialog(int sex, Activity context, long bookid, int chapterId, String recReason, boolean showTitle) {
        // By position, recReason lands in the provider's from parameter and showTitle in showText.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goShowVoteDialog(sex,context,bookid,chapterId,recReason,showTitle);
        }
    }


    /**
     * Forwards the feedback jump together with its jump parameters.
     */
    public static void goFeedBack(Activity context, JumpActivityParameter jumpActivityParameter){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goFeedBack(context,jumpActivityParameter);
        }
    }

    /**
     * bookId stays a String here; chapterId, jumpType and the jump parameters pass through as
     * given.
     */
    public static void goReaderPage( final Activity context, String bookId, int chapterId,int jumpType, JumpActivityParameter jumpActivityParameter){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goReaderPage(context,bookId,chapterId,jumpType,jumpActivityParameter);
        }
    }

    /**
     * startCode is forwarded as the provider's code argument, and url as is.
     */
    public static void goOnlinePageOfSign(boolean isFromH5, Activity context, int startCode, String url){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.goOnlinePageOfSign(isFromH5,context,startCode,url);
        }
    }

    /*
     * 跳转临时活动签到页面
     * */
    public static void goOnlinePageOfSignHw(int sourceType, int sourceId, boolean isRunGame, Activity activity, int type, String Url){
        // This overload takes a source type and id first. Java tells it apart from the
        // boolean-first overload below by argument count and types.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goOnlinePageOfSignHw(sourceType,sourceId,isRunGame,activity,type,Url);
        }
    }

    /*
    * 跳转签到页面
    * */
    public static void goOnlinePageOfSignHw(boolean isFromH5, Activity activity, int type, String Url){
        // Boolean-first overload with four arguments, forwarded to the matching four-argument
        // provider method.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goOnlinePageOfSignHw(isFromH5,activity,type,Url);
        }
    }

    /*
     * 跳转签到成功页面
     */
    public static void goActivityArea(boolean isFromH5, Activity activity, int type){
        // Forwards the sign-in success page jump; type becomes the provider's code.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goActivityArea(isFromH5,activity,type);
        }
    }

    /**
     * Relays the level page jump; type becomes the provider's code argument.
     */
    public static void goProfileLevelActivity(final Activity activity, final int type,JumpActivityParameter parameter){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goProfileLevelActivity(activity,type,parameter);
        }
    }

    /**
     * Relays the book id, the source string, the extra Bundle and the jump parameters unchanged.
     */
    public static void goBookDetailByStartActivity( final Activity activity,  String id, String src, Bundle bundle,JumpActivityParameter parameter){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goBookDetailByStartActivity(activity,id,src,bundle,parameter);
        }
    }

    /**
     * By position, boyBack arrives as the interface's bookId and mBackGuid as its boyRid.
     */
    public static void goRank_Detail_old(final Activity activity, String boyBack, String title, String mBackGuid,JumpActivityParameter jumpActivityParameter){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goRank_Detail_old(activity,boyBack,title,mBackGuid,jumpActivityParameter);
        }
    }

    /**
     * 跳转/读点任务
     */
    public static void goIntegralWall(Activity mContext){
        // Forwards the task page jump; without a provider nothing opens.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(mContext);
        if (appRouterService != null) {
            appRouterService.goIntegralWall(mContext);
        }
    }


    /**
     * pageName, isLimitedFree and hasIntegralWall fill the interface's url, isBlackTheme and
     * canPortrait slots, by position.
     */
    public static void goWelfareZone(Activity activity, String pageName, boolean isLimitedFree, boolean hasIntegralWall){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(activity);
        if (appRouterService != null) {
            appRouterService.goWelfareZone(activity,pageName,isLimitedFree,hasIntegralWall);
        }
    }


    /**
     * Returns the provider's result for the download task, or false without one. ignoreCheck goes
     * into the slot the interface names isAuotBuy.
     */
    public static boolean downLoadBook(DownloadBookTask task, Activity context, boolean ignoreCheck){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.downLoadBook(task,context,ignoreCheck);
        }
        return false;
    }


    /**
     * bids and serversRequestUrl map to the provider's bid and bars parameters.
     */
    public static void batdownload(final Activity context, String bids , String serversRequestUrl){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.batdownload(context,bids,serversRequestUrl);
        }
    }


    /**
     * Returns the provider's ILoginNextTask, or null when the provider is unreachable, so callers
     * must null-check the result.
     */
    public static ILoginNextTask openBuyPackageDialog(int scene, final Activity context, BuyPackageListner listener){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
           return appRouterService.openBuyPackageDialog(scene,context,listener);
        }
        return null;
    }


    /**
     * This overload is chosen for an int count plus a DownloadBookTask; the next one takes a Mark
     * plus a List of Integer.
     */
    public static void showNotification(Context context, byte type, int failedSize, DownloadBookTask result){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.showNotification(context,type,failedSize,result);
        }
    }


    /**
     * Forwards the per-chapter result list along with the bookmark.
     */
    public static void showNotification(Context context, byte type, Mark bookMark, List<Integer> results){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.showNotification(context,type,bookMark,results);
        }
    }


    /**
     * Only bookId reaches the provider; the context is used just for the lookup.
     */
    public static void updatePayedChapters(Context context, long bookId){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.updatePayedChapters(bookId);
        }
    }

    /**
     * The chapter number is handed on; nothing is stored in this class.
     */
    public static void setCurChapterNum(Context context, int curChapterNum){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.setCurChapterNum(curChapterNum);
        }
    }

    /**
     * false when the provider is missing, the same value as a real "not an ad book" answer.
     */
    public static boolean isCurAdBook(Context context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isCurAdBook();
        }
        return false;
    }

    //释放逻辑工厂
    public static void releaseAdvLogicManager(Context context){
        // Nothing is released if the provider cannot be found.
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.releaseAdvLogicManager();
        }
    }


    /**
     * The callback is handed over untouched. If no provider exists, it is never invoked, so a
     * caller waiting on it gets no answer.
     */
    public static void doUnlockChapter(Context context, long bid, long cid, AdvLogicCallBack<String> callBack){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.doUnlockChapter(bid,cid,callBack);
        }
    }

    /**
     * Passes the book and chapter ids on; with no provider the chapter is not recorded.
     */
    public static void addPayedChapters(Context context, long bid, long cid){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.addPayedChapters(bid,cid);
        }
    }


    /**
     * The flag is only passed on; this class keeps no copy of it.
     */
    public static void setCurBookIsFree(Context context, boolean b){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.setCurBookIsFree(b);
        }
    }

    /**
     * A false default means no paragraph ad is shown when the provider is missing.
     */
    public static boolean isShowParagraphAd(Context context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isShowParagraphAd();
        }
        return false;
    }

    /**
     * A false default means no pay preview ad without a provider.
     */
    public static boolean isShowPayPreviewPageAD(Context context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isShowPayPreviewPageAD();
        }
        return false;
    }

    /**
     * A false default means no chapter end ad without a provider.
     */
    public static boolean isShowChapterEndAd(Context context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.isShowChapterEndAd();
        }
        return false;
    }

    /**
     * Hands the bookmark to the provider; the context serves only the lookup.
     */
    public static void setMark(Context context, Mark mark){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            appRouterService.setMark(mark);
        }
    }

    /**
     * false when the provider is missing, which looks the same as a provider answer of false.
     */
    public static boolean getCurBookIsFree(Context context){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
           return appRouterService.getCurBookIsFree();
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when the provider is unreachable.
     */
    public static List<AdLinkBean> getAdLinkByPositionId(Context context, String positionId){
        IAppRouterService appRouterService = (IAppRouterService) ARouter.getInstance().build("/app/appMoudleService").navigation(context);
        if (appRouterService != null) {
            return appRouterService.getAdLinkByPositionId(positionId);
        }
        return null;
    }



}
