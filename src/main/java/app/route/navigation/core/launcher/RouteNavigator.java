package app.route.navigation.core.launcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import app.net.http.AppConfig2;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashSet;
import java.util.Set;

/**
 * 页面路由初始化，各进程启动时调用
 */
public class RouteNavigator {
    /**
     * Modules whose route tables the app carries: this app (the build gives arouter-compiler AROUTER_MODULE_NAME=app)
     * and the router library itself (its interceptor and autowired services).
     */
    static final String[] MODULES = {"app", "arouterapi"};
    static final String[] TABLES = {"Root", "Providers", "Interceptors"};

    public static void start(Application application) {
        if (AppConfig2.isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerTables(application);
        ARouter.init(application);
    }

    /**
     * Hands the route tables of this build to ARouter through its own cache (the class names it keeps for the
     * installed version), so it does not have to find them by scanning the dex files, which a host without an
     * APK lacks.
     */
    static void registerTables(Context context) {
        Set<String> tables = new HashSet<>();
        for (String module : MODULES) {
            for (String kind : TABLES) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                try {
                    Class.forName(name);
                    tables.add(name);
                } catch (ClassNotFoundException e) {
                    // this build has no table of that kind
                }
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            sp.edit().putStringSet("ROUTER_MAP", tables).putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode).apply();
        } catch (Exception e) {
            // without package info ARouter scans as before
        }
    }
}
