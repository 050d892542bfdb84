package com.qq.reader.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.qq.reader.delegate.ActivityConfig;
import com.qq.reader.delegate.ActivityDelegate;
import com.qq.reader.widget.IActionBar;
import com.qq.reader.widget.ReaderActionBar;

/**
 * Flavor base of the screens: the reader action bar, the status bar type and the home-as-up button
 * (through {@link ActivityDelegate}).
 */
public class BranchBaseActivity extends FragmentActivity implements ActivityConfig {

    public IActionBar readerActionBar;

    public ActivityDelegate activityDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDelegate = new ActivityDelegate(this);
        activityDelegate.onCreate(this);
    }

    /**
     * Null when the screen has no action bar (see hasReaderActionBar) or the window has none.
     */
    public IActionBar getReaderActionBar() {
        if (readerActionBar == null && hasReaderActionBar() && getActionBar() != null) {
            readerActionBar = new ReaderActionBar(this);
        }
        return readerActionBar;
    }

    public boolean hasReaderActionBar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public int getStatusType() {
        return ActivityConfig.DEFAULT_STATUS_TYPE;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (readerActionBar != null && readerActionBar.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home && isHomeAsUpEnabled()) {
            activityDelegate.onOptionsItemSelected(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
