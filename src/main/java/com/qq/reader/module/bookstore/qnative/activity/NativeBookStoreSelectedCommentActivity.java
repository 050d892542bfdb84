/*
 * Shows a page of selected topic comments with a share action in the title bar. The share item
 * stays hidden until a data message carries a topic comment page with a share title. At that point
 * the title is set, the flag is raised and the menu is rebuilt. The first tap builds a share
 * dialog from the current page, and later taps reuse it.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import app.statistics.ActionBarController;
import app.reader.base.module.bookstore.nativeui.page.impl.TopicCommentPage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.share.ShareDialog;

@Route(path = "/bookStore/nativeSelectedComment")
public class NativeBookStoreSelectedCommentActivity extends NativeBookStoreTwoLevelActivity {
    public boolean shareEnabled = false;
    public ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** The screen is titled by its topic, which the page names when its data is shown; the topic can then be shared. */
    @Override
    protected boolean handleMessage(Message msg) {
        if (msg.what == 10005002 && msg.obj instanceof TopicCommentPage && !TextUtils.isEmpty(((TopicCommentPage) msg.obj).shareTitle)) {
            setActionBarTitle(((TopicCommentPage) msg.obj).shareTitle);
            shareEnabled = true;
            // Invalidating the menu makes onPrepareOptionsMenu run again and read the new flag.
            invalidateOptionsMenu();
        }
        return super.handleMessage(msg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getReaderActionBar().inflateMenu(R.menu.display_options_actions_icon, menu);
        getReaderActionBar().setOnClickListener(item -> {
            if (item.getItemId() == R.id.action_settings) {
                // The dialog is built once, from the page current at the first tap; later taps
                // show that same dialog.
                if(null == shareDialog){
                    TopicCommentPage page = (TopicCommentPage) currentPage;
                    // The shared link is the server's topic page for this topic's id.
                    String share = ServerUrl.SERVER_URL + "/topicV2.html?tf=1&tid=" + page.topicId + "&share=1";
                    String shareIconUrl = CommonUtility.getMatchIconUrlByBid(page.bookId);
                    shareDialog = new ShareDialog(NativeBookStoreSelectedCommentActivity.this, share,
                            shareIconUrl, page.shareTitle, page.shareDesc, page.topicId);
                }
                shareDialog.show();

                return true;
            }
            return false;
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar handles its own items first; only items it does not handle reach the
        // superclass.
        if (getReaderActionBar().onMenuItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            ActionBarController.ActionItem item = getReaderActionBar().findItem(R.id.action_settings);
            item.setIcon(R.drawable.titlebar_icon_share_wilte);
            // Visibility follows shareEnabled, so the item stays hidden until a topic with a share
            // title has loaded.
            item.setVisible(shareEnabled);
        }

        return true;
    }

}
