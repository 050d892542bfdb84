/*
 * Feed tab fragment. A refresh or a load-more builds a FeedFirstPage or a FeedSecondPage, and
 * loadPage hands it to PageDataLoader with a main-looper handler. That handler turns the loader's
 * net, cache or failure messages into a success or failure message on the fragment's own handler.
 * handleMessage deals with failures itself and passes everything else to super. mLoading is set by
 * every load and checked by refreshFeed. The subclass must set listView before initViews runs, or
 * no adapter is created.
 */
package com.qq.reader.module.feed.activity;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.feed.card.FeedCardListResult;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.qq.reader.module.feed.data.impl.FeedFirstPage;
import com.qq.reader.module.feed.data.impl.FeedSecondPage;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed (home) tab: a pull-to-refresh list of feed cards. A refresh loads the first feed page
 * and puts its cards on top; scrolling to the end loads the second page and appends it. Results
 * arrive as message 8000001 with a FeedCardListResult (arg1 = number of new cards), failures as
 * 8000002 (shown by showRefreshResult).
 */
public abstract class AbsFeedGoogleCardsFragment extends FeedGoogleCardBaseFragment
        implements AbsListView.OnScrollListener, XListView.IXListViewListener {

    private static final String TAG = "AbsFeedGoogleCards";

    /**
     * loadPage posts this to the fragment's handler, with a FeedCardListResult holding the cards
     * and the load type in obj and the card count in arg1.
     */
    public static final int MSG_FEED_QUERY_SUCCESS = 8000001;
    public static final int MSG_FEED_QUERY_FAILED = 8000002;

    public View rootView;
    public RefreshView refreshView;
    public XListView listView;
    public TextView showTimeLabel;
    public FeedAdapter feedAdapter;
    /**
     * Extra cards go through this so they land on top and the list redraws at once.
     */
    public final CardManager cardManager = new CardManager();
    public final CardFilter cardFilter = new CardFilter();

    public int tabRefreshCount = 0;
    public String searchKeyword = "";
    public boolean searchClickable = true;
    /**
     * Starts true, so the first onViewCreated loads the first page unless a subclass clears it
     * beforehand.
     */
    public boolean pendingFirstLoad = true;
    public long lastUpdateTime = 0;
    /**
     * Set when a page load starts and cleared in the loader callback; while it is set, refreshFeed
     * drops new requests.
     */
    private boolean mLoading = false;

    /**
     * Cards of the feed, newest on top.
     */
    public class FeedAdapter extends BaseAdapter {

        /**
         * Position 0 is the top of the list. addCards and addCard insert there, appendCards and
         * appendCard at the end.
         */
        private final List<FeedBaseCard> mCards = new ArrayList<FeedBaseCard>();

        /**
         * None of these adders calls notifyDataSetChanged, so the caller must, as
         * CardManager.addCard does.
         */
        public void addCards(List<FeedBaseCard> cards, int loadType, Object extraInfo) {
            if (cards != null) {
                // The batch keeps its own order at the top: adding [c, d] to [a, b] gives [c, d,
                // a, b].
                mCards.addAll(0, cards);
            }
        }

        public void appendCards(List<FeedBaseCard> cards, int loadType, Object extraInfo) {
            if (cards != null) {
                mCards.addAll(cards);
            }
        }

        public void appendCard(FeedBaseCard card) {
            if (card != null) {
                mCards.add(card);
            }
        }

        public void addCard(FeedBaseCard card) {
            // A card already present (by equals) is skipped, so it appears only once. The batch
            // adders don't make this check.
            if (card != null && !mCards.contains(card)) {
                mCards.add(0, card);
            }
        }

        public void clearCards() {
            mCards.clear();
        }

        @Override
        public int getCount() {
            return mCards.size();
        }

        @Override
        public FeedBaseCard getItem(int position) {
            // Out-of-range positions give null, which getItemViewType and getView handle.
            return position >= 0 && position < mCards.size() ? mCards.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Fixed pool size. getItemViewType clamps each card's type into 0..31 to stay within
            // it, so a type of 40 becomes 31 and -2 becomes 0.
            return 32;
        }

        @Override
        public int getItemViewType(int position) {
            FeedBaseCard card = getItem(position);
            return card == null ? 0 : Math.max(0, Math.min(31, card.getViewType()));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FeedBaseCard card = getItem(position);
            if (card == null) {
                // A missing card returns convertView unchanged, which may be null.
                return convertView;
            }
            card.setPosition(position);
            View view = convertView;
            // A recycled view is reused only when the same card class inflated it, as recorded
            // under the card_itme_data tag. This way two classes that share a clamped view type
            // still get their own layouts.
            if (view == null || view.getTag(R.id.card_itme_data) != card.getClass()) {
                view = card.inflateView(parent.getContext(), parent);
                view.setTag(R.id.card_itme_data, card.getClass());
            }
            // A failed bind is logged and the view still returned, so one bad card doesn't stop
            // the list from drawing.
            try {
                card.attachView(view);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
            return view;
        }
    }

    /**
     * Puts extra cards (rookie entrance and the like) on top of the feed.
     */
    public class CardManager {
        public void addCard(FeedBaseCard card) {
            // Before initViews has created the adapter, the card is dropped.
            if (feedAdapter != null) {
                feedAdapter.addCard(card);
                feedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Whether extra cards are held back (while the feed shows a filtered selection).
     */
    public class CardFilter {
        private boolean mFiltered = false;

        public boolean isFiltered() {
            return mFiltered;
        }

        public void setFiltered(boolean filtered) {
            mFiltered = filtered;
        }
    }

    public int getLayoutResourceId() {
        return R.layout.feed_google_cards_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResourceId(), container, false);
        // initViews returns early unless listView is already set, so the views must be found
        // before this point.
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the view exists and counts as automatic (manual false).
        if (pendingFirstLoad) {
            refreshFeed(false, false, false);
        }
    }

    /**
     * Sets up the list once refreshView and listView are found (the subclass finds them).
     */
    public void initViews() {
        if (listView == null) {
            return;
        }
        feedAdapter = new FeedAdapter();
        listView.setAdapter(feedAdapter);
        listView.setOnScrollListener(this);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        initRefreshView();
    }

    public void initRefreshView() {
    }

    public Context getHostContext() {
        // Falls back to the application context when detached, so a load started late still has a
        // context.
        return getActivity() != null ? getActivity() : ReaderApplication.getInstance().getApplicationContext();
    }

    public boolean isPageActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public boolean hasCachedCards() {
        return feedAdapter != null && feedAdapter.getCount() > 0;
    }

    /**
     * Pull-to-refresh: the first feed page again.
     */
    public void doRefresh() {
        refreshFeed(true, false, false);
    }

    /**
     * Loads the first feed page (its cards go on top). manual marks a refresh the user asked for;
     * fromTab one started by tapping the tab.
     */
    public void refreshFeed(boolean manual, boolean fromTab, boolean scrollToTop) {
        // While any page load is running, a new refresh is dropped, not queued.
        if (mLoading) {
            return;
        }
        if (scrollToTop && listView != null) {
            listView.setSelection(0);
        }
        Bundle bundle = new Bundle();
        // The page learns whether the user asked for it through PARA_TYPE_IS_MANUAL (1 or 0).
        bundle.putInt("PARA_TYPE_IS_MANUAL", manual ? 1 : 0);
        final FeedFirstPage page = new FeedFirstPage(bundle);
        // The page's event listener is the activity only if it implements ItemClickContext;
        // otherwise it is null.
        page.setEventListener(getActivity() instanceof app.facade.click.ItemClickContext
                ? (app.facade.click.ItemClickContext) getActivity() : null);
        // loadType 1 marks a first-page load and 0 a load-more; the value travels in the
        // FeedCardListResult.
        loadPage(page, 1);
    }

    @Override
    public void onLoadMore() {
        Bundle bundle = new Bundle();
        final FeedSecondPage page = new FeedSecondPage(bundle);
        page.setEventListener(getActivity() instanceof app.facade.click.ItemClickContext
                ? (app.facade.click.ItemClickContext) getActivity() : null);
        loadPage(page, 0);
    }

    @Override
    public void onRefresh() {
        doRefresh();
    }

    private void loadPage(final NativeBasePage page, final int loadType) {
        mLoading = true;
        // Built on the main looper, so mLoading and getHandler are touched on the UI thread.
        final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
            mLoading = false;
            android.os.Handler host = getHandler();
            if (host == null) {
                // Without a host handler the result is dropped; mLoading has already been cleared.
                return true;
            }
            if (msg.what == BaseNativeDataTask.MSG_LOAD_FROM_NET || msg.what == BaseNativeDataTask.MSG_LOAD_FROM_CACHE) {
                // Reads the cards from the same page instance the loader filled. Results from
                // cache and from the network are handled alike.
                List<FeedBaseCard> cards = page instanceof FeedFirstPage
                        ? ((FeedFirstPage) page).getFeedFirstPageCardList()
                        : ((FeedSecondPage) page).getFeedSecondPageCardList();
                Message result = host.obtainMessage(MSG_FEED_QUERY_SUCCESS);
                result.obj = new FeedCardListResult(cards, loadType, null);
                // The number of new cards, 0 when the page brought none.
                result.arg1 = cards.size();
                result.arg2 = 101;
                host.sendMessage(result);
            } else if (msg.what == BaseNativeDataTask.MSG_LOAD_FAILED) {
                Message result = host.obtainMessage(MSG_FEED_QUERY_FAILED);
                // -1 is the failure value that showRefreshResult reads.
                result.arg1 = -1;
                host.sendMessage(result);
            }
            return true;
        });
        app.bookstore.rank.PageDataLoader.getInstance().startTask(getHostContext(), page, handler, false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only failures are handled here: the result is shown and the list's load-more state ends.
        // Success messages go to super.
        if (msg.what == MSG_FEED_QUERY_FAILED) {
            showRefreshResult(msg);
            if (listView != null) {
                listView.stopLoadMore();
            }
            return true;
        }
        return super.handleMessage(msg);
    }

    /**
     * Tells the user how the refresh ended (arg1: -1 failed, 0 nothing new, else new cards).
     */
    public void showRefreshResult(Message msg) {
    }

    /**
     * Shows the hint in the search box and returns the keyword the search page gets.
     */
    public String setSearchBoxHint(Context context, String currentHint) {
        // A null or empty hint gives the empty string; otherwise the hint itself becomes the
        // keyword.
        return TextUtils.isEmpty(currentHint) ? "" : currentHint;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
