/*
 * Lists the UI services this module takes from its host: the shown activity and a context, debug
 * and info logging, status and navigation bar colours, and image loading into an ImageView; BaseUI
 * holds the instance.
 */
package com.qq.reader.base.ui.plugin;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * 外部ui层依赖
 */
public interface IBaseUI {
    Context getCurrentShowActivity();

    Context getContext();

    void log_d(String tag, String Msg, Object... args);

    void log_i(String tag, String Msg, Object... args);

    void setStatusBarWithColor(Activity activity, int color);

    void setNavigationBarColor(Activity activity, int color);

    void displayImage(Context context, String url, ImageView imageView);

    void loadLocalstoreIcon(ImageView coverImageView, String cover);
}
