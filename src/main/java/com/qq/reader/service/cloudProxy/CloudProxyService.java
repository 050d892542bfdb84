/*
 * Static facade that forwards cloud sync calls to the provider registered at the cloud proxy
 * route. Each method resolves the provider again with the given context and does nothing when the
 * lookup yields null, so calls are dropped when no provider exists. No instance is cached between
 * calls.
 */
package com.qq.reader.service.cloudProxy;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;

public class CloudProxyService {

    public static void initialize(Context ctx, Handler mHandler) {
        // Only initialize passes the context and handler on to the provider; the other methods use
        // ctx just for the route lookup.
        ICloudProxyService service = (ICloudProxyService) ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);
        if (null != service) {
            service.initialize(ctx, mHandler);
        }
    }

    /**
     * The setting is typed as Object and forwarded untouched, so its real type is left to the
     * provider.
     */
    public static void doCloudSynCommitBook(Context ctx, long cloudid, String uin, Object setting) {
        ICloudProxyService service = (ICloudProxyService) ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);
        if (null != service) {
            service.doCloudSynCommitBook(cloudid, uin, setting);
        }
    }

    public static void doCloudSynUpdateBook(Context ctx, long cloudid, String uin, Object setting) {
        ICloudProxyService service = (ICloudProxyService) ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);
        if (null != service) {
            service.doCloudSynUpdateBook(cloudid, uin, setting);
        }
    }

    public static void initCurCloudTag(Context ctx, Object setting) {
        ICloudProxyService service = (ICloudProxyService) ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);
        if (null != service) {
            service.initCurCloudTag(setting);
        }
    }

    public static void release(Context ctx) {
        ICloudProxyService service = (ICloudProxyService) ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);
        if (null != service) {
            service.release();
        }
    }

}
