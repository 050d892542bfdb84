/*
 * Feed fragment that wires a pull-to-refresh card list and a search box, then reacts to handler
 * messages. Query results arrive as a FeedCardListResult, and the load type decides how cards
 * reach the adapter: added, appended as a page, or swapped in as a replacement. Each result also
 * updates the refresh label and may add a rookie entrance card. Adapter, list, refresh view and
 * flags such as pendingFirstLoad, tabRefreshCount and searchClickable are inherited state shared
 * with the superclass. initViews must assign the views before the refresh and message paths touch
 * them.
 */
package com.qq.reader.module.feed.activity;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.feed.card.FeedCardListResult;
import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import app.reader.dialog2.refresh.RefreshListener;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.feed.card.FeedNoMoreBottomCard;
import com.qq.reader.module.feed.card.FeedRookieEntranceCard;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.qq.reader.widget.SearchTopView;
import com.tencent.mars.xlog.Log;

public class FeedGoogleCardsFragment extends AbsFeedGoogleCardsFragment {
    /**
     * Null until initViews finds it; read by the hint refresh, the click listener and
     * onResumeHook.
     */
    public SearchTopView searchTopView;

    @Override
    public boolean handleMessage(Message msg) {
        // Three codes are handled here: 8000001 carries a query result, 8000006 asks for a tab
        // refresh and 8020 refreshes the search hint; any other code goes to the superclass.
        int i = msg.what;
        if (i != 8000001) {
            if (i == 8000006) {
                Log.e("FeedGoodsActivity", "handle  MESSAGE_FEED_REFRESH_FROM_TAB----->");
                // Counts tab-triggered refreshes; an empty result for load type 1 sets it back to
                // zero.
                tabRefreshCount++;
                refreshFeed(true, true, true);
                return true;
            } else if (i != 8020) {
                return super.handleMessage(msg);
            } else {
                // Stores the keyword returned for the current hint so a later search tap can pass
                // it on.
                searchKeyword = setSearchBoxHint(getContext(), this.searchTopView.getSearchViewText());
                return true;
            }
        } else {
            Log.e("FeedGoodsActivity", "handle MESSAGE_QUERY_TIME_LIST_SUCCESS----->");
            // msg.obj must be a FeedCardListResult, otherwise the cast throws; arg1 holds the
            // count of new items and arg2 == 101 marks a first load.
            FeedCardListResult queryResult = (FeedCardListResult) msg.obj;
            int needPullRefreshCount = msg.arg1;
            lastUpdateTime = System.currentTimeMillis();
            // With arg1 = 5 the label is a formatted string that includes 5; with 0 or a negative
            // count it falls back to a fixed text.
            refreshView.setRefreshing(false, needPullRefreshCount > 0 ? CommonUtility.formatStringById(2131691967, Integer.valueOf(needPullRefreshCount)) : "暂无更新内容", showTimeLabel);
            // Load type 1 adds the new cards to the adapter without clearing it first.
            if (queryResult.getLoadType() == 1) {
                if (queryResult.getCards().size() > 0) {
                    feedAdapter.addCards(queryResult.getCards(), queryResult.getLoadType(), queryResult.getExtraInfo());
                    feedAdapter.notifyDataSetChanged();
                } else {
                    tabRefreshCount = 0;
                    // Only when cached cards exist is the empty result reported to
                    // ChannelResolver.
                    if (hasCachedCards()) {
                        AppStateManager.ChannelResolver.handleEmptyFeed(ReaderApplication.getInstance().getApplicationContext());
                    }
                    feedAdapter.notifyDataSetChanged();
                }
            } else if (queryResult.getLoadType() == 0) {
                if (queryResult.getCards().size() > 0) {
                    // pendingFirstLoad is cleared only by a non-empty result whose arg2 is 101.
                    if (msg.arg2 == 101 && pendingFirstLoad) {
                        pendingFirstLoad = false;
                    }
                    feedAdapter.appendCards(queryResult.getCards(), queryResult.getLoadType(), queryResult.getExtraInfo());
                    feedAdapter.notifyDataSetChanged();
                } else {
                    // An empty page appends an end marker card and calls noMoreData on the list.
                    feedAdapter.appendCard(new FeedNoMoreBottomCard(null));
                    feedAdapter.notifyDataSetChanged();
                    listView.noMoreData();
                }
            } else {
                if (queryResult.getCards().size() > 0) {
                    // Any other load type replaces the list, but it clears only when new cards
                    // exist, so an empty response keeps the cards already shown.
                    feedAdapter.clearCards();
                    if (msg.arg2 == 101 && pendingFirstLoad) {
                        pendingFirstLoad = false;
                    }
                    feedAdapter.addCards(queryResult.getCards(), queryResult.getLoadType(), queryResult.getExtraInfo());
                    feedAdapter.notifyDataSetChanged();
                } else {
                    if (hasCachedCards()) {
                        AppStateManager.ChannelResolver.handleEmptyFeed(ReaderApplication.getInstance().getApplicationContext());
                    }
                    feedAdapter.notifyDataSetChanged();
                }
                Log.e("FeedGoodsActivity", "send  MESSAGE_QUERY_TIME_LIST_FORCE----->");
            }
            // Runs after every query result, whatever its load type.
            addRookieEntranceCard();
            return true;
        }
    }

    /**
     * Left empty, so scroll state changes trigger nothing here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void initViews() {
        // Views are looked up only when both the root view and the host activity exist; otherwise
        // the fields stay unset.
        if (rootView != null && getActivity() != null) {
            refreshView = (RefreshView) rootView.findViewById(2131299422);
            listView = (XListView) refreshView.getListView();
            TextView searchHint = (TextView) rootView.findViewById(com.qq.reader.common.login.R.id.search_hint);
            ImageView searchIcon = (ImageView) rootView.findViewById(com.qq.reader.common.login.R.id.search_icon);
            this.searchTopView = (SearchTopView) rootView.findViewById(2131299680);
            // Called only after refreshView, listView and searchTopView have been assigned.
            super.initViews();
            SearchTopView searchTopView2 = this.searchTopView;
            if (searchTopView2 != null) {
                searchTopView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // searchClickable is cleared on the first accepted tap, so later taps do
                        // nothing until it is set true again.
                        if (FeedGoogleCardsFragment.this.getActivity() != null && FeedGoogleCardsFragment.this.searchClickable) {
                            StatisticsManager.getInstance().statType(7);
                            FeedGoogleCardsFragment.this.searchClickable = false;
                            // Passes the current hint text together with the keyword saved from
                            // the last hint refresh.
                            JumpHelper.toSearch(FeedGoogleCardsFragment.this.getActivity(), "2", FeedGoogleCardsFragment.this.searchTopView.getSearchHit().toString(), FeedGoogleCardsFragment.this.searchKeyword);
                            RDM.stat("event_XJ025", null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        // Refreshes the keyword on every resume and then refreshes the float window with false.
        searchKeyword = setSearchBoxHint(getContext(), this.searchTopView.getSearchViewText());
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(), (Boolean) false);
    }

    @Override
    public void showRefreshResult(Message msg) {
        // arg1 == -1 shows the failure text, 0 or -3 shows the nothing-new text, and any other
        // value shows a third string.
        int i = msg.arg1;
        if (i == -1) {
            refreshView.setRefreshing(false, getHostContext().getResources().getString(R.string.pulldownview_failed), showTimeLabel);
        } else if (i == 0 || i == -3) {
            refreshView.setRefreshing(false, CommonUtility.getStringById(R.string.nothing_new), showTimeLabel);
        } else {
            refreshView.setRefreshing(false, CommonUtility.getStringById(2131692334), showTimeLabel);
        }
    }

    @Override
    public void initRefreshView() {
        // If the fragment is detached, it returns before any listener is set or the superclass
        // runs.
        if (getActivity() == null) {
            return;
        }
        // Keys the saved pull-refresh time by this class name.
        refreshView.setPullRefreshTimeSaveKey(FeedGoogleCardsFragment.class.getName());
        refreshView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("testFeed", "mRefreshView onRefresh");
                // A pull gesture starts doRefresh; the finished and pull-change callbacks do
                // nothing.
                FeedGoogleCardsFragment.this.doRefresh();
            }

            @Override
            public void onRefreshFinished() {
            }

            public void onPullChanged(int pullCount) {
            }
        });
        super.initRefreshView();
    }

    // Rookie entrance card is only shown on OPPO builds
    public final void addRookieEntranceCard() {
        // A guest gets the stored guest card or a default one, while a logged-in user gets a card
        // only if one is stored. Both paths need an active page and an unfiltered cardFilter, and
        // the host activity must implement ItemClickContext or the cast throws.
        FeedRookieEntranceCard localCard;
        if (!FlavorUtils.isOPPO()) {
            return;
        }
        if (!BaseLoginManager.Companion.isLogin()) {
            if (isPageActive()) {
                localCard = AppStateManager.ChannelResolver.getGuestRookieCard(ReaderApplication.getInstance().getApplicationContext());
                if (localCard == null) {
                    // Fallback card built with an empty string and the default login setup when no
                    // guest card is stored.
                    localCard = new FeedRookieEntranceCard("");
                    localCard.initDefaultLogin((ItemClickContext) getActivity());
                }
                localCard.setEventListener((ItemClickContext) getActivity());
                if (!cardFilter.isFiltered()) {
                    cardManager.addCard(localCard);
                }
            }
        } else if (isPageActive()) {
            FeedRookieEntranceCard localCard2 = AppStateManager.ChannelResolver.getLoginRookieCard(ReaderApplication.getInstance().getApplicationContext());
            // Unlike the guest path, there is no fallback here, so a missing stored card means
            // nothing is added.
            if (localCard2 != null) {
                localCard2.setEventListener((ItemClickContext) getActivity());
                if (!cardFilter.isFiltered()) {
                    cardManager.addCard(localCard2);
                }
            }
        }
    }
}
