/*
 * Base screen for bookstore pages that show a NativeBasePage: it starts loading through
 * PageDataLoader and shows the list, empty, error, loading and failed views to match the outcome.
 * Subclasses fill listView, adapter and page, or the alternate card/search fields that loadPage
 * copies into them. When startTask returns true the adapter is updated at once. Otherwise the
 * result comes back later as a handler message to handleMessageImp, which copies the loaded page
 * into page and rebinds the adapter. isRefreshing is set by refreshFromTop and cleared only by
 * stopRefreshing, and onResume starts a background refresh on every return except when the screen
 * was opened from a search activity.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import app.bookstore.rank.PageDataLoader;
import app.facade.click.ItemClickContext;
import app.reader.dialog2.refresh.RefreshListener;

import com.qq.reader.R;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.monitor.performance.PageLoadFailureReporter;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.module.bookstore.qnative.adapter.CardAdapter;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStroeAdapter;
import com.qq.reader.module.bookstore.qnative.adapter.NativeListAdapter;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;

public abstract class NativeBookStoreConfigBaseActivity extends ReaderBaseActivity
        implements ItemClickContext {
    /**
     * Bound to page in updateAdapter; while null, updateAdapter, clearData and the delayed redraw
     * do nothing.
     */
    public NativeBookStroeAdapter adapter;
    public ListView listView;
    public View emptyView = null, errorView = null;
    public RefreshView refreshView = null;
    public NativeBasePage page = null;
    /**
     * Set to the current time in milliseconds when a foreground loadData gets false from
     * startTask; -1 until then.
     */
    public long lastFailureTime = -1;
    /**
     * Stays true from refreshFromTop until a load message calls stopRefreshing; while true, a
     * foreground loadData skips updateAdapter.
     */
    public boolean isRefreshing = false;

    // Pages that lay out their own card list (cardList / cardAdapter) use these names.
    public View loadingLayout;
    public XListView cardList;
    public CardAdapter cardAdapter;
    // Pages with a result list of their own (search) use these names.
    public XListView nativeListView;
    public NativeListAdapter listAdapter;
    public HoldPage currentPage;
    public View loadingView;
    public View failedView;
    /** Page name of the statistics of the screen. */
    public String statPageName;
    /**
     * When the page was last left (onPause), -1 before that.
     */
    public long lastResumeTime = -1;

    /**
     * The activity's handler (set in onCreate): its messages go to handleMessage.
     */
    public Handler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = getHandler();
    }

    /**
     * Returns true for the load and redraw codes handled here; any other code goes to the base
     * class.
     */
    @Override
    public boolean handleMessageImp(Message msg) {
        switch (msg.what) {
            // page data loaded
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
                try {
                    // A null obj keeps the current page contents, but the views are still
                    // refreshed. copyFrom fills the existing page object, so the adapter keeps
                    // binding the same instance.
                    if (msg.obj != null) {
                        NativeBasePage loadedPage = (NativeBasePage) msg.obj;
                        page.copyFrom(loadedPage);
                    }
                    showList();
                    if (refreshView != null) {
                        refreshView.setRefreshing(false);
                    }
                    stopRefreshing();
                    updateAdapter();
                    notifyLoadFinished();
                } catch (Exception e) {
                    Log.printErrStackTrace("NativeBookStoreConfigBaseActivity", e, null, null);
                    Log.e("NativeBookStoreConfigBaseActivity", e.getMessage());
                }
                return true;
            // The data did not change, so only the refresh state ends and the adapter redraws; the
            // list, loading and failed views are left as they are.
            case BaseNativeDataTask.MSG_LOAD_NO_CHANGE:
                stopRefreshing();
                updateAdapter();
                return true;
            // page data failed to load
            case BaseNativeDataTask.MSG_LOAD_FAILED:
                if (refreshView != null) {
                    refreshView.setRefreshing(false);
                }
                stopRefreshing();
                onLoadDataError();
                return true;
            // delayed refresh requested by doFunction
            case 10000508:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return true;
            default:
                return super.handleMessageImp(msg);
        }
    }


    /**
     * Call after the layout is set and after refreshView is assigned, because the pull listener is
     * attached only if refreshView is non-null at this moment.
     */
    public void init() {
        emptyView = findViewById(R.id.nothing_view);
        errorView = findViewById(R.id.error_view);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    retryLoad();
                }
            });
        }
        if (refreshView != null) {
            refreshView.setOnRefreshListener(new RefreshListener() {

                public void onScrollChanged(int paramInt) {

                }

                @Override
                public void onRefresh() {
                    refreshView.onLoadMore();
                    // Reloads in the background; the result arrives through handleMessageImp,
                    // which then ends the refresh.
                    refreshFromTop();
                }

                public void onLoadComplete() {

                }
            });
        }
    }

    public void showList() {
        hideErrorView();
        if (listView != null) {
            this.listView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Requires listView to be non-null whenever adapter is set.
     */
    public void updateAdapter() {

        if (adapter == null) {
            return;
        }

        adapter.bindPage(page);
        // The adapter is set again when it asks for a reset or when the list has none yet (first
        // bind); otherwise a notify is enough.
        if (adapter.shouldResetAdapter() || (listView.getAdapter() == null)) {
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        onAdapterUpdated();

    }

    /**
     * Hook run after every adapter update; empty here.
     */
    public void onAdapterUpdated() {

    }

    /**
     * Loads the page into the page's own card list (cardList / cardAdapter).
     */
    public void loadPage(boolean ignoreCache, boolean isBackgroundLoading) {
        // Order matters: when both are present, nativeListView overrides cardList, listAdapter
        // overrides cardAdapter, and currentPage replaces any page already set.
        if (cardList != null) {
            listView = cardList;
        }
        if (nativeListView != null) {
            listView = nativeListView;
        }
        if (cardAdapter != null) {
            adapter = cardAdapter;
        }
        if (listAdapter != null) {
            adapter = listAdapter;
        }
        if (currentPage != null) {
            page = currentPage;
        }
        if (page == null) {
            return;
        }
        // ignoreCache true gives signal 1000 and false gives 1001, the same values used by
        // retryLoad and refreshFromTop.
        page.setLoadSignal(ignoreCache ? 1000 : 1001);
        boolean ready = PageDataLoader.getInstance().startTask(getApplicationContext(), page, getHandler(), ignoreCache);
        // A true result is handled here as data ready now: the adapter binds and the loading views
        // are hidden.
        if (ready) {
            updateAdapter();
            notifyLoadFinished();
        } else if (!isBackgroundLoading && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the loading and the load-failed views of the layout; a tap on the failed view loads
     * again.
     */
    public void initLoadingViews() {
        loadingView = findViewById(R.id.loading_layout);
        failedView = findViewById(R.id.loading_failed_layout);
        // A loadingLayout set earlier by a subclass is kept.
        if (loadingLayout == null) {
            loadingLayout = loadingView;
        }
        if (failedView != null) {
            failedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap swaps the failed view for the loading view and reloads in the
                    // foreground, bypassing the cache.
                    failedView.setVisibility(View.GONE);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    loadPage(true, false);
                }
            });
        }
    }

    /**
     * The page data arrived: the loading view goes away.
     */
    public void notifyLoadFinished() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (failedView != null) {
            failedView.setVisibility(View.GONE);
        }
    }

    /**
     * Loading the page failed.
     */
    protected void onLoadDataError() {
        showErrorView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (failedView != null) {
            failedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The screen was opened from a search suggestion of the system; screens that care react.
     */
    protected void onSearchSuggestIntent() {
    }

    /**
     * Stores the name and reports it to StatisticsManager as the current page.
     */
    public void setStatPageName(String pageName) {
        statPageName = pageName;
        trackPageView(pageName);
    }

    /**
     * The title bar: its back button closes the page.
     */
    public void setupHeader() {
        View back = findViewById(R.id.profile_header_left_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void trackPageView(String pageName) {
        StatisticsManager.getInstance().setCurrentPage(pageName);
    }

    /**
     * The page was left for two days or more: every card is fetched again.
     */
    public void onLongAbsence() {
        // Does nothing while no page is set.
        if (page != null) {
            reloadWithExpiredCache();
        }
    }

    /**
     * The page was left for half an hour or more: the cards are reloaded in the background.
     */
    public void onMediumAbsence() {
        if (page != null) {
            invalidateAndReload();
        }
    }

    /**
     * Redraws the cards shown.
     */
    public void refreshDisplay() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // cardAdapter is notified separately only when it is a different object from adapter, so a
        // shared instance is not notified twice.
        if (cardAdapter != null && cardAdapter != adapter) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Time in milliseconds, taken at each pause.
        lastResumeTime = System.currentTimeMillis();
    }

    public void refreshFromTop() {

        // The load below runs in the background, so loadData returns before it reads this flag;
        // the flag is cleared later by a load message.
        isRefreshing = true;
        if (page != null) {
            page.setLoadSignal(1001);
        }
        loadData(false, true);
    }

    public void stopRefreshing() {
        isRefreshing = false;
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    /**
     * Requires page to be non-null. Forces a cache bypass and shows the result in the foreground.
     */
    public void retryLoad() {

        page.setLoadSignal(1000);
        loadData(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first start, because Android calls onResume after onCreate. Screens
        // opened from a NativeBookStoreBaseSearchActivity skip the refresh.
        if (!(getFromActivity() instanceof NativeBookStoreBaseSearchActivity)) {
            refreshFromTop();
        }
    }

    /**
     * Requires page to be non-null. Each card goes through setInvalidData before a background
     * reload that does not ignore the cache.
     */
    public void invalidateAndReload() {
        page.setLoadSignal(1001);
        for (BaseCard card : page.getCards()) {
            card.setInvalidData();
        }
        loadData(false, true);
    }

    /**
     * A background call returns right after starting the task, whatever the result. A foreground
     * call shows the list on true. On false it records the failure time, clears the cards, shows
     * the empty view and reports the failed request.
     */
    public void loadData(boolean ignoreCache, boolean isBackgroundLoading) {

        boolean succeed = PageDataLoader.getInstance().startTask(
                getApplicationContext(), page, getHandler(), ignoreCache);
        if (isBackgroundLoading) {
            return;//后台刷新就直接返回了
        }
        if (succeed) {
            if (!isRefreshing) {
                updateAdapter();
                isRefreshing = false;
            }
            showList();
        } else {
            lastFailureTime = System.currentTimeMillis();
            clearData();
            showEmptyView();
            PageLoadFailureReporter.Companion.getInstance().reportDetailPageRequest();
        }
    }

    public void clearData() {

        if (adapter == null) {
            return;
        }
        // The cleared adapter is notified at once so the list drops its rows.
        adapter.clearCards();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void doFunction(Bundle bundle) {

        // bundle must be non-null; only the "PARA_TYPE_REFRESH" type acts, and any other type is
        // ignored.
        String type = bundle.getString("function_type");
        if ("PARA_TYPE_REFRESH".equals(type)) {
            if (adapter != null) {
                getHandler().sendEmptyMessageDelayed(10000508, 100);

            }
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Requires listView and emptyView to be non-null.
     */
    public void showEmptyView() {
        hideErrorView();
        // INVISIBLE keeps the list's layout space while the empty view shows.
        this.listView.setVisibility(View.INVISIBLE);
        this.emptyView.setVisibility(View.VISIBLE);
        if (refreshView != null) {
            refreshView.onPullUp();
        }
    }

    public void showErrorView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void reloadWithExpiredCache() {
        for (BaseCard card : page.getCards()) {
            // Sets each card's expiry to 10,000 ms before now (a now of 50,000 gives 40,000), a
            // time already passed, before the cache-bypassing foreground reload.
            card.setExpiredTime(System.currentTimeMillis() - 10000);
        }
        page.setLoadSignal(1000);

        loadData(true, false);
    }

}
