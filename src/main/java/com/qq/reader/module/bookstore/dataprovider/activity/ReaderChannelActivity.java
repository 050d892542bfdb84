/*
 * Hosts a second-level channel page. onCreate creates a ChannelTabInfo, fills it from the
 * launching intent's string extras, marks it as two-page and passes it in a params map to a new
 * ReaderChannelProviderFragment that replaces whatever sits in root_view. The title then goes
 * either into a custom title layout with its own back button, when FlavorUtils.isHuaWei() is true,
 * or into the reader action bar. Finally an exposure event is committed with the channel id.
 * channelTabInfo must exist before loadTabInfoFromIntent runs, which is why onCreate creates it
 * first.
 */
package com.qq.reader.module.bookstore.dataprovider.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderChannelProviderFragment;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

/**
 * 频道页的外层Activity
 */
@Route(path = "/main/channelTwo")
public class ReaderChannelActivity extends ReaderBaseActivity {

    /**
     * Looked up in onCreate on every start, but only configured and shown in the isHuaWei branch.
     */
    public ImageView backButton;//华为专用
    public TextView titleView;
    /**
     * Holds the parsed intent extras and is shared with the fragment through the params map, so
     * later changes to it are visible to the fragment.
     */
    public ChannelTabInfo channelTabInfo;

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * Each extra is read as a String, and id and type are parsed with Integer.valueOf, with "0" or
     * "" as defaults. Any exception is logged and swallowed, so fields already set keep their
     * values and later ones stay unset. For example, CHANNEL_TAB_BUNDLE_ID = "abc" throws
     * NumberFormatException on the first setter, leaving title, type, url, extra and bookId all
     * unset. A null extras bundle or a null channelTabInfo fails the same way and is only logged.
     */
    public final void loadTabInfoFromIntent(Intent intent) {
        Bundle bundle = null;
        if (intent != null) {
            try {
                bundle = intent.getExtras();
                // Integer.valueOf boxes the parsed value, and it is auto-unboxed into the int
                // setter. A numeric string outside the int range throws here.
                channelTabInfo.setId(Integer.valueOf(bundle.getString("CHANNEL_TAB_BUNDLE_ID", "0")));
                channelTabInfo.setTitle(bundle.getString("CHANNEL_TAB_BUNDLE_TITLE", ""));
                channelTabInfo.setType(Integer.valueOf(bundle.getString("CHANNEL_TAB_BUNDLE_TYPE", "0")));
                channelTabInfo.setUrl(bundle.getString("CHANNEL_TAB_BUNDLE_URL", ""));
                channelTabInfo.setExtra(bundle.getString("CHANNEL_TAB_BUNDLE_EXTRA", ""));
                channelTabInfo.setBookId(bundle.getString("CHANNEL_TAB_BUNDLE_BOOK_ID", ""));
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.with_actionbar_native_sdk_base);

        Intent intent = getIntent();
        // Created before loadTabInfoFromIntent, because that method writes into this field rather
        // than creating it.
        channelTabInfo = new ChannelTabInfo();
        loadTabInfoFromIntent(intent);
        titleView = findViewById(R.id.profile_header_title);
        backButton = findViewById(R.id.profile_header_left_back);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        Fragment channelFragment;
        HashMap<String, Object> map = new HashMap<>();
        // Set after the intent is read, so this activity always passes a tab marked as a
        // second-level channel, whatever the extras say.
        channelTabInfo.setTwoPage(true);
        map.put(ChannelTabInfo.CHANNEL_TAB_INFO, channelTabInfo);
        channelFragment = new ReaderChannelProviderFragment();
        ((ReaderChannelProviderFragment) channelFragment).setParams(map);
        ((ReaderChannelProviderFragment) channelFragment).setCached(true);
        // replace clears any fragment already in root_view. Because there is no savedInstanceState
        // check, a recreated activity builds a fresh fragment rather than keeping a restored one.
        fm.replace(R.id.root_view, channelFragment);
        fm.commit();
        // When there is no reader action bar, neither title path runs and the title stays unset.
        if (getReaderActionBar() != null) {
            // This branch hides the action bar and shows the layout's own title bar, wiring its
            // back button to finish() and showing the channel title in titleView.
            if (FlavorUtils.isHuaWei()) {
                this.getReaderActionBar().hide();
                findViewById(R.id.commonTitlerLayout).setVisibility(View.VISIBLE);
                backButton.setImageResource(R.drawable.titlebar_icon_back_selector);
                backButton.setVisibility(View.VISIBLE);
                findViewById(R.id.commonTitlerLayout).setBackgroundColor(getResources().getColor(R.color.color_C109));
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReaderChannelActivity.this.finish();
                    }
                });
                titleView.setTextColor(getResources().getColor(R.color.color_C106));
                titleView.setText(channelTabInfo.getTitle());
                // The status bar colour is changed only when the system is not in night mode.
                if (!DarkModeUtils.isSystemNightMode(this)) {
                    ScreenModeUtils.setStatusBarColor(this);
                }
            } else {
                this.getReaderActionBar().setTitle(channelTabInfo.getTitle());
                this.getReaderActionBar().show();
            }
        }

        // The page data id is the channel id as a string, which is "0" when the id extra was
        // missing or failed to parse before it was set.
        new ExposureEvent.Builder("page_second_100")
                .setPageDataID(channelTabInfo.getId() + "")
                .build().commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
