package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.common.define.MsgType;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.NativeDataCache;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStroeAdapter;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import app.bookstore.rank.NativePageFactory;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;

import com.qq.reader.widget.IActionBar;

import java.util.HashMap;
import java.util.List;

/**
 * A store page shown as a card list in a tab or two-level page. The page is named by the tab
 * arguments ("KEY_JUMP_PAGENAME" and its parameters), loaded through the page loader and shown
 * once the loader reports back (500000/500001 loaded, 500003 unchanged, 500004 failed).
 */
public class NativePageFragmentforOther extends NativePageFragment implements Handler.Callback {

    private static final String TAG = "NativePageFragmentforOther";

    /**
     * The user agreed to download ad apps over the mobile network (shared by all pages).
     */
    public static boolean allowNonWifiDownload = false;

    public Handler handler;
    public View rootView;
    public View root;
    public Bundle enterBundle;
    /**
     * The page shown, as created by NativePageFactory (holdPage) or PageFactory (mHoldPage).
     */
    public NativeBasePage holdPage;
    public HoldPage mHoldPage;
    /** The same page under the name the exclusive recommendation screen uses. */
    public NativeBasePage authorPage;

    public XListView listView;
    public XListView mXListView;
    public NativeBookStroeAdapter listAdapter;
    public View contentView;
    public View loadingView;
    public RefreshView pullRefreshView;
    public EmptyView emptyView;

    // The same objects under the names the page fragments use.
    public Handler mHandler;
    public Handler uiHandler;
    public Bundle mEnterBundle;
    public XListView mBookListView;
    public RefreshView mPullDownView;
    public NativeBookStroeAdapter bookStoreAdapter;

    /**
     * The next page while it loads: loadingState / mLoadNextPageState is 1 from the request until
     * the page is shown, 0 otherwise.
     */
    public NativeBasePage nextPage;
    public NativeBasePage mNextPage;
    public Bundle mNextBundle;
    public int loadingState = 0;
    public int mLoadNextPageState = 0;

    /** The page was opened from a jump (handed to its list card). */
    public String fromJump;
    /** An empty first page hides the empty view instead of showing it. */
    public boolean emptyViewHidden = false;
    /** The rank pages' arguments (the page's bundle) and their page name for the statistics. */
    public Bundle pageArgs;
    public String rankPageName;

    public NativePageFragmentforOther() {
        handler = new Handler(Looper.getMainLooper(), this);
        mHandler = handler;
        uiHandler = handler;
    }

    public int getLayoutResourceId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return R.layout.native_page_layout;
    }

    public Context getHostContext() {
        return getActivity() != null ? getActivity() : com.qq.reader.ReaderApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getLayoutResourceId(), container, false);
        root = rootView;
        initViews(rootView);
        bindViews(rootView);
        initListView(rootView, true);
        notifyHost(10005001, null);
        loadPage();
        return rootView;
    }

    /**
     * Finds the views of the layout and takes the page arguments from the tab arguments.
     */
    public void initViews(View view) {
        findPageViews(view);
    }

    /**
     * Pages whose initViews finds only their own views get the page's views and arguments here.
     */
    public void bindViews(View view) {
        if (loadingView == null) {
            findPageViews(view);
        }
    }

    private void findPageViews(View view) {
        contentView = view.findViewById(R.id.recycleview);
        pullRefreshView = (RefreshView) view.findViewById(R.id.new_native_pull_view);
        loadingView = view.findViewById(R.id.nativefragment_loading);
        emptyView = (EmptyView) view.findViewById(R.id.native_empty_view);
        mPullDownView = pullRefreshView;
        if (loadingView != null) {
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
        HashMap<String, Object> args = getHashArguments();
        if (enterBundle == null && args != null) {
            Object data = args.get("key_data");
            if (data instanceof Bundle) {
                enterBundle = (Bundle) data;
            } else {
                enterBundle = new Bundle();
                Object name = args.get("KEY_JUMP_PAGENAME");
                if (name != null) {
                    enterBundle.putString("KEY_JUMP_PAGENAME", name.toString());
                }
            }
            Object jump = args.get("fromjump");
            if (jump != null) {
                fromJump = jump.toString();
            }
        }
        mEnterBundle = enterBundle;
    }

    /**
     * Sets up the list of the page (pages with another list layout override this).
     */
    public void initListView(View rootView, boolean showLoading) {
        initCardListView(rootView, true);
    }

    public void initCardListView(View containerView, boolean canCache) {
        View list = containerView.findViewById(R.id.list_layout);
        if (list instanceof XListView) {
            mXListView = (XListView) list;
            listView = mXListView;
            mBookListView = mXListView;
            if (listAdapter == null) {
                listAdapter = new NativeBookStroeAdapter(getHostContext());
                bookStoreAdapter = listAdapter;
            }
            mXListView.setAdapter(listAdapter);
            mXListView.setXListViewListener(new XListView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    handler.sendEmptyMessage(MsgType.MESSAGE_PAGE_DATA_MORE);
                }
            });
        }
    }

    /**
     * Creates the page from the arguments (or takes the page handed over in them) and loads it.
     */
    protected void loadPage() {
        if (currentPage() != null || enterBundle == null) {
            return;
        }
        HashMap<String, Object> args = getHashArguments();
        Object handed = args == null ? null : args.get("LOCAL_STORE_HOLD_PAGE");
        if (handed instanceof HoldPage) {
            mHoldPage = (HoldPage) handed;
            notifyData();
            hideLoadingPage();
            return;
        }
        holdPage = NativePageFactory.getInstance().createPage(enterBundle, this);
        if (holdPage == null) {
            mHoldPage = PageFactory.getInstance().createPage(enterBundle, this);
        }
        authorPage = currentPage();
        tryObtainDataWithNet(false, false);
    }

    protected NativeBasePage currentPage() {
        return holdPage != null ? holdPage : mHoldPage;
    }

    public XListView getListView() {
        return listView;
    }

    /**
     * The header above the page: the host screen's action bar.
     */
    public IActionBar getPageHeader() {
        return ((ReaderBaseActivity) getActivity()).getReaderActionBar();
    }

    /**
     * Tells the host screen about the list (10005001: made; 10005002: the page's data is shown, with the page).
     */
    public void notifyHost(int what, Object page) {
        if (getActivity() instanceof ReaderBaseActivity && ((ReaderBaseActivity) getActivity()).getHandler() != null) {
            Message.obtain(((ReaderBaseActivity) getActivity()).getHandler(), what, page).sendToTarget();
        }
    }

    public HashMap<String, Object> getHashArguments() {
        return getTabArguments();
    }

    public boolean isLoadMoreSupported() {
        return false;
    }

    public void createLoadMoreView() {
        if (mXListView != null) {
            mXListView.setPullLoadEnable(true);
        }
    }

    /**
     * Loads the page; without useCache the server is asked even when cached data exists.
     */
    public void tryObtainDataWithNet(boolean forceNet, boolean isBackground) {
        NativeBasePage page = currentPage();
        if (page == null) {
            return;
        }
        page.setLoadSignal(forceNet ? NativeBasePage.LOAD_SIGNAL_FORCE : NativeBasePage.LOAD_SIGNAL_CACHE);
        if (!isBackground) {
            showLoadingView();
        }
        if (NativeDataCache.loadData(page, handler, !forceNet)) {
            notifyData();
            hideLoadingPage();
        }
    }

    /**
     * Loads the page again in the background, without the pull-down animation.
     */
    public void refreshWithoutPulldown(boolean forceNet) {
        tryObtainDataWithNet(forceNet, true);
    }

    public void loadPageData() {
        tryObtainDataWithNet(false, false);
    }

    /**
     * Requests the page after the current one; the loader answers like for the first page and
     * notifyData appends it.
     */
    public void loadNextPage() {
        NativeBasePage page = currentPage();
        if (loadingState != 0 || mLoadNextPageState != 0 || page == null) {
            return;
        }
        if (!page.hasNextPage()) {
            if (listView != null) {
                listView.noMoreData();
            }
            return;
        }
        if (mNextBundle == null) {
            mNextBundle = new Bundle(enterBundle != null ? enterBundle : page.getEnterBundle());
        }
        long index = page instanceof HoldPage ? ((HoldPage) page).getNextPageIndex()
                : mNextBundle.getLong("KEY_PAGEINDEX", 1L) + 1;
        mNextBundle.putLong("KEY_PAGEINDEX", index);
        mNextBundle.putString("URL_BUILD_PERE_SIGNAL", "nextpage");
        nextPage = PageFactory.getInstance().createPage(mNextBundle, this);
        mNextPage = nextPage;
        loadingState = 1;
        mLoadNextPageState = 1;
        nextPage.setLoadSignal(NativeBasePage.LOAD_SIGNAL_CACHE);
        if (NativeDataCache.loadData(nextPage, handler, false)) {
            notifyData();
        }
    }

    /**
     * The footer of the list was updated (isReverse: the list runs bottom up).
     */
    public void onFooterViewUpdate(View view, boolean isReverse) {
        if (mPullDownView != null) {
            mPullDownView.setPullToRefreshEnabled(false);
        }
    }

    /**
     * The first page is loaded, before its cards are bound.
     */
    public void onFirstPageReady() {
        hideLoadingPage();
    }

    /**
     * A page whose only card is a list card shows that card's items as the list itself.
     */
    public BaseListCard findWaterfallCard(List<BaseCard> cards) {
        if (cards != null && cards.size() == 1 && cards.get(0) instanceof BaseListCard) {
            return (BaseListCard) cards.get(0);
        }
        return null;
    }

    public void bindWaterfallCard(View contentView, BaseListCard card) {
        if (listView == null) {
            return;
        }
        if (card.mAdapter == null && card.getResLayoutId() == 0) {
            card.attachView(listView);
        }
        if (card.mAdapter != null) {
            listView.setAdapter(card.mAdapter);
        } else {
            bindCards(contentView, currentPage().getCardList());
        }
    }

    /**
     * Server pages that have further pages load them at the end of the list.
     */
    public void bindServerPage(app.bookstore.base.NativeServerPage page) {
        if (listView != null) {
            listView.setPullLoadEnable(page.hasNextPage());
        }
    }

    public void bindCards(View contentView, List<BaseCard> cards) {
        if (listAdapter == null || listView == null) {
            return;
        }
        listAdapter.bindPage(currentPage());
        if (listAdapter.shouldResetAdapter() || listView.getAdapter() == null) {
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The empty view's icon and text; pages with their own set them here.
     */
    public void setupEmptyView() {
    }

    /**
     * Loads the page again from its first page, dropping the pages shown.
     */
    public void resetToFirstPage() {
        holdPage = null;
        mHoldPage = null;
        authorPage = null;
        mNextBundle = null;
        loadPage();
    }

    /**
     * The page's data is shown (pages with a header over the list fill it here).
     */
    public void onPageDataLoaded(NativeBasePage page) {
        // a list that came back without any card (an unknown category's books) says so instead of a blank screen
        if (page != null && page.getCardList().isEmpty() && !emptyViewHidden && emptyView != null) {
            emptyView.setContentText(getString(com.huawei.hnreader.R.string.end_page_nothing));
            emptyView.setVisibility(View.VISIBLE);
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showContentView() {
        hideLoadingPage();
    }

    /**
     * The page could not load: the views over its list hide (pages with a rank header hide theirs).
     */
    public void hideRankViews() {
    }

    /**
     * The page became visible to the user, or stopped being so.
     */
    public void onUserVisibleChanged(boolean visible) {
    }

    public void onRetry() {
        tryObtainDataWithNet(true, false);
    }

    /**
     * Ads of the page are requested; pages with ads override this.
     */
    public void requestAdLoad() {
    }

    public void reloadAdv() {
    }

    /**
     * Shows the current cards of the page.
     */
    public void notifyData() {
        if (listAdapter == null) {
            return;
        }
        if (nextPage != null && loadingState == 1) {
            NativeBasePage page = currentPage();
            if (page != null && nextPage.getCardList().size() > 0) {
                page.addMore(nextPage);
                if (listView != null) {
                    listView.stopLoadMore();
                }
            }
            if (listView != null && (nextPage.getCardList().size() == 0 || !nextPage.hasNextPage())) {
                listView.noMoreData();
            }
            clearNextPage();
        }
        BaseListCard waterfallCard = currentPage() == null ? null : findWaterfallCard(currentPage().getCardList());
        if (waterfallCard != null && waterfallCard.getResLayoutId() == 0) {
            bindWaterfallCard(contentView, waterfallCard);
            return;
        }
        listAdapter.bindPage(currentPage());
        if (listAdapter.shouldResetAdapter() && mXListView != null) {
            mXListView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingPage() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading ended (successfully or not): the pull-to-refresh stops.
     */
    public void stopLoading() {
        if (pullRefreshView != null) {
            pullRefreshView.setRefreshing(false);
        }
    }

    public void onPageVisibleChanged(View view, boolean visible) {
        NativeBasePage page = currentPage();
        if (page != null) {
            page.onVisibilityChanged(visible);
        }
        onUserVisibleChanged(visible);
    }

    private void clearNextPage() {
        nextPage = null;
        mNextPage = null;
        loadingState = 0;
        mLoadNextPageState = 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A next page requested under the other names is handled as one.
        if (mNextPage != null && nextPage == null) {
            nextPage = mNextPage;
        }
        if (mLoadNextPageState != 0 && loadingState == 0) {
            loadingState = mLoadNextPageState;
        }
        switch (msg.what) {
            case MsgType.MESSAGE_PAGE_DATA_MORE:
                loadNextPage();
                return true;
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE: {
                NativeBasePage page = currentPage();
                boolean firstPageReply = page != null && msg.obj == page;
                if (msg.obj instanceof NativeBasePage && nextPage != null && msg.obj != nextPage
                        && msg.obj != page) {
                    nextPage.copyData((NativeBasePage) msg.obj);
                } else if (msg.obj instanceof NativeBasePage && page != null && msg.obj != page
                        && msg.obj != nextPage) {
                    page.copyData((NativeBasePage) msg.obj);
                }
                stopLoading();
                hideLoadingPage();
                int pendingState = loadingState;
                if (firstPageReply) {
                    loadingState = 0;
                }
                notifyData();
                if (firstPageReply) {
                    loadingState = pendingState;
                }
                onPageDataLoaded(currentPage());
                notifyHost(10005002, currentPage());
                return true;
            }
            case BaseNativeDataTask.MSG_LOAD_NO_CHANGE:
                stopLoading();
                notifyData();
                return true;
            case BaseNativeDataTask.MSG_LOAD_FAILED:
                stopLoading();
                if (loadingState == 1) {
                    clearNextPage();
                    if (listView != null) {
                        listView.stopLoadMore();
                    }
                    return true;
                }
                hideRankViews();
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setContentText(getString(R.string.native_page_load_failed));
                    emptyView.setVisibility(View.VISIBLE);
                }
                Log.e(TAG, "load page failed");
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
