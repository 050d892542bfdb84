package app.reader.common.order.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * Starts the background order (subscription) service of the app when the build contains one.
 */
public final class OrderServiceStarter {
    public static final String ACTION = "com.qq.reader.action.ORDER_SERVICE";

    private OrderServiceStarter() {
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.i("OrderServiceStarter", "no order service in this build");
            return;
        }
        try {
            context.startService(intent);
        } catch (Exception e) {
            Log.printErrStackTrace("OrderServiceStarter", e, null, null);
        }
    }
}
