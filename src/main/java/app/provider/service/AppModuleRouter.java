/*
 * Static helpers that reach the AppModuleService implementation through an ARouter path lookup, so
 * callers depend only on the interface. Each helper builds the route, asks ARouter for the
 * provider, casts the result to AppModuleService and forwards its arguments. When the lookup
 * yields null, the call is silently dropped and query helpers fall back to false or null. Nothing
 * is stored between calls: each call repeats the lookup, and ARouter decides whether repeated
 * lookups share one provider instance.
 */
package app.provider.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.qurl.JumpActivityParameter;

import app.adv.service.AdvLogicCallback;
import app.pay.BuyPackageListener;

import java.util.List;

/**
 * All members are static and there are no fields, so the class is never instantiated. The route
 * string is written out inline in every helper except isUserLoggedIn, so changing the route means
 * editing each occurrence. openDiscovery uses a different path.
 */
public class AppModuleRouter {
    /**
     * All seven arguments pass through by position. The three trailing booleans must stay in the
     * same order as AppModuleService.openChapter, because swapping any of them would still
     * compile.
     */
    public static void openChapter(Activity context, long bookId, int chapterIndex, String msg,
                                   boolean useStash, boolean updateMarkPos, boolean hadContent) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        // A missing provider turns the call into a no-op with no log or exception, so the chapter
        // is simply not opened.
        if (service != null) {
            service.openChapter(context, bookId, chapterIndex, msg, useStash, updateMarkPos, hadContent);
        }
    }

    /**
     * Hands the mark to the service to show in the given activity. It does nothing if the provider
     * is not found.
     */
    public static void showMark(Activity context, Mark mark) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.showMark(context, mark);
        }
    }

    /**
     * Here flag comes before the activity, matching the service signature rather than the argument
     * order of openChapter.
     */
    public static void openChapterByIndex(int flag, Activity context, long bookId, int chapterIndex, String msg, boolean updateMarkPos) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openChapterByIndex(flag, context, bookId, chapterIndex, msg, updateMarkPos);
        }
    }

    /**
     * The key, value and target class name are all plain strings. The router does no checking of
     * activityClass and leaves that to the service.
     */
    public static void openWithTwoStrings(Activity context, String paramKey, String paramValue, String activityClass, JumpActivityParameter parameter) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openWithTwoStrings(context, paramKey, paramValue, activityClass, parameter);
        }
    }

    /**
     * The context serves only the route lookup, because the service method takes no arguments.
     */
    public static void resetAdState(Context context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.resetAdState();
        }
    }

    /**
     * Returns false when no provider is found, so this ad check defaults to not showing.
     */
    public static boolean isShowParagraphAd(Context context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.isShowParagraphAd();
        }
        return false;
    }

    /**
     * The context is used only for the lookup. The service receives bookId alone.
     */
    public static void updatePayedChapters(Context context, long bookId) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.updatePayedChapters(bookId);
        }
    }

    /**
     * Uses the same false default as the other ad checks when the provider is absent.
     */
    public static boolean isShowPayPreviewPageAD(Context context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.isShowPayPreviewPageAD();
        }
        return false;
    }

    /**
     * Forwards the activity and jump parameter unchanged. It is a no-op when the lookup fails.
     */
    public static void openWithParameter(Activity context, JumpActivityParameter parameter) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openWithParameter(context, parameter);
        }
    }

    /**
     * Returns null both when the provider is missing and when the service itself returns null, so
     * callers cannot tell these two cases apart.
     */
    public static String queryValue(Context context, String key) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        // Starts at null so the missing-provider case falls straight through to the return.
        String result = null;
        if (service != null) {
            result = service.queryValue(key);
        }
        return result;
    }

    /**
     * Has the same parameter shape as openFlagged but calls a different service method, so keep
     * the two apart when changing either one.
     */
    public static void openWithFlag(boolean isFullScreen, Activity context, int requestCode, String key) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openWithFlag(isFullScreen, context, requestCode, key);
        }
    }

    /**
     * refer1 and refer2 are forwarded as plain ints, and their meaning is defined only by the
     * service.
     */
    public static void openWithParams(Activity context, String action, int refer1, int refer2, JumpActivityParameter parameter) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openWithParams(context, action, refer1, refer2, parameter);
        }
    }

    /**
     * The activity is used both for the lookup and as the activity handed to the service along
     * with the intent.
     */
    public static void launchIntent(Activity activity, Intent intent) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(activity);
        if (service != null) {
            service.launchIntent(activity, intent);
        }
    }

    /**
     * Returns false without passing the task on when no provider is found, so callers cannot
     * distinguish that case from a false result returned by the service.
     */
    public static boolean tryDownload(DownloadBookTask task, Activity context, boolean popupTip) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.tryDownload(task, context, popupTip);
        }
        return false;
    }

    /**
     * Like openWithFlag but with no key string. Only the flag, activity and request code are
     * forwarded.
     */
    public static void openWithFlagAndCode(boolean isFullScreen, Activity context, int requestCode) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openWithFlagAndCode(isFullScreen, context, requestCode);
        }
    }

    /**
     * Forwards the request code together with the jump parameter, in the service's argument order.
     */
    public static void openCodeWithParameter(Activity context, int requestCode, JumpActivityParameter parameter) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openCodeWithParameter(context, requestCode, parameter);
        }
    }

    /**
     * flag, pageName, bundle and parameter are forwarded in this order, and the same Bundle
     * reference reaches the service.
     */
    public static void openWithBundle(Activity context, String flag, String pageName, Bundle bundle, JumpActivityParameter parameter) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openWithBundle(context, flag, pageName, bundle, parameter);
        }
    }

    /**
     * Forwards only the page name. It is a no-op when the lookup fails.
     */
    public static void openByName(Activity context, String pageName) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openByName(context, pageName);
        }
    }

    /**
     * Forwards the page name and uri strings without checking either of them.
     */
    public static void openSubPage(Activity context, String pageName, String uri) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openSubPage(context, pageName, uri);
        }
    }

    /**
     * opsUri is passed in as the service's pageName argument.
     */
    public static void openPage(Activity activity, String opsUri) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(activity);
        if (service != null) {
            service.openPage(activity, opsUri);
        }
    }

    /**
     * Treats the user as logged out when no provider is found.
     */
    public static boolean isLogin(Context context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        // The boxed Boolean starts as false and receives a primitive boolean from the service, so
        // unboxing it on return can never hit null.
        Boolean isLogin = false;
        if (service != null) {
            isLogin = service.isLogin();
        }
        return isLogin;
    }

    /**
     * An alias that widens the activity to a Context and delegates to isLogin, so it shares the
     * same false default.
     */
    public static boolean isUserLoggedIn(Activity activity) {
        return isLogin(activity);
    }

    /**
     * Forwards the same four values as openWithFlag, but to the service's openFlagged method.
     */
    public static void openFlagged(boolean isFullScreen, Activity context, int requestCode, String key) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.openFlagged(isFullScreen, context, requestCode, key);
        }
    }

    /**
     * Returns false when the provider is absent, so the chapter-end check defaults to off.
     */
    public static boolean isShowChapterEndAd(Context context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.isShowChapterEndAd();
        }
        return false;
    }

    /**
     * The int is passed through as the service's requestCode argument.
     */
    public static void openByCode(Activity activity, int code) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(activity);
        if (service != null) {
            service.openByCode(activity, code);
        }
    }

    /**
     * Forwards only the activity. It is a no-op when the lookup fails.
     */
    public static void showMainPage(Activity context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.showMainPage(context);
        }
    }

    /**
     * Defaults to false when no provider is found.
     */
    public static boolean isFeatureEnabled(Activity context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.isFeatureEnabled();
        }
        return false;
    }

    /**
     * May return null, either because the provider is missing or because the service returned
     * null, so check the result before using the task.
     */
    public static ILoginNextTask createLoginTask(int eventFlag, Activity context, BuyPackageListener listener) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        // Starts at null so the result is null when the lookup fails.
        ILoginNextTask result = null;
        if (service != null) {
            result = service.createLoginTask(eventFlag, context, listener);
        }
        return result;
    }

    /**
     * taskType is a byte whose values are defined by the service. The same list reference is
     * forwarded.
     */
    public static void sendMarkList(Context context, byte taskType, Mark mark, List<Integer> chapterList) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.sendMarkList(context, taskType, mark, chapterList);
        }
    }

    /**
     * downloadType, variable and task are forwarded unchanged. The context is passed both to the
     * lookup and to the service.
     */
    public static void startDownloadInBackground(Context context, byte downloadType, int variable, DownloadBookTask task) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.startDownloadInBackground(context, downloadType, variable, task);
        }
    }

    /**
     * Calls setCurChapterNum on the service. Several setters below also go by a different name
     * here than on the service, so search by the service name when tracing where values land.
     */
    public static void setChapterNumber(Context context, int chapterIndex) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.setCurChapterNum(chapterIndex);
        }
    }

    /**
     * Forwards to the service's setMark.
     */
    public static void setCurrentMark(Context context, Mark mark) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.setMark(mark);
        }
    }

    /**
     * Forwards to the service's setCurBookIsFree.
     */
    public static void setBookFree(Context context, boolean isFree) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.setCurBookIsFree(isFree);
        }
    }

    /**
     * Forwards to the service's addPayedChapters with both ids.
     */
    public static void addPaidChapters(Context context, long bookId, long chapterId) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.addPayedChapters(bookId, chapterId);
        }
    }

    /**
     * The callback goes unchanged to doUnlockChapter. If the provider is missing, the callback is
     * never invoked, so callers must not count on it firing.
     */
    public static void unlockChapter(Context context, long bookId, long chapterId, AdvLogicCallback<String> callback) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            service.doUnlockChapter(bookId, chapterId, callback);
        }
    }

    /**
     * Maps to isCurAdBook and returns false when no provider is found.
     */
    public static boolean isCurrentBookAd(Context context) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.isCurAdBook();
        }
        return false;
    }

    /**
     * The activity is used only for the lookup, because loadAds takes no arguments.
     */
    public static void loadAds(Activity activity) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(activity);
        if (service != null) {
            service.loadAds();
        }
    }

    /**
     * Returns null rather than an empty list when the provider is missing, so callers must
     * null-check before iterating.
     */
    public static List<AdLinkBean> getAdLinks(Context context, String link) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/app/appMoudleService")
                .navigation(context);
        if (service != null) {
            return service.getAdLinks(link);
        }
        return null;
    }

    /**
     * Looks up the provider at /main/discovery instead of the app-module route, yet still casts it
     * to AppModuleService. Whatever is registered there must implement that interface, or the cast
     * throws ClassCastException.
     */
    public static void openDiscovery(Activity context, JumpActivityParameter parameter) {
        AppModuleService service = (AppModuleService) ARouter
                .getInstance()
                .build("/main/discovery")
                .navigation(context);
        if (service != null) {
            service.openWithParameter(context, parameter);
        }
    }
}
