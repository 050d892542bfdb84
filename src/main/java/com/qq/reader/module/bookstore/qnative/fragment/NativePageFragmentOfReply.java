/*
 * Shows a store page as a list: onCreateView inflates the layout, onInitView finds the list and
 * refresh views and resolves the arguments, and loadMainPage creates the page and starts its load
 * with the fragment's handler. When the loader reports data, handleMessage stops the refresh and
 * calls loadMore, which either binds a single list card straight to the list or fills the adapter
 * and refreshes it. A failure shows the list's error state. handlePageMessage, initHeaderView,
 * loadNextPage and onPageUpdated do nothing here and are the points where behaviour is added by
 * overriding.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bookstore.rank.NativePageFactory;
import app.bookstore.rank.PageDataLoader;
import app.facade.click.ItemClickContext;

import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreIndexAdapter;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

/**
 * A comment / reply page: the main page (built from the tab arguments) is shown as a card list;
 * further pages are loaded into loadingPage (loadState 1 while one is loading) and appended by
 * loadMore. Page loads report to handler (500000/500001 loaded, 500004 failed).
 */
public class NativePageFragmentOfReply extends NativePageFragment implements Handler.Callback {

    private static final String TAG = "NativePageFragmentOfReply";

    public Bundle arguments;
    public Bundle nextPageBundle;
    public NativeBasePage mainPage;
    public NativeBasePage loadingPage;
    public NativeBookStoreIndexAdapter adapter;
    public XListView listView;
    public RefreshView refreshLayout;
    public View contentView;
    public Handler handler;
    public String fromJump = "";
    /**
     * 1 while a further page is loading, 0 otherwise.
     */
    public int loadState = 0;

    public NativePageFragmentOfReply() {
        // The handler runs on the main looper, so loader results reach handleMessage on the UI
        // thread; the fragment itself is the callback.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public int getLayoutResourceId() {
        return R.layout.native_page_layout;
    }

    public android.content.Context getHostContext() {
        // Falls back to the application context while the fragment is detached, so the loader and
        // adapter still get a context.
        return getActivity() != null ? getActivity() : com.qq.reader.ReaderApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(getLayoutResourceId(), container, false);
        onInitView(contentView);
        // Views and arguments must be set before loading, because loadMainPage reads arguments and
        // the reply touches listView.
        loadMainPage();
        return contentView;
    }

    public void onInitView(View view) {
        View list = view.findViewById(R.id.list_layout);
        if (list instanceof XListView) {
            listView = (XListView) list;
            listView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // Pulling up at the list's end calls loadNextPage, which does nothing in this
                    // class; pull-down refresh does nothing either.
                    loadNextPage();
                }
            });
        }
        View refresh = view.findViewById(R.id.new_native_pull_view);
        if (refresh instanceof RefreshView) {
            refreshLayout = (RefreshView) refresh;
        }
        HashMap<String, Object> args = getTabArguments();
        // Arguments already set are kept; otherwise a Bundle under "key_data" in the tab arguments
        // wins, then the fragment's own arguments, then an empty Bundle, so arguments is non-null
        // afterwards.
        if (arguments == null && args != null && args.get("key_data") instanceof Bundle) {
            arguments = (Bundle) args.get("key_data");
        }
        if (arguments == null) {
            arguments = getArguments() != null ? getArguments() : new Bundle();
        }
        // Without a stored jump name fromJump is the empty string, not null.
        fromJump = arguments.getString("KEY_JUMP_PAGENAME", "");
    }

    public void initHeaderView(View view) {
    }

    /**
     * Loads the main page from the arguments.
     */
    public void loadMainPage() {
        ItemClickContext host = getActivity() instanceof ItemClickContext ? (ItemClickContext) getActivity() : this;
        mainPage = NativePageFactory.getInstance().createPage(arguments, host);
        // If the factory returns null, no load starts and no message arrives, so the list stays
        // empty.
        if (mainPage != null) {
            PageDataLoader.getInstance().startTask(getHostContext(), mainPage, handler, true);
        }
    }

    public void loadNextPage() {
    }

    /**
     * Shows the cards of the main page, or appends the page loaded last.
     */
    public void loadMore() {
        if (mainPage == null) {
            return;
        }
        // The further page is merged only while loadState is 1; resetting both fields afterwards
        // keeps the same page from being added twice, and refreshList redraws the adapter instead
        // of rebinding cards.
        if (loadingPage != null && loadState == 1) {
            mainPage.addMore(loadingPage);
            loadingPage = null;
            loadState = 0;
            refreshList();
            return;
        }
        // With no pending further page, the main page's cards are bound: exactly one list card is
        // attached directly to the list, anything else goes through the adapter.
        List<BaseCard> cards = mainPage.getCards();
        BaseListCard listCard = findListCard(cards);
        if (listCard != null) {
            listCard.setFromJump(fromJump);
            bindCard(contentView, listCard);
        } else {
            bindData(contentView, cards);
        }
    }

    public void refreshList() {
        if (mainPage == null || adapter == null) {
            return;
        }
        adapter.setPage(mainPage);
        // The adapter is set again when the card set changed or the list has none yet; otherwise a
        // plain notify keeps the list where it is.
        if (adapter.isCardsChanged() || listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateFooterState();
        onPageUpdated();
    }

    /**
     * The first list card of cards, if the page is a single list.
     */
    public BaseListCard findListCard(List<BaseCard> cards) {
        // For example [listCard] gives listCard, while [listCard, other] or a single non-list card
        // gives null.
        if (cards != null && cards.size() == 1 && cards.get(0) instanceof BaseListCard) {
            return (BaseListCard) cards.get(0);
        }
        return null;
    }

    public void bindCard(View view, BaseListCard card) {
        if (listView != null) {
            card.attachView(listView);
        }
    }

    public void bindData(View view, List<BaseCard> cards) {
        initHeaderView(view);
        if (adapter == null) {
            // The adapter is created once and reused by later binds.
            adapter = new NativeBookStoreIndexAdapter(getHostContext());
        }
        mainPage.init();
        refreshList();
    }

    public void updateFooterState() {
        // Load-more stays enabled only while the page reports more data; finished is false, so the
        // footer is not marked done here.
        setLoadMoreEnabled(mainPage != null && mainPage.hasMoreData(), false);
    }

    public void setLoadMoreEnabled(boolean enabled, boolean finished) {
        if (listView == null) {
            return;
        }
        listView.setPullLoadEnable(enabled);
        if (finished) {
            listView.setLoadMoreFinished();
        }
    }

    public void onPageUpdated() {
    }

    /**
     * Scrolls to the item the page was opened for.
     */
    public void locateItem() {
        // Selects the first row after the headers only when one exists; with 2 headers and a count
        // of 2 nothing happens.
        if (listView != null && listView.getCount() > listView.getHeaderViewsCount()) {
            listView.setSelection(listView.getHeaderViewsCount());
        }
    }

    public void handleRefreshError() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (listView != null) {
            listView.errorData();
        }
    }

    public boolean handlePageMessage(Message message) {
        return false;
    }

    @Override
    public boolean handleMessage(Message message) {
        // A true result from handlePageMessage consumes the message before the default handling.
        if (handlePageMessage(message)) {
            return true;
        }
        switch (message.what) {
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // Cache and network results are handled alike.
                loadMore();
                return true;
            case BaseNativeDataTask.MSG_LOAD_FAILED:
                handleRefreshError();
                return true;
            default:
                // Returning false lets the Handler handle unknown codes itself.
                return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all pending messages keeps a late loader reply from touching views after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        Log.d(TAG, "onDestroy");
    }
}
