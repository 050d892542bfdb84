/*
 * Shows message tabs in a web tab activity reached by the route path, taking its tab list from the
 * launching intent. On create it registers a red-dot callback with the shared handler singleton,
 * and on destroy it clears it. The callback acts only on events whose name equals this activity's
 * title: it refreshes the selected tab's fragment, switches pages, or toggles a tab's red icon.
 */
package com.qq.reader.module.qmessage;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.BaseWebTabActivity;
import com.qq.reader.common.reddot.callback.PageTabReddotCallback;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.fragment.BaseFragment;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

@Route(
        path = "/profile/message"
)
public class MessageActivity extends BaseWebTabActivity {
    public MessageActivity() {
    }

    @Override
    public String getTitleText() {
        return this.title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupRedDot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops the shared handler from calling into this activity once it
        // is destroyed.
        MinePageReddotHandler.getInstance().setPageTabReddotCallback(null);
    }

    @Override
    public void onPageSelected(int position) {
        // Only a switch to the first tab reaches the base handling; selecting any other tab does
        // nothing here.
        if (position == 0) {
            super.onPageSelected(position);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set from a string resource on every resume, so it is restored whenever the
        // activity returns to the front.
        this.getReaderActionBar().setTitle(this.getResources().getString(2131691186));
        this.getReaderActionBar().show();
    }

    public final void setupRedDot() {
        MinePageReddotHandler.getInstance().setPageTabReddotCallback(new PageTabReddotCallback() {
            @Override
            public void refreshFragment(String name, int position) {
                Log.d("reddot", "AbsBaseTabAct refreshFragment title " + name + " pos " + position + " title " + MessageActivity.this.title + " mSelectTabPos " + MessageActivity.this.mSelectTabPos);
                // A refresh needs both a matching title and the currently selected position; an
                // event for another tab is ignored.
                if (!TextUtils.isEmpty(name) && name.equals(MessageActivity.this.title) && position == MessageActivity.this.mSelectTabPos) {
                    final BaseFragment fragment = MessageActivity.this.adapter.getFragment(position);
                    if (fragment != null) {
                        fragment.refresh();
                    } else {
                        // the fragment may not be created yet, retry a bit later
                        MessageActivity.this.mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BaseFragment fragment = MessageActivity.this.adapter.getFragment(position);
                                if (fragment != null) {
                                    fragment.refresh();
                                }

                            }
                        }, 700L);
                    }

                    // The handler's red dot is hidden whether or not the fragment could be
                    // refreshed.
                    MinePageReddotHandler.getInstance().hideReddotByTabPosition(name, position);
                }

            }

            @Override
            public void setViewPagerCurrentItem(String name, int position) {
                if (!TextUtils.isEmpty(name) && name.equals(MessageActivity.this.title)) {
                    MessageActivity.this.viewPager.setCurrentItem(position);
                }

            }

            @Override
            public void show(String name, int position, boolean isShow) {
                Log.d("reddot", "showBaseTabActivityReddot  " + name + " pos " + position + " isShowReddot " + isShow);
                if (!TextUtils.isEmpty(name) && name.equals(MessageActivity.this.title)) {
                    MessageActivity.this.tabStrip.showRedIcon(position, isShow);
                }

            }
        });
        // The callback is registered before the handler is initialised with this title, so it is
        // already in place when initialisation runs.
        MinePageReddotHandler.getInstance().initPageTabReddot(this.title);
        // After 500 ms the selected tab's red icon and the handler's dot are both cleared; with no
        // handler, this step is skipped.
        if (this.mHandler != null) {
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageActivity.this.tabStrip.showRedIcon(MessageActivity.this.mSelectTabPos, false);
                    MinePageReddotHandler.getInstance().hideReddotByTabPosition(MessageActivity.this.title, MessageActivity.this.mSelectTabPos);
                }
            }, 500L);
        }

    }

    @Override
    public void setupContent(Bundle savedInstance) {
        try {
            // If the extras are missing or the value has the wrong type, the exception is logged
            // and the tab strip text size is left unset, because that line sits inside the same
            // try.
            this.tabInfos = (ArrayList) this.getIntent().getExtras().getSerializable("tablist");
            this.tabStrip.setTextSize(16);
        }
        catch (Exception e) {
            Log.printErrStackTrace("CommonExactTabActivity", e, null, null);
        }

    }
}
