/*
 * Base for tab screens whose pages are web views. Content is set up by calling initTabs, and the
 * action-bar title is hidden when there is more than one tab. The menu key opens a one-item sheet
 * whose item refreshes the current WebBrowserFragment. The back key goes to onBackClick and is
 * consumed. Activity results are forwarded to the fragment on the current page first, and
 * statistics are turned off.
 */
package com.qq.reader.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.reader.dialog2.menu.ActionMenu;
import app.reader.dialog2.menu.ActionMenuImpl;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.IStatistics;
import com.qq.reader.common.web.IWebPageActionHandle;
import com.qq.reader.common.web.js.v1.JsAdEvent;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment;

import java.util.ArrayList;

public abstract class BaseWebTabActivity extends AbsBaseTabActivity implements JsAdEvent.TouchState, IWebPageActionHandle, IStatistics {
    public ActionMenuImpl actionMenu;
    /** The same list as tabInfos, under the name the tab screens fill it by (initTabs). */
    public ArrayList<TabInfo> tabList = tabInfos;
    /** The title bar above the tabs. */
    public View titleBar;

    /**
     * Fills tabList; the screens that name their tabs here need not set up the content otherwise.
     */
    public void initTabs(Bundle savedInstanceState) {
    }

    /**
     * Subclasses that override initTabs to fill their tabs need no other content setup.
     */
    @Override
    public void setupContent(Bundle savedInstanceState) {
        initTabs(savedInstanceState);
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public void doPageAction(String param) {
    }

    @Override
    public int getLayoutResId() {
        return 2131493277;
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }

    @Override
    public boolean isNeedStatistics() {
        return false;
    }

    /**
     * With two or more tabs the title is hidden; with zero or one tab it stays.
     */
    public final void initActionBarTabs() {
        ArrayList<TabInfo> tabs = this.tabInfos;
        if (tabs != null && tabs.size() > 1) {
            getReaderActionBar().hideTitle();
        }
    }

    /**
     * Item 0 refreshes the page only when the current fragment is a WebBrowserFragment, but
     * returns true either way. Any other id returns false.
     */
    public boolean onActionSelected(int itemId, Bundle bundle) {
        BaseFragment baseFragment = getCurrentFragment();
        switch (itemId) {
            case 0:
                if (baseFragment instanceof WebBrowserFragment) {
                    ((WebBrowserFragment) baseFragment).refreshPage();
                    break;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Builds a new sheet on each call and replaces the actionMenu field. The listener closes the
     * sheet before dispatching, so each action runs with the sheet already gone.
     */
    public ActionMenu createActionSheet() {
        String stringById = CommonUtility.getStringById(2131691976);
        this.actionMenu = new ActionMenuImpl(this);
        this.actionMenu.addItem(0, stringById, null);
        this.actionMenu.setActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public boolean onMenuItemSelected(int itemId, Bundle bundle) {
                BaseWebTabActivity.this.actionMenu.cancel();
                return BaseWebTabActivity.this.onActionSelected(itemId, bundle);
            }
        });
        this.actionMenu.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                BaseWebTabActivity.this.getWindow().closeAllPanels();
            }
        });
        return this.actionMenu;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Looks up the fragment on the current page and forwards the result only when there is
        // one, before the activity handles it.
        if (adapter.getFragment(this.viewPager.getCurrentItem()) != null) {
            adapter.getFragment(this.viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.commonTitlerLayout);
        initActionBarTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The menu key shows the sheet and still falls through to super. The back key returns
        // true, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            createActionSheet().show();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        isNeedStatistics();
    }

    @Override
    public void setTouched(boolean touched) {
    }
}
