/*
 * Process-wide holder of the application Context, set by init and read through getContext.
 */
package app.env.core.init;

import android.content.Context;

/**
 * 阅读库等模块使用的应用环境（应用Context）
 */
public class AppEnvironment {

    public static final AppEnvironment instance = new AppEnvironment();

    public Context context;

    public static AppEnvironment getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, not the one passed, so an Activity is not held; context
        // stays null until init runs.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
