/*
 * A base page fragment that connects a NativeBasePage to tab selection and exposure statistics,
 * and whose other hooks are empty for subclasses to override. When the tab becomes selected, or
 * the view is created while it is the current tab, it commits an exposure event built from the
 * page's info. Only pages that are VisibilityAware are told about visibility changes.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.facade.click.ItemClickContext;
import app.page.VisibilityAware;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

public class NativePageFragment extends BaseFragment implements ItemClickContext {
    /**
     * The page this fragment hosts. When it is null, selection changes send no exposure events and
     * no visibility calls.
     */
    public NativeBasePage basePage = null;
    /** The handler the page's loads answer to (handleMessageImp). */
    public Handler handler = weakHandler;

    /** The held page of a page fragment and the handler its loads answer to (messages go to handleMessageImp). */
    public HoldPage mHoldPage;
    public Handler mHandler = weakHandler;

    /** Shows the held page's data; the page fragments draw their own. */
    public void notifyData() {}

    /** The page asks to be loaded. */
    public void onLoading() {}

    public void initData() {}

    public void onRefresh() {}

    public void onReleaseResources() {}

    public void onReselected() {}

    public void refreshPage() {}

    public void onPageReset() {}

    public void onRefreshRequested() {}

    public void onPageInit(){

    }

    /** Loads the page again after a failed load. */
    public void retryLoad() {}

    @Override
    public void doFunction(Bundle bundle) {
    }

    public boolean selected = false;

    /**
     * Records the tab state first, so isCurrentTab matches it. For a VisibilityAware page it
     * reports exposure only when the tab becomes selected, and then passes the new visibility to
     * the page.
     */
    public void onPageSelected(boolean selected) {
        setCurrentTab(selected);
        Log.d("devStat", "NativePageFragment onPageSelected " + selected + " " + (basePage != null) + " " + (basePage instanceof VisibilityAware));
        if (basePage != null && basePage instanceof VisibilityAware) {
            if (selected) {
                reportExposure();
            }
            basePage.onVisibilityChanged(selected);
        }
    }


    /**
     * basePage must not be null here. Nothing is sent when the page has no page info.
     */
    public void reportExposure() {
        Log.d("devStat", "statPage " + selected);
        StatEvent.PageInfo pageInfo = basePage.getPageInfo();
        Log.d("devStat", "pageInfo (pageInfo != null) ? " + (pageInfo != null));
        if (pageInfo != null) {
            new ExposureEvent.Builder(pageInfo).build().commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives the page the current tab state before the view is built, and reports exposure if
        // this tab is already showing, since onPageSelected may not run for it.
        if(basePage!=null) {
            basePage.pageSelected = isCurrentTab();
            basePage.onSelectedChanged(isCurrentTab());
            if (isCurrentTab()) {
                reportExposure();
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns the hosting activity for item clicks that need one.
     */
    @Override
    public Activity getFromActivity() {
        return getActivity();
    }
}
