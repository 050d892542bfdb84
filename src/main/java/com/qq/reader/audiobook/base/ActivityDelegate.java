/*
 * Shared activity behaviour, kept apart from the activity class itself. The constructor adds the
 * translucent status flag when the config asks for it, onCreate sets the action bar home button
 * from the config, and onOptionsItemSelected finishes the activity on the home item.
 */
package com.qq.reader.audiobook.base;

import android.app.Activity;
import android.view.MenuItem;
import android.view.WindowManager;

import com.qq.reader.activity.BranchBaseActivity;
import com.qq.reader.widget.IActionBar;

/**
 * Activity级别的通用逻辑
 * 让无侵入的部分作为Delegate存在
 */

public class ActivityDelegate {

    private final Activity mActivity;
    private final ActivityConfig mActivityConfig;

    public ActivityDelegate(Activity activity) {
        mActivity = activity;
        // The activity must implement ActivityConfig, or this cast throws ClassCastException.
        mActivityConfig = (ActivityConfig) mActivity;
        if (mActivityConfig.getStatusType() == ActivityConfig.STATUS_TRANSLUCENT) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void onCreate(BranchBaseActivity activity) {
        //设置标题栏返回键是否显示
        IActionBar readerActionBar = activity.getReaderActionBar();
        // With no action bar there is nothing to configure.
        if (readerActionBar != null) {
            readerActionBar.setDisplayHomeAsUpEnabled(mActivityConfig.isHomeAsUpEnabled());
        }
    }

    public void onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            //关闭当前Activity
            mActivity.finish();
        }
    }

}
