/*
 * Implements IBaseUI by forwarding each call to app-wide helpers: image loading goes to
 * ImageUtils, bar colours to ScreenModeUtils, logging to the xlog Log, and context lookups to the
 * BaseApplication singleton. It keeps no state of its own, and the constructor ignores its
 * context.
 */
package com.qq.reader.baseui.define;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.base.ui.plugin.IBaseUI;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

public class BaseUIImpl implements IBaseUI {
    public BaseUIImpl(Context context) {
    }

    /**
     * Public and overridable, so a subclass can change the options that displayImage applies.
     */
    public RequestOptions getRoundCornerOptions() {
        return ImageUtils.getRoundCornorOptions4();
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public void displayImage(Context context, String url, ImageView imageView) {
        ImageUtils.displayImage(context, url, imageView, getRoundCornerOptions());
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public Context getContext() {
        return BaseApplication.getInstance();
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public Context getCurrentShowActivity() {
        // Returns null while no application instance exists. Otherwise it returns the activity
        // currently shown, or the application itself when none is shown, so callers must be ready
        // for a Context that is not an Activity.
        if (BaseApplication.Companion.getINSTANCE() == null) {
            return null;
        }
        return BaseApplication.Companion.getINSTANCE().getCurrentShowActivity() == null ? BaseApplication.Companion.getINSTANCE() : BaseApplication.Companion.getINSTANCE().getCurrentShowActivity();
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public void loadLocalstoreIcon(ImageView imageView, String url) {
        ImageUtils.loadAdvIcon(imageView, url, null);
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public void log_d(String tag, String format, Object... args) {
        Log.d(tag, format, args);
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public void log_i(String tag, String format, Object... args) {
        Log.i(tag, format, args);
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public void setNavigationBarColor(Activity activity, int color) {
        ScreenModeUtils.setNavigationBarColor(activity, color);
    }

    @Override // com.qq.reader.base.ui.plugin.IBaseUI
    public void setStatusBarWithColor(Activity activity, int color) {
        ScreenModeUtils.setStatusBarWithColor(activity, color);
    }
}
