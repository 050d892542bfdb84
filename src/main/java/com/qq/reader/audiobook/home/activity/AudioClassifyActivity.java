/*
 * Hosts one category fragment in the root view and chooses the action-bar title from the "from"
 * extra. onCreate reads that extra before it builds the fragment, so the fragment's arguments and
 * the later title check both see the same value. onResume reads the stored field each time the
 * screen comes back to the foreground.
 */
package com.qq.reader.audiobook.home.activity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.fragment.NativeBookCategoryProviderFragment;

@Route(name = "AudioClassifyActivity", path = "/audioBookModule/classify")
public class AudioClassifyActivity extends ReaderBaseActivity {

    /**
     * Value of the "from" extra. It stays null when the intent has no extras, and onResume then
     * falls back to the default title.
     */
    public String sourceFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_classify);
        if (getIntent() != null && getIntent().getExtras() != null) {
            sourceFrom = getIntent().getExtras().getString("from");
        }
        // Runs only on a fresh start. After re-creation the fragment manager restores the earlier
        // fragment, and adding another would put a second copy in root_view.
        if (savedInstanceState == null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            NativeBookCategoryProviderFragment fragment = (NativeBookCategoryProviderFragment)
                    Fragment.instantiate(this, NativeBookCategoryProviderFragment.class.getName());

            Bundle args = new Bundle();
            // This puts null when no "from" extra was given.
            args.putString("from", sourceFrom);
            fragment.setArguments(args);
            fm.add(R.id.root_view, fragment);

            fm.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getReaderActionBar() != null) {
            // Because the comparison starts from the literal, a null sourceFrom simply selects the
            // default title.
            if ("vip".equals(sourceFrom)) {
                getReaderActionBar().setTitle(R.string.listening_member_Library);
            } else {
                getReaderActionBar().setTitle(R.string.audio_classify_title);
            }
        }
    }
}
