/*
 * Runs keyword searches for a host search activity and shows the results as a paged card list,
 * with a tab and filter header above it. One search type is handled specially: it uses the audio
 * search URL, its own tab asset, its own empty page and the exposure page id "listen". search()
 * records a SearchState, writes the keyword and params into the shared searchBundle, and posts
 * message 500002. handleMessageImp turns that message into restoreFromBundle, which builds a fresh
 * basePage and starts a PageDataLoader task. Loader replies come back through the same handler to
 * handleSearchData, and list load-more requests go to loadNextPage. onCreate must run before
 * initViews, because initViews posts to the handler, and initViews must run before any result
 * arrives, because the result handling uses its views.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.common.define.MsgType;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bookstore.rank.NativePageFactory;
import app.bookstore.rank.PageDataLoader;
import app.bookstore.authorcat.SearchModeHolder;
import search.listener.SearchItemClickListener;
import search.listener.SearchTabListener;
import app.book.detail.SearchTabHandler;
import app.reader.base.bookstore.module.search.SearchTabInfoLoader;
import app.book.detail.SearchTabViewHandle;
import app.jump.JumpHelper;
import app.jump.JumpUtils;
import app.reader.dialog2.AppDialog;
import page.animation.QuickReturnScrollListener;

import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.adv.ExternalAdvCard;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStroeAdapter;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.search.AbsOppoSearchTabView;
import com.qq.reader.module.bookstore.search.OppoSearchTabView;
import com.qq.reader.module.bookstore.search.SearchTabView;
import com.qq.reader.module.bookstore.search.SearchXListFooter;
import com.qq.reader.module.bookstore.search.card.SearchBaseCard;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NativeBookAndAudioSearchFragment extends NativePageFragment implements Handler.Callback,
        AbsOppoSearchTabView.OnSearchTabSubClickListener {

    /**
     * Created in onCreate with this fragment as its callback. It carries loader results and the
     * fragment's own re-search, load-more and refresh messages, which handleMessageImp then
     * dispatches.
     */
    public WeakReferenceHandler handler;

    /**
     * The request most recently passed to search(). It stays null until the first search, and it
     * is read for retries, visibility re-checks and the fromFilter decisions in handleSearchData.
     */
    public NativeBookAndAudioSearchFragment.SearchState searchState;
    /**
     * Created lazily in restoreFromBundle and rebound to each newly built basePage.
     * handleSearchData touches the list views only while this is non-null.
     */
    public NativeBookStroeAdapter adapter;

    /**
     * Sent as "searchpageNO". loadNextPage increments it, and restoreFromBundle, tag clicks and
     * one flavor's search() reset it to 0.
     */
    public int searchPageNo = 0;

    public View loadingView = null;
    public View failView = null;

    public View noResultView;

    /**
     * Gives the params of the last search, or an empty string before any search has run.
     */
    public String getSearchParams() {
        return searchState!=null ? searchState.params : "";
    }

    /**
     * Template for every page request. initViews builds it once, search() overwrites its
     * "searchParams" and "searchkey", and loadNextPage copies it so the template itself never
     * carries page numbers.
     */
    public Bundle searchBundle = null;

    /**
     * URL-encoded keyword of the bundle that built the current page. Visibility handling compares
     * it with the encoded input text to tell whether the query has changed.
     */
    public String searchKeyword;
    public XListView resultListView = null;

    public EmptyView errorView;
    /**
     * Set by setSearchParams and loadNextPage, and cleared when data or a failure arrives. While
     * it is true, loadNextPage ignores further load-more requests.
     */
    public boolean isLoading = false;
    public SearchTabHandler searchTabView;
    public View rootView;
    /**
     * Filter or action string of the last search. If it is empty or equals DEFAULT_ACTION_TAG,
     * initViews starts the bundle with search state 0.
     */
    public String searchParams;

    public XListView listView = null;
    /**
     * Holds the same text that getActionTag returns, so a search run with getActionTag counts as
     * an unfiltered search in initViews.
     */
    public static String DEFAULT_ACTION_TAG = "{\"actionTag\":\",-1,-1,-1,-1,0\",\"actionId\":\"\"}";
    public String searchType;
    public QuickReturnScrollListener headerController;//快速引退控制器
    public View filterLayout;
    public View filterIndicator;
    public TextView advancedSearchView;
    public View tabContainer;
    public EmptyView emptyView;
    public SearchXListFooter listFooter;

    /**
     * 当前页面的item标签对应的页数
     */
    public int currentPage = -1;
    public TextView pageIndicator;
    public View tagsView;
    /**
     * Set in onAttach and used as the context for inflating and building the advanced-search
     * dialog.
     */
    public Activity hostActivity;


    /**
     * Does something only when the fragment is visible, a search has already run, and the encoded
     * input differs from searchKeyword. For example, input "a b" encodes to "a+b", and a
     * searchKeyword of "a+b" leaves the screen as it is. This method only switches to the loading
     * view; setUserVisibleHint starts the actual search right after calling it.
     */
    public void refreshSearchIfChanged(){
        if(isVisible()&&!TextUtils.equals(searchKeyword,URLEncoder.encode(getInputText()))&&this.searchState!=null){
            //如果加载出来时是空字符串，则不进行加载
            if(TextUtils.isEmpty(getInputText())){
                return;
            }
            showLoading();
        }
    }


     /**
      * The special search type reads its tabs from the audio text asset, and every other type
      * reads the default JSON asset.
      */
     public String getSearchTabInfoPath(){
        String filePath="search/default_search_tab_info.json";
        if("\u542c\u4e66".equals(this.searchType)){
            filePath = "search/search_audio_tab_info.txt";
        }
        return filePath;
    }

    @Override
    public Activity getFromActivity() {
        return getActivity();
    }

    /**
     * Read only while initViews first builds searchBundle, so searchType must already be set from
     * the arguments by then.
     */
    public String getSearchResultUrl(){
        String searchUrl=ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_RESULT;
        if("\u542c\u4e66".equals(this.searchType)) {
            searchUrl = ServerUrl.NATIVE_BOOKSTORE_SEARCH_URL +"newaudiosearch?";
        }
        return searchUrl;
    }

    /**
     * 获取当前输入框的文字
     */
    public final String getInputText(){
        // Returns "" while the fragment is detached or hosted by a different activity. An empty
        // input therefore never starts a search.
        if(getFromActivity()==null||!(getFromActivity() instanceof NativeBookStoreAndAudioSearchActivity)){
            return "";
        }
        return ((NativeBookStoreAndAudioSearchActivity) getFromActivity()).getSearchBar().getText().toString();
    }

    /**
     * Posts the visibility change to the handler, so it runs after the current message instead of
     * inside the caller. It returns false both when errorView is missing and after posting.
     */
    public final boolean updateNetworkErrorView() {
        if(errorView==null){
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!NetUtils.isNetworkAvaiable()) {
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.GONE);
                }
            }
        });
        return false;
    }

    public void hideFailView(){
        if(this.failView!=null){
            failView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the fail and loading views and shows the result list. listView, the empty view
     * and the tab container are left to showResultState.
     */
    public void showResultList(){
        hideFailView();
        if(this.resultListView!=null) {
            resultListView.setVisibility(View.VISIBLE);
        }

        if(this.loadingView!=null) {
            loadingView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the default action tag, which tag clicks and refreshPage pass as params so that
     * their searches drop any active filter.
     */
    public String getActionTag(){
        return "{\"actionTag\":\",-1,-1,-1,-1,0\",\"actionId\":\"\"}";
    }


    /**
     * Closes any open tab dialogs, except on the flavor that the isHuaWei check selects.
     */
    public void refreshSearchTab() {
        if (searchTabView!=null&& getFromActivity()!=null) {
            if (!FlavorUtils.isHuaWei()) {
                searchTabView.dismissAllDialog(getFromActivity());
            }
        }
    }

    /**
     * Builds a separate page for the next chunk instead of reusing basePage. It copies
     * searchBundle, adds the incremented page number and the current page's nextStart, sets load
     * type 1001, and starts a task that requires network. After a first page, for example, the
     * next request sends searchpageNO 1.
     */
    public void loadNextPage() {
        if (isLoading) {
            return;
        }

        Bundle bd = new Bundle(this.searchBundle);
        searchPageNo++;
        bd.putInt("searchpageNO", searchPageNo);
        // basePage must be a SearchModeHolder here; nextStart is the paging cursor that the last
        // loaded chunk left on it.
        bd.putInt("nextstart",((SearchModeHolder)basePage).nextStart);

        NativeBasePage page = NativePageFactory.getInstance().createPage(bd,this);
        page.setLoadType(1001);
        PageDataLoader.getInstance().startTask(getHostContext(), page, handler, true);
        // Set only after the task has been started. handleSearchData or showSearchFailure clears
        // it again.
        isLoading = true;
    }

    /**
     * Replaces the list and the tabs with the empty view. The special search type also gets a
     * button that opens the page's jumpUrl when that URL is valid. Every other type hides the
     * button and shows a different title.
     */
    public final void showEmptyPage(){
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setPageType(1);
        emptyView.setContentText("");
        if ("\u542c\u4e66".equals(searchType)) {
            emptyView.getSettingBtn().setVisibility(View.VISIBLE);
            emptyView.setReloadText(getResources().getString(R.string.go_to_the_reading_area));
            emptyView.setContentTitle(getResources().getString(2131692082));
            emptyView.setReloadClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // jumpUrl is read from whatever basePage is current when the button is tapped,
                    // not from the page that existed when the empty view was shown.
                    if (JumpUtils.isValidUrl(((SearchModeHolder)basePage).jumpUrl)) {
                        JumpUtils.jump(getFromActivity(),((SearchModeHolder)basePage).jumpUrl);
                    }
                }
            });
        } else {
            emptyView.getSettingBtn().setVisibility(View.GONE);
            emptyView.setContentTitle(getResources().getString(2131692085));
        }
        listView.setVisibility(View.GONE);
        searchTabView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the current page along with the handler, so the page can post
        // follow-up messages back here.
        NativeBasePage mPage = this.basePage;
        if (mPage != null) {
            mPage.onActivityResult(requestCode, resultCode, data, handler);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated, because initViews posts the delayed tab setup and
        // installs a load-more listener that both use this handler.
        handler = new WeakReferenceHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and rootView is returned no matter what the
        // superclass call builds.
        rootView = inflater.inflate(getLayoutId(), null);
        super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }
    /**
     * Reloads the existing basePage with load type 1000 instead of rebuilding it from the bundle.
     * The fail view's click uses this.
     */
    public void retrySearch(){
        this.basePage.setLoadType(1000);
        loadSearchPage(false, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the cards when the fragment comes back, so card state changed while it was away
        // shows up.
        if(this.adapter!=null){
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews relies on the rootView set in onCreateView. showLoading hides the list until
        // the first data arrives.
        super.onViewCreated(view, savedInstanceState);
        initViews(this.rootView);
        showLoading();
        // a search asked for before the view stood (the screen opened with a keyword) runs now
        if (searchState != null) {
            search(searchState.keyword, searchState.params, searchState.fromFilter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The order matters here. refreshSearchIfChanged first switches to loading if the query
        // changed, then the page is told about the visibility change, and only then can a new
        // search start below.
        Log.d("StatPageSelect", "isVisibleToUser:" + isVisibleToUser);
        refreshSearchIfChanged();
        NativeBasePage mPage = this.basePage;

        if(mPage!=null){
            this.basePage.onVisibilityChanged(isVisibleToUser, true);
        }
        // Closing tab dialogs on hide keeps them from staying over another tab's page.
        if (!isVisibleToUser) {
            if(this.searchTabView !=null && getFromActivity() != null && !FlavorUtils.isHuaWei()) {
                searchTabView.dismissAllDialog(getFromActivity());
            }
        }

        // No new search when the fragment is hidden or the encoded input matches the last keyword;
        // a tab that has not searched yet searches the typed word with the default action tag.
        if(!isVisible()||TextUtils.equals(searchKeyword,URLEncoder.encode(getInputText()))){
            return;
        }

        // Reuses the last params when a search has already run; otherwise it uses the default
        // action tag.
        search(getInputText(),searchState!=null?searchState.params:getActionTag(),false);

    }

    /**
     * searchType has to be read from the arguments before the bundle is built, because
     * getSearchResultUrl depends on it.
     */
    public void initViews(View rootView) {
        if (getArguments() != null)
            searchType = getArguments().getString("key_type");

       // Built only once, so later calls keep the keyword and params that search() has written
       // into it.
       if(this.searchBundle==null) {

           searchBundle = new Bundle();
           // Search state 0 stands for the default or empty params, and 1 for anything else. A
           // first call with searchParams still null gives 0.
           if (DEFAULT_ACTION_TAG.equals(this.searchParams) || TextUtils.isEmpty(this.searchParams)) {
               searchBundle.putInt("searchstate", 0);
           } else {
               searchBundle.putInt("searchstate", 1);
           }
           searchBundle.putString("KEY_JUMP_PAGENAME", "search");
           // The single-argument URLEncoder.encode uses the platform default charset and turns
           // spaces into '+'. The value here is whatever is in the search bar at this moment.
           searchBundle.putString("searchkey", URLEncoder.encode(getInputText()));
           searchBundle.putInt("searchpageNO", searchPageNo);
           searchBundle.putString("searchParams", searchParams);
           searchBundle.putString("search_type", searchType);
           searchBundle.putString("search_result_url", getSearchResultUrl());
       }
        tabContainer = rootView.findViewById(2131299633);
        pageIndicator = (TextView) tabContainer.findViewById(2131299657);
        filterLayout = tabContainer.findViewById(2131299634);
        filterIndicator = tabContainer.findViewById(2131299682);
        advancedSearchView = (TextView) tabContainer.findViewById(2131299654);
        tagsView = tabContainer.findViewById(2131299662);
        tagsView.setOnClickListener(null);
        listView = (XListView) rootView.findViewById(2131299664);
        listView.setCrashTag("SearchActivity");
        listView.setDivider(null);
        listFooter = new SearchXListFooter(getFromActivity());
        listView.setXListFooter(listFooter);
        listView.setPullLoadEnable(true);
        if (FlavorUtils.isHuaWei()) {
            listView.setDivider(null);
        }

        // The tab implementation depends on the build flavor. One flavor takes a view from the
        // layout, while the other two create a tab handler around listView.
        if (FlavorUtils.isOPPO()) {
            searchTabView = (OppoSearchTabView) rootView.findViewById(2131299672);
        } else if (FlavorUtils.isVivo()){
            searchTabView = SearchTabView.create(getFromActivity(), listView);
        } else if (FlavorUtils.isHuaWei()){
            searchTabView = SearchTabViewHandle.createForFragment(this, listView);
        }
        searchTabView.setVisibility(View.VISIBLE);


        // The header that scrolls away is tabContainer, with a minimum translation of 80dp, and
        // the tab view moves along with it.
        QuickReturnScrollListener.QuickReturnBuilder quickReturnBuilder = new QuickReturnScrollListener.QuickReturnBuilder(1);
        quickReturnBuilder.setHeaderView(tabContainer);
        quickReturnBuilder.setMinHeaderTranslation(CommonUtility.dip2px(80));
        quickReturnBuilder.setTabView(searchTabView);
        headerController = quickReturnBuilder.build();
        // This extra listener keeps the "page / total" indicator in step with the cards on screen
        // while the header is visible.
        headerController.setExtraScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 只有tabContainer在屏幕顶端是显示才会更新索引页标签。
                if (tabContainer.getVisibility() == View.VISIBLE) {
                    // 计算当前可见的索引值
                    BaseCard card;
                    int adapterCount;

                    Adapter adapter = view.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    // Chooses the card whose page number is shown. A negative first index is
                    // clamped to the first item and an index past the end to the last item;
                    // otherwise the last visible item is used. For example, firstVisibleItem 10
                    // with 5 visible items reads item 14.
                    if (firstVisibleItem < 0) {
                        adapterCount = 0;
                        card = (BaseCard) adapter.getItem(adapterCount);
                    } else if (firstVisibleItem >= adapter.getCount()) {
                        adapterCount = adapter.getCount() - 1;
                        card = (BaseCard) adapter.getItem(adapterCount);
                    } else {
                        adapterCount =  firstVisibleItem + visibleItemCount - 1;
                        card = (BaseCard) adapter.getItem(adapterCount);
                    }

                    // 1、总是拿列表底部最后一个可见的暂定
                    // 2、忽略掉item是外部广告的card,返回索引看前面的卡片
                    if (card instanceof ExternalAdvCard) {
                        // If the chosen card is an external ad, the card before it is used. If
                        // that index is out of range, the ad card is kept, and it then fails the
                        // SearchBaseCard check and the method returns.
                        adapterCount--;
                        if (adapterCount >= 0 && adapterCount < adapter.getCount()) {
                            card = (BaseCard) adapter.getItem(adapterCount);
                        }
                    }
                    if (card == null) {
                        return;
                    }
                    if (!(card instanceof SearchBaseCard)) {
                        return;
                    }
                    int pageNo = ((SearchBaseCard) card).getPageNo();

                    // At the very top of the list the indicator always shows the first page,
                    // whatever the bottom card says.
                    if (firstVisibleItem == 0) {
                        pageNo = 0;
                    }
                    // The text is rewritten only when the page changes. For example, pageNo 2 with
                    // totalPage 5 shows "3 / 5".
                    if (currentPage != pageNo) {
                        currentPage = pageNo;
                        pageIndicator.setText((currentPage + 1) + " / " + ((SearchModeHolder)basePage).totalPage);
                    }
                }
            }

        });
        listView.setOnScrollListener(headerController);

        // List positions count header rows, so the header count is subtracted to get the adapter
        // index. Taps on headers or the footer give out-of-range indices and are ignored. With one
        // header, position 3 maps to card 2.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int currenctPos = position - ((ListView) parent).getHeaderViewsCount();

            if (currenctPos < adapter.getCount() && currenctPos >= 0) {

                BaseCard card = adapter.getItem(currenctPos);

                if (card instanceof SearchBaseCard) {
                    ((SearchBaseCard) card).doClickedCard();
                }
            }
        });

        // Load-more goes through the handler as a message, so loadNextPage runs in
        // handleMessageImp under its isLoading guard.
        listView.setXListViewListener(new XListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                handler.sendEmptyMessage(MsgType.MESSAGE_PAGE_DATA_MORE);
            }
        });

        // Runs 500ms later. Tab info is loaded from the local asset only if no page exists yet or
        // the page carries no tab info; otherwise handleSearchData has already set the tabs from
        // the server data.
        handler.postDelayed(() -> {
            if (basePage == null || ((SearchModeHolder)basePage).tabInfo == null) {
                searchTabView.initTabInfo(SearchTabInfoLoader.load(null,getSearchTabInfoPath()));
                Log.d("NativeBookAndAudioSearchFragment", "tab init");
            } else {
                Log.d("NativeBookAndAudioSearchFragment", "tab already init");
            }
            searchTabView.setSearchTabListener(new SearchTabListener(this));
            // Only the flavor whose tab view comes from the layout gets a sub-click listener,
            // because only that view type accepts one.
            if (FlavorUtils.isOPPO()) {
                ((AbsOppoSearchTabView)searchTabView).setSearchTabSubClickListener(this);
            }
        }, 500);

        emptyView = (EmptyView) rootView.findViewById(R.id.loading_none_layout);

        TextView emptyContentView = (TextView) emptyView.findViewById(R.id.empty_page_content);
        noResultView = rootView.findViewById(R.id.noresult_layout_filter);
        // Stays hidden until updateNetworkErrorView finds no network.
        errorView = (EmptyView) rootView.findViewById(R.id.netdisk_error_view);
        errorView.setVisibility(View.GONE);

        errorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Repeats the last search with the same keyword, params and filter flag.
                NativeBookAndAudioSearchFragment.SearchState ss = searchState;
                search(ss.keyword,ss.params,ss.fromFilter);
            }
        });

        loadingView = rootView.findViewById(R.id.loading_layout);
        failView =  rootView.findViewById(R.id.loading_failed_layout);
        if (failView != null) {
            // The fail view retries by reloading the current page rather than running search()
            // again.
            failView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    retrySearch();
                }
            });
        }

    }

    /**
     * Shows the list and the tab view and hides the loading, empty and fail views. The tab
     * container stays hidden in the flavor that the isHuaWei check selects.
     */
    public void showResultState(){
        hideFailView();
        listView.setVisibility(View.VISIBLE);

        if(!FlavorUtils.isHuaWei()){
            tabContainer.setVisibility(View.VISIBLE);
        }

        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        searchTabView.setVisibility(View.VISIBLE);
    }

    /**
     * If the list already shows more than one item, for example after page 1 loaded and page 2
     * failed, the rows stay and only the footer shows an error. Otherwise the full-screen fail
     * view replaces the loading view.
     */
    public void showSearchFailure() {
        isLoading = false;
        if (listView.getVisibility() == View.VISIBLE && listView.getAdapter() != null && listView.getAdapter().getCount() > 1) {
            if (listView.getFooterViewsCount() > 0) {
                listView.errorData();
            }
        } else {
            loadingView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Only a filtered search that produced no cards shows the no-result view; every other call
     * hides it. search() calls it with false so the view is gone before a new request starts. When
     * isSearch is true, searchState must be non-null.
     */
    public void updateNoResultView(boolean isSearch) {
        if(this.noResultView==null){
            return;
        }

        if (isSearch && (basePage == null || basePage.getCardList().size() <= 0) && searchState.fromFilter) {
            showResultList();
            if (!FlavorUtils.isHuaWei()) {
                listView.setVisibility(View.VISIBLE);
                listView.noMoreData();
                noResultView.setVisibility(View.VISIBLE);
                // The no-result view must sit in a RelativeLayout and the host must be
                // NativeBookStoreAndAudioSearchActivity. The top margin is set to the host's
                // headerHeight, so the view is pinned just below the header.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noResultView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.topMargin = ((NativeBookStoreAndAudioSearchActivity) getActivity()).headerHeight;
                noResultView.requestLayout();
            } else {
                // This flavor also restores the full result state and stops the load-more spinner
                // before it shows the no-result view.
                showResultState();
                if (listView != null) {
                    listView.stopLoadMore();
                    listView.noMoreData();
                }
                if (noResultView != null) {
                    noResultView.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noResultView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.topMargin = ((NativeBookStoreAndAudioSearchActivity) getActivity()).headerHeight;
                noResultView.requestLayout();
            }
        } else {
            this.noResultView.setVisibility(View.GONE);
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its layout space while the loading
     * view is shown.
     */
    public void showLoading(){
        hideFailView();
        if(this.listView!=null){
            this.listView.setVisibility(View.INVISIBLE);
        }
        if(this.loadingView!=null){
            this.loadingView.setVisibility(View.VISIBLE);
        }

        if(this.emptyView!=null){
            this.emptyView.setVisibility(View.GONE);
        }

        if(this.tabContainer!=null){
            this.tabContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up the header by type. Type 0 hides the filter row and gives a 5dp footer. Type 1 shows
     * the advanced-search entry and gives a 50dp footer. Type 2 fills up to two rows of tags and
     * gives a 100dp or 140dp footer. Any other type just shows the container. The page indicator
     * is reset to the first page.
     */
    public void showRelatedTags(final int type, final ArrayList<String> tagsList, final int exact) {
        if (FlavorUtils.isHuaWei()) {
            tabContainer.setVisibility(View.GONE);
            return;
        }
        tabContainer.setVisibility(View.VISIBLE);
        headerController.reset();
        currentPage = 1;
        pageIndicator.setText("1 / " + ((SearchModeHolder)basePage).totalPage);
        if (type == 0) {
            filterIndicator.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            headerController.setFooterHeight(CommonUtility.dip2px(5));
        } else if (type == 1) {
            filterIndicator.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
            tagsView.setVisibility(View.GONE);
            advancedSearchView.setVisibility(View.VISIBLE);
            headerController.setFooterHeight(CommonUtility.dip2px(50));
        } else if (type == 2) {
            filterIndicator.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
            tagsView.setVisibility(View.VISIBLE);
            advancedSearchView.setVisibility(View.GONE);
            try {
                tagsView.setVisibility(View.VISIBLE);

                LinearLayout rowFirst = (LinearLayout) tagsView.findViewById(2131299597);
                LinearLayout rowSecond = (LinearLayout) tagsView.findViewById(2131299598);
                rowFirst.removeAllViews();
                rowSecond.removeAllViews();
                rowSecond.setVisibility(View.GONE);
                // A tag goes into the first row while the running total of keyword lengths is at
                // most 14 and the row holds fewer than 6 tags. Because the total only grows, every
                // later tag also goes into the second row once one tag does. For example, lengths
                // 5, 6 and 4 give totals 5, 11 and 15: the first two tags go into row one and the
                // third into row two.
                int i = 0;
                int size = tagsList.size();
                int oneRowSpace = 6;
                int firstRowNumber = 0;
                int sumLength = 0;

                while (i < size) {
                    // Each entry is a JSON string with keyword, id and type (default 0). A
                    // malformed entry throws, and the catch below then leaves the rows partly
                    // filled and skips the stat.
                    JSONObject jsonObject = new JSONObject(tagsList.get(i));
                    String keyName = jsonObject.optString("keyword");
                    String keyAdd = jsonObject.optString("id");
                    int keyType = jsonObject.optInt("type", 0);
                    final TextView txt = new TextView(getFromActivity());
                    txt.setText(keyName);

                    txt.setTextColor(getResources().getColor(R.color.new_oppo_color_c301));
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    txt.setSingleLine();
                    txt.setEllipsize(TextUtils.TruncateAt.END);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The left margin is 24dp, converted to pixels with the screen density.
                    layoutParams.setMargins((int) (24 * AppConstant.screen_density), 0, 0, 0);
                    txt.setLayoutParams(layoutParams);
                    txt.setTag(i);

                    txt.setOnClickListener(new SearchItemClickListener(this, exact, keyType, keyAdd, keyName));

                    sumLength = sumLength + keyName.length();
                    if (sumLength <= 14 && firstRowNumber < oneRowSpace) {
                        firstRowNumber = firstRowNumber + 1;
                        rowFirst.addView(txt);
                        headerController.setFooterHeight(CommonUtility.dip2px(100));
                    } else {
                        rowSecond.setVisibility(View.VISIBLE);
                        rowSecond.addView(txt);
                        // The footer height follows the last tag placed, so it ends at 140dp
                        // whenever the second row is used.
                        headerController.setFooterHeight(CommonUtility.dip2px(140));
                    }
                    i++;
                }
                Map<String, String> map = new HashMap<>();
                map.put("exact", String.valueOf(exact));
                RDM.stat("event_XS013", map);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * Searches the current input again with the default action tag, which drops any filter.
     */
    @Override
    public void refreshPage() {
        search(getInputText(), getActionTag(), false);
    }

    @Override
    public void onPageReset() {

    }

    /**
     * Tag type 2 opens a page with the fixed action "-1,-1,6" and the keyword. Type 3 opens a page
     * with the keyword and the tag id. Any other type puts the tag text into the search bar,
     * resets paging and searches that text unfiltered.
     */
    public void onTagClicked(int exact, int tagType, String keyName, String keyAdd, View view) {
        RDM.stat("event_XS014", null);

        Map<String,String> map=new HashMap<>();
        map.put("exact",String.valueOf(exact));

        switch (tagType) {
            case 2:
                JumpHelper.openPage(getFromActivity(), "-1,-1,6", keyName, "", null);
                break;
            case 3:
                JumpHelper.openPage(getFromActivity(), keyName, "", null, keyAdd);
                break;
            default:
                TextView text = (TextView) view;
                setSearchText(text.getText().toString());
                searchPageNo = 0;
                if (basePage != null) {
                    ((SearchModeHolder)basePage).nextStart = 0;
                }
                search(text.getText().toString(),getActionTag(),false);
                break;
        }
    }


    /**
     * Replaced by a newly built dialog on every advanced-search click.
     */
    public AppDialog searchDialog;



    /**
     * Posted to the edit text so the change runs after pending UI work. The cursor is moved to the
     * end, and null text is ignored.
     */
    public final void setSearchText(final String text){
        if(getFromActivity()==null||!(getFromActivity() instanceof NativeBookStoreAndAudioSearchActivity)){
            return;
        }
        final EditText editText = ((NativeBookStoreAndAudioSearchActivity) getFromActivity()).getSearchBar();
        if(editText!=null){
            editText.post(new Runnable() {
                @Override
                public void run() {
                    if(text!=null){
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                }
            });
        }
    }

    /**
     * Returns true for the messages it handles. Load results, the 500002 re-search posted by
     * search(), failures, load-more and 7000002 (sent to the empty onRefreshRequested) are handled
     * here; anything else, including the dialog's book-release message, goes to the superclass.
     */
    @Override
    public boolean handleMessageImp(Message msg) {
        switch (msg.what) {
            // 搜索数据返回
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
                handleSearchData(msg);
                return true;
            // 重新搜索
            case 500002: {
                Bundle data = msg.getData();
                // search() always sets hasFilter, so the tab selection is restored to match
                // fromFilter before the page is rebuilt.
                if (data.getBoolean("hasFilter")) {
                    searchTabView.restoreSelection(data.getBoolean("isFromFilter"));
                }
                restoreFromBundle(searchBundle);
                return true;
            }
            // 搜索失败
            case BaseNativeDataTask.MSG_LOAD_FAILED:
                showSearchFailure();
                return true;
            // 加载下一页
            case MsgType.MESSAGE_PAGE_DATA_MORE:
                loadNextPage();
                return true;
            case 7000002:
                onRefreshRequested();
                return true;
            default:
                return super.handleMessageImp(msg);
        }
    }

    /**
     * A holder with a nonzero page index is appended; otherwise it replaces the page's data,
     * initializes the tabs and shows the result header. The view state then follows the combined
     * card list: no cards leads to the empty or no-result view, no more data marks the footer, and
     * otherwise the load-more spinner stops. Exceptions are logged and swallowed, and a null obj
     * still updates the views.
     */
    public final void handleSearchData(Message msg) {
        boolean append = false;
        try {
            if (msg.obj != null) {
                SearchModeHolder holder = (SearchModeHolder) msg.obj;
                if (holder.getPageIndex() != 0L) {
                    basePage.addMore(holder);
                    append = true;
                } else {
                    basePage.fillData(holder);
                    if (holder.tabInfo != null && searchTabView!=null) {
                        searchTabView.initTabInfo(holder.tabInfo);
                    }
                    // The result header and related tags are set up only when the new first page
                    // actually has cards.
                    if(holder.getCardList().size()>0){
                        showSearchResult(holder);

                    }

                }

            }

            showResultList();
            isLoading = false;
            if (this.adapter != null) {
                if (basePage.getCardList().size()>0) {
                    showResultState();
                    // The exposure result is "1" when there are cards and "0" when there are none,
                    // reported with the current params and the raw input text.
                    reportSearchExposure(this.searchParams,getInputText(),"1");
                }
                if (basePage.getCardList().size() == 0) {
                    reportSearchExposure(this.searchParams,getInputText(),"0");

                    if(this.searchState!=null&&this.searchState.fromFilter) {
                        updateNoResultView(true);
                    }else {
                        showEmptyPage();
                    }
                } else if (!basePage.hasMore()) {
                    listView.noMoreData();
                } else {
                    listView.stopLoadMore();
                }

                // The adapter is attached again when it asks for a reset or the list has none yet;
                // otherwise the list is only told that the data changed.
                if (adapter.needReset() || listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                searchTabView.updateTabsState(append,this.searchState.fromFilter);
                // A new first page scrolls to the top. Appended pages keep the current scroll
                // position.
                if (!append) {
                    listView.setSelection(0);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
        }
    }

    /**
     * The keyword, params and filter flag of one request. Being a non-static inner class, each
     * instance keeps a reference to this fragment.
     */
    public class SearchState{
        public String keyword;
        public String params;
        public boolean fromFilter;
        public SearchState(String keyword,String params,boolean fromFilter){
            this.keyword=keyword;
            this.params=params;
            this.fromFilter=fromFilter;
        }
    }


    /**
     * Records the encoded keyword, resets the page number and builds a new basePage from the
     * bundle. If the factory throws, the error is logged and the previous basePage stays. The
     * adapter is then bound and a load starts without requiring network.
     */
    public void restoreFromBundle(Bundle bundle) {
        try {
            searchKeyword = bundle.getString("searchkey");
            searchPageNo = 0;
             basePage = NativePageFactory.getInstance().createPage(bundle,this);
        } catch (Exception e) {
            Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
        }

        if (basePage != null) {
            if (adapter == null) {
                adapter = new NativeBookStroeAdapter(getActivity());
            }
            adapter.setPage(basePage);
            loadSearchPage(false, false);
        }
    }

    /**
     * The indicator is set to "1 / total" only for a first page that has cards. relatedFlag 0
     * builds the related tags from basePage's fields; any other value just shows the container,
     * outside the flavor that the isHuaWei check selects.
     */
    public final void showSearchResult(SearchModeHolder holder){
        RDM.stat("event_XS012", null);
        if (basePage != null && basePage.getPageIndex() == 0 && basePage.getCardList().size() > 0) {
            currentPage = 1;
            if (pageIndicator != null && holder != null) {
                pageIndicator.setText("1 / " + holder.totalPage);
            }
        }
        if(holder.relatedFlag==0) {
            SearchModeHolder page = (SearchModeHolder) basePage;
            showRelatedTags(page.tagType, page.relatedTags, page.exact);
        } else {
            if (!FlavorUtils.isHuaWei()) {
                tabContainer.setVisibility(View.VISIBLE);
            }
        }

        // Each click builds a new filter dialog with the current input as the book name, and the
        // dialog is shown only while the host activity is not finishing.
        advancedSearchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bookname",getSearchText(NativeBookAndAudioSearchFragment.this));
               searchDialog=createFilterDialog(bundle);
                try {
                    if(!getFromActivity().isFinishing()){
                    getSearchDialog(NativeBookAndAudioSearchFragment.this).show();
                    }
                } catch (Exception e) {
                    Log.e("NativeBookStoreSearchActivity", e.getMessage());
                }
            }
        });
    }


    @Override
    public void doFunction(Bundle bundle) {
    }

    /**
     * These static accessors let the anonymous listeners reach the fragment's input text, dialog
     * and error view.
     */
    public static String getSearchText(NativeBookAndAudioSearchFragment fragment) {
        return fragment.getInputText();
    }

    public static AppDialog getSearchDialog(NativeBookAndAudioSearchFragment fragment) {
        return fragment.searchDialog;
    }

    public static AppDialog setSearchDialog(NativeBookAndAudioSearchFragment fragment, AppDialog dialog) {
        fragment.searchDialog = dialog;
        return dialog;
    }

    public static EmptyView getErrorView(NativeBookAndAudioSearchFragment fragment) {
        return fragment.errorView;
    }

    public void search(String keyword, String params, boolean fromFilter){
        // Only the OPPO flavor restarts paging here; the other flavors restart it when
        // restoreFromBundle rebuilds page one, or on a tag click.
        if (FlavorUtils.isOPPO()) {
            searchPageNo = 0;
            if (basePage != null) {
                ((SearchModeHolder)basePage).nextStart = 0;
            }
        }
        // The state is stored before the blank-keyword check, so even an empty search becomes the
        // target of later retries.
        searchState=new SearchState(keyword,params,fromFilter);
        updateNetworkErrorView();
        updateNoResultView(false);
        // A non-filter search clears the shared related-result list, while a filter search keeps
        // it.
        if(!fromFilter){
            CommonConfig.setSearchRelateRetList(null);
        }
        // The keyword is trimmed. For example, "  abc " becomes "abc", and an all-blank keyword
        // stops here without loading anything.
        keyword = keyword == null ? "" : keyword.trim();
        if (keyword.length() > 0) {
            setSearchParams(keyword,params);

            if(this.searchBundle!=null) {
                this.searchBundle.putString("searchParams", this.searchParams);
                this.searchBundle.putString("searchkey", URLEncoder.encode(TextUtils.isEmpty(keyword)?getInputText():keyword));

                // Any pending 500002 message is removed first, so several quick searches lead to
                // one page rebuild that uses the latest bundle. If the fragment is not yet added,
                // nothing is posted, and onViewCreated runs the search from searchState later.
                if (handler != null && isAdded()) {
                    handler.removeMessages(500002);
                    Message vmsg = handler.obtainMessage(500002);
                    Bundle ds = new Bundle();
                    ds.putBoolean("hasFilter", true);
                    ds.putBoolean("isFromFilter", fromFilter);
                    vmsg.setData(ds);
                    handler.sendMessage(vmsg);
                }
            }
        }
    }

    /**
     * Marks the fragment as loading and stores the params; search() then copies those params into
     * searchBundle.
     */
    public void setSearchParams(String keyword, String params) {
        isLoading = true;
        this.searchParams = params;
    }

    /**
     * The type is stored under "key_type", where initViews reads it.
     */
    public static NativeBookAndAudioSearchFragment newInstance(String type) {
        NativeBookAndAudioSearchFragment fragment=new NativeBookAndAudioSearchFragment();
        Bundle bd = new Bundle();

            bd.putString("key_type",type);

        fragment.setArguments(bd);

        return fragment;
    }

    /**
     * Starts the loader for the current basePage. For loads that are not load-more, a started task
     * calls onPageInit and shows the result list, and a task that did not start shows the loading
     * view. A load-more call changes no views.
     */
    public void loadSearchPage(boolean requireNet, boolean isMore) {
        boolean isStart = PageDataLoader.getInstance().startTask(getHostContext(), basePage, handler, requireNet);

        if (!isMore) {
            if (isStart) {
                onPageInit();
                showResultList();

            } else {
                showLoading();
            }
        }
    }

    public int getLayoutId(){
        return 2131493486;
    }

    /**
     * Builds the advanced-search dialog from the host activity. The confirm button requires a
     * non-empty trimmed book name and otherwise shows a toast and returns. A logged-in user's book
     * and author names are sent to the handler at once; otherwise they are sent only if login
     * completes with result 1.
     */
    public AppDialog createFilterDialog(Bundle arguments) {
        String searchKeyword = arguments.getString("bookname");
        View filterView = View.inflate(hostActivity, 2131493360, null);
        final EditText bookNameET = (EditText) filterView.findViewById(2131298260);
        final EditText authorNameET = (EditText) filterView.findViewById(2131298259);
        final TextView warningText = (TextView) filterView.findViewById(2131300234);
        bookNameET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A book name of 30 or more characters shows the warning, and 29 characters hides
                // it.
                if (s.toString().length() >= 30) {
                    warningText.setVisibility(View.VISIBLE);
                } else {
                    warningText.setVisibility(View.GONE);
                }
            }
        });
        final ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(hostActivity);
        builder.setTitle(R.string.search_alert_title).setView(filterView);
        AppDialog advanceSearchDialog = null;
        builder.setPositiveButton(2131692058, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String bookName = bookNameET.getText().toString()
                                .trim();
                        final String authorName = authorNameET.getText()
                                .toString().trim();
                        if (TextUtils.isEmpty(bookName)) {
                            ReaderToast.makeText(getFromActivity(),
                                    2131689851,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!BaseLoginManager.Companion.isLogin()) {
                            ILoginNextTask nextTask = new ILoginNextTask() {

                                @Override
                                public void doTask(int loginResult) {
                                    if (loginResult == 1) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = MsgType.MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK;
                                        Bundle data = new Bundle();
                                        data.putString("bookname", bookName);
                                        data.putString("authorname", authorName);
                                        msg.obj = data;
                                        handler.sendMessage(msg);
                                    }
                                }
                            };
                            ((ReaderBaseActivity) getFromActivity())
                                    .setLoginNextTask(nextTask);
                            ((ReaderBaseActivity) getFromActivity())
                                    .startLogin();
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = MsgType.MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK;
                            Bundle data = new Bundle();
                            data.putString("bookname", bookName);
                            data.putString("authorname", authorName);
                            msg.obj = data;
                            handler.sendMessage(msg);
                        }
                    }
                })
                .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
        advanceSearchDialog = builder.create();
        return advanceSearchDialog;
    }

    @Override
    public void onSearchTabClick(String tabName) {
        // Logs the tab name as a click on the search result screen.
        new ClickEvent.Builder("search_result")
                .setDataType("screen")
                .setDataID(tabName).build().commit();
    }

    /**
     * Both branches send the same extras and differ only in the page id: "listen" for the special
     * search type and "book" for every other type.
     */
    public final void reportSearchExposure(String select, String key_word,String result){
        if("\u542c\u4e66".equals(this.searchType)){
            new ExposureEvent.Builder("search_result")
                    .setPageDataID("listen")
                    .addExtra("filter_info", select)
                    .addExtra("key_word", key_word)
                    .addExtra("result", result)
                    .build().commit();
        }else {
            new ExposureEvent.Builder("search_result")
                    .setPageDataID("book")
                    .addExtra("filter_info", select)
                    .addExtra("key_word", key_word)
                    .addExtra("result", result)
                    .build().commit();
        }
    }

    /**
     * Left empty here; loadSearchPage calls it when a first-page task starts.
     */
    @Override
    public void onPageInit() {

    }

    /**
     * Left empty here; handleMessageImp calls it for message 7000002.
     */
    @Override
    public void onRefreshRequested() {

    }
}
