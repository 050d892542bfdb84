/*
 * Gives ad pages a black status bar on creation, choosing by API level between a window status bar
 * color and an added top view of status-bar height.
 */
package com.ixlefen.cooperate.adsdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.config.AppConstant;

/**
 * 广告 页面父类
 */
public class AdBaseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarWithColor(this, Color.BLACK);
    }

    /**
     * 设置页面状态栏
     */
    public static void setStatusBarWithColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // When FlavorUtils.isVivo() is true on API 21 or 22, dark gray replaces the requested
            // color.
            if (FlavorUtils.isVivo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.DKGRAY);
            } else {
                window.setStatusBarColor(color);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && color != 0) {
            // Only API 19 and 20 reach here, and a color of 0 adds nothing; below API 19 the call
            // does nothing at all.
            createStatusBar(activity, color);
        }
    }

    public static void createStatusBar(Activity activity, int color) {
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppConstant.statusBarHeight);
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(color);
        // Each call adds another view to the decor, so repeated calls stack views; the height
        // comes from AppConstant.statusBarHeight.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view);
    }
}
