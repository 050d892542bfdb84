/*
 * Applies an activity's ActivityConfig choices. The constructor adds the translucent status flag
 * when that mode is chosen, onCreate sets the up button on the reader action bar, and selecting
 * the home item finishes the activity.
 */
package com.qq.reader.delegate;

import android.app.Activity;
import android.view.MenuItem;
import android.view.WindowManager;

import com.qq.reader.activity.BranchBaseActivity;
import com.qq.reader.widget.IActionBar;

/**
 * A delegate to manage activity's behavior related to {@link com.qq.reader.activity.BranchBaseActivity }
 */
public class ActivityDelegate {

    private final ActivityConfig mActivityConfig;
    private final Activity mActivity;

    public ActivityDelegate(Activity activity) {
        mActivity = activity;
        // The activity must implement ActivityConfig, or this cast throws ClassCastException.
        mActivityConfig = (ActivityConfig) mActivity;

        if (mActivityConfig.getStatusType() == ActivityConfig.STATUS_TRANSLUCENT)
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void onCreate(BranchBaseActivity activity) {
        IActionBar actionBar = activity.getReaderActionBar();
        // An activity without a reader action bar is left unchanged.
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(mActivityConfig.isHomeAsUpEnabled());
    }

    public void onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.finish();
                break;
        }
    }
}
