package app.cloud.proxy;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.service.cloudProxy.ICloudProxyService;

/**
 * Static front for the routed cloud service (the "/cloudProxy/service" provider implements
 * ICloudProxyService: report commits a book's progress, update updates it, submit sets the current
 * cloud tag). Each call resolves the route anew and silently does
 * nothing when no provider is found.
 */
public class CloudProxy {
    public static void initialize(Context ctx, Handler eventHandler) {
        ICloudProxyService service = (ICloudProxyService)ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);

        if (service != null) {
            service.initialize(ctx, eventHandler);
        }

    }

    public static void record(Context ctx, long event_id, String event_name, Object event_obj) {
        CloudProxyService service = (CloudProxyService)ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);

        if (service != null) {
            service.record(event_id, event_name, event_obj);
        }
    }

    public static void report(Context ctx, long event_id, String event_name, Object event_obj) {
        ICloudProxyService service = (ICloudProxyService)ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);

        if (service != null) {
            service.doCloudSynCommitBook(event_id, event_name, event_obj);
        }
    }

    public static void submit(Context ctx, Object event_obj) {
        ICloudProxyService service = (ICloudProxyService)ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);

        if (service != null) {
            service.initCurCloudTag(event_obj);
        }
    }

    /**
     * Calls release on whichever instance the route returns. No reference is held here, so nothing
     * on this side is cleared.
     */
    public static void release(Context ctx) {
        ICloudProxyService service = (ICloudProxyService)ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);

        if (service != null) {
            service.release();
        }
    }

    /**
     * Sends the reading progress of a book already on the cloud shelf (report commits a new one).
     */
    public static void update(Context ctx, long event_id, String event_name, Object event_obj) {
        ICloudProxyService service = (ICloudProxyService)ARouter.getInstance().build("/cloudProxy/service").navigation(ctx);

        if (service != null) {
            service.doCloudSynUpdateBook(event_id, event_name, event_obj);
        }
    }
}
