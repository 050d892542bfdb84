/*
 * Shows the audio home channel screen. The intent extras become the channel fragment's arguments,
 * an optional title extra overrides the default action-bar title, and a search icon in the action
 * bar opens audio search. The play float window is refreshed on every resume and destroyed along
 * with the activity. One exposure event for a fixed zone is recorded at the end of onCreate.
 */
package com.qq.reader.audiobook.home.activity;

import androidx.fragment.app.FragmentTransaction;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.jump.JumpHelper;
import app.statistics.ActionBarController.ActionItem;
import app.support.common.lang.text.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.fragment.AudioHomeChannelFragment;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.tencent.mars.xlog.Log;

@Route(name = "AudioHomeActivity", path = "/audioBookModule/home")
public class AudioHomeActivity extends ReaderBaseActivity {
    public String title = "";
    /**
     * Looked up again each time onPrepareOptionsMenu runs.
     */
    public ActionItem topRightMenuItem;
    /**
     * Stays null if reading the extras fails or none exist. Unlike the column list screen, this
     * one carries on and passes null to the fragment.
     */
    public android.os.Bundle enterBundle = null;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            enterBundle = getIntent().getExtras();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        if (enterBundle != null) {
            title = enterBundle.getString("LOCAL_STORE_IN_TITLE");
            String actionId = enterBundle.getString("KEY_ACTIONID");
        }


        setContentView(R.layout.activity_audio_home);
        if (getReaderActionBar() != null) {
            // A missing or empty "LOCAL_STORE_IN_TITLE" extra falls back to the default title
            // resource.
            if (StringUtils.isEmpty(title)) {
                getReaderActionBar().setTitle(R.string.audio_home_title);
            } else {
                getReaderActionBar().setTitle(title);
            }
        }
        // Runs only on a fresh start, so a re-created activity keeps its restored fragment instead
        // of adding another.
        if (savedInstanceState == null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            AudioHomeChannelFragment tagListFragment = (AudioHomeChannelFragment)
                    Fragment.instantiate(this, AudioHomeChannelFragment.class.getName(), enterBundle);
            fm.add(R.id.root_view, tagListFragment);

            fm.commit();
        }
        reportZoneExposure("Listen_zone");
    }


    public void reportZoneExposure(String zone) {
        reportExposure("", zone);
    }

    public void reportExposure(String beaconID, String zone) {
        // A null or empty zone sends nothing, and failures below are logged rather than thrown.
        if (StringUtils.isEmpty(zone))
            return;
        try {
            ExposureEvent.Builder event = new ExposureEvent.Builder(zone);
            event.setBeaconId(beaconID);
            event.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Tells the base activity to show the up affordance in the action bar.
     */
    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The menu is inflated through the reader action bar. Its click listener handles only
        // action_top_right and returns false for any other item, so that item is not consumed
        // here.
        getReaderActionBar().inflateMenu(R.menu.audio_home_actions_icon, menu);
        getReaderActionBar().setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_top_right) {
                JumpHelper.openAudioSearch(this);
                return true;
            }
            return false;
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        // Runs each time the menu is prepared. It re-applies the search icon and makes the item
        // visible and enabled, and skips these steps if the item is not found.
        if (menu != null) {
            topRightMenuItem = getReaderActionBar().findItem(R.id.action_top_right);
            if (topRightMenuItem != null) {
                topRightMenuItem.setIcon(R.drawable.audio_search_tip_icon);
                topRightMenuItem.setVisible(true);
                topRightMenuItem.setEnabled(true);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar gets the first chance to handle the item, and the default handling runs
        // only when it declines.
        if (getReaderActionBar().onMenuItemSelected(item)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the float window against this activity on every return to the foreground.
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the refresh in onResume: the registry is told to destroy the float window for
        // this activity.
        PlayFloatWindowRegistry.getInstance().destroyFloatWindow(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event still reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
