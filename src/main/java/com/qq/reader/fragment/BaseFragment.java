package com.qq.reader.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * Base of the app's fragments, also used as the page of tab pagers: a tab page gets its arguments
 * and title from the tab info, and is told whether it is the current tab and visible to the user.
 * Dialog support and visibility switching come from AbsBaseFragment.
 */
public class BaseFragment extends AbsBaseFragment {

    private HashMap<String, Object> mTabArguments;
    private String mTabTitle;
    private boolean mIsCurrentTab = false;
    private boolean mIsUserVisible = false;

    /**
     * The context of the activity hosting this page; subclasses set it once they are created.
     */
    protected Context hostContext;

    public Context getHostContext() {
        return hostContext != null ? hostContext : getActivity();
    }

    /**
     * Page life cycle of a tab page: created once, then shown and hidden as the user switches tabs.
     */
    public void onPageInit() {
    }

    public void onPageShow() {
    }

    public void onPageHide() {
    }

    /** Messages sent to weakHandler go to handleMessage (handleMessageImp unless a page takes them itself); the callback is held here so the handler's weak reference stays alive. */
    private final Handler.Callback messageCallback = this::handleMessage;
    protected final Handler weakHandler = new com.qq.reader.core.utils.WeakReferenceHandler(messageCallback);

    /**
     * The handler that runs this page's messages.
     */
    public Handler getHandler() {
        return weakHandler;
    }

    public boolean handleMessage(Message msg) {
        return handleMessageImp(msg);
    }

    /**
     * Messages of this page; subclasses handle their own here.
     */
    protected boolean handleMessageImp(Message msg) {
        return false;
    }

    public Context getAppContext() {
        return com.qq.reader.core.BaseApplication.Companion.getINSTANCE().getApplicationContext();
    }

    /** The page became the one the user sees, or stopped being it. */
    public void onShow() {
    }

    public void onHide() {
    }

    /** Stops the downloads the page started. */
    public void stopDownloadTask() {
    }

    /**
     * True while the page is attached to a living activity.
     */
    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void setTabArguments(HashMap<String, Object> args) {
        mTabArguments = args;
    }

    public HashMap<String, Object> getTabArguments() {
        return mTabArguments;
    }

    public void setHashArguments(HashMap<String, Object> args) {
        setTabArguments(args);
    }

    public HashMap<String, Object> getHashArguments() {
        return mTabArguments;
    }

    public void setTitle(String title) {
        setTabTitle(title);
    }

    public String getTitle() {
        return mTabTitle;
    }

    public void setTabTitle(String title) {
        mTabTitle = title;
    }

    public String getTabTitle() {
        return mTabTitle;
    }

    public void setCurrentTab(boolean isCurrent) {
        mIsCurrentTab = isCurrent;
    }

    public boolean isCurrentTab() {
        return mIsCurrentTab;
    }

    /**
     * Marks the page as shown to (or hidden from) the user.
     */
    public void setUserVisible(boolean visible) {
        mIsUserVisible = visible;
    }

    public boolean isUserVisible() {
        return mIsUserVisible;
    }

    /**
     * The tab adapters set this on a fragment they have just created: until it is added there is no fragment
     * manager to show or hide it with, so the flag is kept as its user visibility.
     */
    @Override
    public void setFragmentVisible(boolean visible) {
        if (getFragmentManager() == null) {
            setUserVisible(visible);
            return;
        }
        super.setFragmentVisible(visible);
    }

    private boolean mLoadOnCreate = true;
    private boolean mNeedShowNetErrorView = true;

    public void setParams(HashMap<String, Object> args) {
        setHashArguments(args);
    }

    public void setPageParams(HashMap<String, Object> args) {
        setHashArguments(args);
    }

    public HashMap<String, Object> getPageParams() {
        return getHashArguments();
    }

    public void setPageArguments(HashMap<String, Object> args) {
        setHashArguments(args);
    }

    public void setTabArgs(HashMap<String, Object> args) {
        setTabArguments(args);
    }

    public void setCurrentPage(boolean isCurrent) {
        setCurrentTab(isCurrent);
    }

    public void setVisibleToUser(boolean visible) {
        setUserVisible(visible);
    }

    /**
     * Exposure statistics of the page count only while it is visible to the user.
     */
    public void setExposureVisible(boolean visible) {
        setUserVisible(visible);
    }

    /**
     * Lazy pages load their data when first shown instead of when created.
     */
    public void setLazyLoad(boolean lazyLoad) {
        mLoadOnCreate = !lazyLoad;
    }

    public boolean isLazyLoad() {
        return !mLoadOnCreate;
    }

    public void setAutoLoad(boolean autoLoad) {
        mLoadOnCreate = autoLoad;
    }

    public void setLoadOnCreate(boolean loadOnCreate) {
        mLoadOnCreate = loadOnCreate;
    }

    public boolean isLoadOnCreate() {
        return mLoadOnCreate;
    }

    public void setNeedShowNetErrorView(boolean needShow) {
        mNeedShowNetErrorView = needShow;
    }

    public boolean isNeedShowNetErrorView() {
        return mNeedShowNetErrorView;
    }

    /**
     * Loads the page's data; pages that load lazily are told to load with this. Nothing to load in
     * the base.
     */
    public void executeLoadData() {
    }

    /**
     * Reloads the page's data; nothing to reload in the base.
     */
    public void refresh() {
    }

    /**
     * The page became the shown tab: it is visible to the user from now on.
     */
    public void onFragmentShow() {
        setUserVisible(true);
        onPageShow();
    }

    public void onFragmentHide() {
        setUserVisible(false);
        onPageHide();
    }

    public void notifyShow() {
        onFragmentShow();
    }

    /**
     * The page (already shown) became visible to the user again, e.g. its host came back to the
     * front.
     */
    public void onUserVisible() {
    }

    /**
     * Messages of the fragment's handler; subclasses handle theirs and return true. Returns false
     * here: nothing handled.
     */
    public boolean dispatchMessage(Message message) {
        return false;
    }
}
