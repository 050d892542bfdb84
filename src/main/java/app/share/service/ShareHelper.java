/*
 * Static wrappers that resolve the share provider at "/share/shareMoudleService" on each call,
 * passing the activity, and forward to it.
 */
package app.share.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShareHelper {
    public static void shareBookToSns(Activity activity, String bookId) {
        // Does nothing when the provider is missing.
        ShareService shareService = (ShareService) ARouter.getInstance().build("/share/shareMoudleService").navigation(activity);
        if (shareService != null) {
            // The activity is passed on as the Context that the provider's shareBookToSns expects.
            shareService.shareBookToSns(activity, bookId);
        }
    }

    public static void showShareDialog(Activity activity, String bookId, String bookName) {
        ShareService shareService = (ShareService) ARouter.getInstance().build("/share/shareMoudleService").navigation(activity);
        if (shareService != null) {
            shareService.showShareDialog(activity, bookId, bookName);
        }
    }

    public static void showListenShareDialog(Activity activity, String bookId, String bookName, boolean listenBook) {
        ShareService shareService = (ShareService) ARouter.getInstance().build("/share/shareMoudleService").navigation(activity);
        if (shareService != null) {
            shareService.showListenShareDialog(activity, bookId, bookName, listenBook);
        }
    }

    /**
     * The activity is used only for the route lookup. The method returns false when no provider is
     * found, which callers cannot tell apart from a false result from the provider.
     */
    public static boolean handleActivityResult(Activity activity, int fromflag, int result, Intent data) {
        ShareService shareService = (ShareService) ARouter.getInstance().build("/share/shareMoudleService").navigation(activity);
        if (shareService != null) {
            return shareService.handleActivityResult(fromflag, result, data);
        }
        return false;
    }
}
