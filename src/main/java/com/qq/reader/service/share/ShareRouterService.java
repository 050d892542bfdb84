/*
 * Static facade that forwards share requests to the provider at the share route. Every method
 * resolves the provider with the given activity on each call and skips the call when the lookup
 * yields null, so no provider instance is held here.
 */
package com.qq.reader.service.share;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShareRouterService {

    /**
     * Takes an Activity even though the provider accepts any Context.
     */
    public static void shareBook(Activity act, String url) {
        IShareRouterService service = (IShareRouterService) ARouter.getInstance().build("/share/shareMoudleService").navigation(act);
        if (null != service) {
            service.shareBook(act,url);
        }
    }

    public static void showShare(Activity act) {
        IShareRouterService service = (IShareRouterService) ARouter.getInstance().build("/share/shareMoudleService").navigation(act);
        if (null != service) {
            service.showShare(act);
        }
    }

    public static void showShareForBookInfo(Activity act, String shareurl, String articleid) {
        IShareRouterService service = (IShareRouterService) ARouter.getInstance().build("/share/shareMoudleService").navigation(act);
        if (null != service) {
            service.showShareForBookInfo(act,shareurl,articleid);
        }
    }

    /**
     * Passes the cachFirst flag through; the three-argument overload leaves that choice to the
     * provider.
     */
    public static void showShareForBookInfo(Activity act, String shareurl, String articleid, boolean cachFirst) {
        IShareRouterService service = (IShareRouterService) ARouter.getInstance().build("/share/shareMoudleService").navigation(act);
        if (null != service) {
            service.showShareForBookInfo( act,  shareurl,  articleid,  cachFirst);
        }
    }

    /**
     * Returns false when no provider is found, otherwise the provider's answer. The activity is
     * used only for the lookup.
     */
    public static boolean onQQShareRespon(Activity act, int requestCode, int resultCode, Intent data) {
        IShareRouterService service = (IShareRouterService) ARouter.getInstance().build("/share/shareMoudleService").navigation(act);
        if (null != service) {
            return service.onQQShareRespon(requestCode,resultCode,data);
        }
        return false;
    }

}
