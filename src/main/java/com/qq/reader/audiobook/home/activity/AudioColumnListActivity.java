/*
 * Opens a column list screen driven by the intent extras. The whole extras bundle becomes the list
 * fragment's arguments, and its "title" entry names the action bar. The screen finishes at once if
 * there are no extras. After setup it records one exposure event for a fixed zone:
 * reportZoneExposure forwards to reportExposure with an empty beacon id.
 */
package com.qq.reader.audiobook.home.activity;

import androidx.fragment.app.FragmentTransaction;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.fragment.AudioColumnListFragment;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.tencent.mars.xlog.Log;

@Route(name = "AudioColumnListActivity", path = "/audioBookModule/home/columnlist")
public class AudioColumnListActivity extends ReaderBaseActivity {
    public String title = "";
    public android.os.Bundle enterBundle = null;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while reading the extras is only logged. enterBundle then stays null, and the
        // check below ends the screen.
        try {
            enterBundle = getIntent().getExtras();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        // finish() does not end this method, so the return is what stops the layout and the
        // fragment from being set up.
        if (enterBundle == null) {
            Log.e("AudioColumnListActivity", "enterBundle == null  finish");
            finish();
            return;
        }
        if (enterBundle != null) {
            // Null when the extras have no "title" key, and the action bar then receives null.
            title = enterBundle.getString("title");
        }

        setContentView(R.layout.activity_audio_home_columnlist);
        if (getReaderActionBar() != null) {
            getReaderActionBar().setTitle(title);
        }
        // Runs only on a fresh start, so a re-created activity keeps its restored fragment instead
        // of stacking a second one.
        if (savedInstanceState == null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            AudioColumnListFragment tagListFragment = (AudioColumnListFragment)
                    Fragment.instantiate(this, AudioColumnListFragment.class.getName(), enterBundle);
            fm.add(R.id.root_view, tagListFragment);
            fm.commit();
        }
        reportZoneExposure("Listen_zone_two");
    }

    public void reportZoneExposure(String zone) {
        reportExposure("", zone);
    }

    public void reportExposure(String beaconID, String zone) {
        // A null or empty zone sends nothing.
        if (TextUtils.isEmpty(zone))
            return;
        // Any exception while building or committing the event is logged, not thrown, so reporting
        // cannot break onCreate.
        try {
            ExposureEvent.Builder event = new ExposureEvent.Builder(zone);
            event.setBeaconId(beaconID);
            event.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
