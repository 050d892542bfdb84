package base.router.core.api.navigator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens pages and finds services by route path (through ARouter).
 */
public final class RouteNavigator {
    private static final RouteNavigator sInstance = new RouteNavigator();

    private RouteNavigator() {
    }

    public static RouteNavigator getInstance() {
        return sInstance;
    }

    public Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }
}
