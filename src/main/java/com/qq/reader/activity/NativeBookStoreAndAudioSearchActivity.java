/*
 * Runs a search screen made of a top search bar with a drop-down suggestion list, a home panel of
 * history, hot words and ranking books, and a two-tab pager of result fragments. Typed text
 * schedules message 3 on mHandler, which starts a keyword-associate task. A later message 1 fills
 * the drop-down only if the bar still holds the same key. Submitting, picking an item or arriving
 * with a keyword in the intent leads to doSearch, which switches viewMode to 1, saves history and
 * hands the keyword to currentFragment, the fragment at index searchType in tabInfos. Background
 * tasks report back through mHandler messages or posted runnables, and handleMessage applies those
 * messages to the adapter, the presenter and the fragment. init must run initPresenter, then
 * initTabs, then initSearchHeader, because handleIntent inside the header step may call doSearch,
 * which needs searchPresenter, the pager views and currentFragment.
 */
package com.qq.reader.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.net.http.AppConfig;
import app.net.http.AppStateManager;
import app.jump.JumpHelper;
import app.jump.JumpUtils;
import app.bookstore.authorcat.SearchModeHolder;
import app.book.detail.RelatedItem;
import com.qq.reader.module.bookstore.search.SearchHistoryStore;
import app.book.detail.SearchPageHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.OpenBook;
import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.JumpCenter.DispatchCenter;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.login.R;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.DataTypes;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.BookReleaseAlertTask;
import com.qq.reader.common.readertask.protocol.SearchHotWordsTask;
import com.qq.reader.common.readertask.protocol.SearchKeywordAssociateTask;
import com.qq.reader.common.readertask.protocol.SearchRankTask;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigBaseActivity;
import com.qq.reader.module.bookstore.qnative.adapter.SlidViewPagerAdapter;
import com.qq.reader.module.bookstore.qnative.fragment.NativeBookAndAudioSearchFragment;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.module.bookstore.search.AbsSearchWords;
import com.qq.reader.module.bookstore.search.DropDownEditText;
import com.qq.reader.module.bookstore.search.SearchAdapter;
import com.qq.reader.module.bookstore.search.SearchData;
import com.qq.reader.module.bookstore.search.SearchHistory;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.widget.SearchTopView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

/**
 * Registers the screen under the route path "/bookStore/commonSearch". The viewMode 0 submit
 * branches open that same path again through JumpHelper.openSearchPage, so a submit from the home
 * panel starts a new instance of this screen.
 */
@Route(path = "/bookStore/commonSearch")
public class NativeBookStoreAndAudioSearchActivity extends NativeBookStoreConfigBaseActivity
        implements ViewPager.OnPageChangeListener {


    /**
     * Tab title strip bound to viewPager; setViewMode shows it only in viewMode 1.
     */
    public PagerSlidingTabStrip tabStrip;
    /**
     * Suggestion endpoint used by getSuggestUrl while searchType is 1.
     */
    public static final String AUDIO_SEARCH_URL =
            ServerUrl.DOMAINNAME_ZXAUTIOCMP + "newaudio?";

    /**
     * Drives the home panel inside search_list_container (history, hot words, ranking books);
     * setViewMode and doSearch hide it once results are shown.
     */
    public SearchPageHelper searchPresenter;
    public View searchContainer;
    /**
     * Backs the drop-down list under the search bar; it holds the raw-key row, suggestions and
     * expanded folder rows.
     */
    public SearchAdapter searchAdapter;
    /**
     * Last history list delivered by message 10002; set to null when history is cleared.
     * reportHistoryExposure reads it.
     */
    public ArrayList<SearchHistory> historyList;

    /**
     * 0 shows the home panel and hides the pager; 1 shows the pager. The editor-action handler
     * uses it to choose between opening a new screen and searching in place.
     */
    public int viewMode = 0;//布局页面状态，默认是搜索首页样式

    // 顶部搜索栏相关
    public DropDownEditText searchBar;
    public View clearButton;
    /**
     * Index of the selected tab: 0 for the books tab and 1 for the audio tab. It picks the
     * suggestion and hot-key URLs and the element of tabInfos that becomes currentFragment.
     */
    public int searchType;
    /**
     * 是否是第一次创建
     */
    public boolean justCreated = false;
    public SlidViewPagerAdapter pagerAdapter;
    public WebAdViewPager viewPager;
    public ArrayList<TabInfo> tabInfos;
    /**
     * Fragment of the selected tab, refreshed by updateCurrentFragment from tabInfos and
     * searchType; every use checks it for null.
     */
    public NativeBookAndAudioSearchFragment currentFragment;
    /** The result pages that reach the screen itself (messages 500000/500001), handed to the current tab. */
    public SearchModeHolder searchPage = new SearchModeHolder(new Bundle());
    public View tabContainer;

    /**
     * Suggestion task currently queued or running. It is cancelled and removed from
     * ReaderTaskHandler before a new one is added and when doSearch starts.
     */
    public SearchKeywordAssociateTask associateTask;
    /**
     * Gates suggestion requests in afterTextChanged. It is set false before any setText from code
     * or a pick, so the watcher does not fetch suggestions for that text. onTextChanged turns it
     * back on only after more than 500 ms have passed since lastInputTime.
     */
    public boolean suggestEnabled = true;
    /**
     * Time of the last pick, search or intent-supplied key, in milliseconds; it starts the 500 ms
     * window in onTextChanged.
     */
    public long lastInputTime;
    public SearchHistoryStore historyStore;
    /**
     * Hint from the intent extra "searchhint", cut at "——" by handleIntent. On an empty submit it
     * is searched in place of typed text, unless it is empty or equals the default tip string.
     */
    public String searchHint;
    /**
     * Dismissed only when a book-release alert reply carries code 0; it is not assigned here.
     */
    public BaseDialog dialog;
    /**
     * 热词结果缓存
     */
    public Set<RelatedItem> hotWords;

    /**
     * Read from the intent extra "hintAdvId" 500 ms after handleIntent; an empty-bar submit
     * reports it in stats.
     */
    public String advId;

    public int savedState;

    /**
     * Store key shared by loadSearchHistory, saveSearchHistory, clearSearchHistory and the
     * presenter binding, so all of them read and write the same list.
     */
    public final String getHistoryKey() {
        return "searchhistory";
    }

    /**
     * Key under which hot-word JSON is saved after a successful load and read back by the message
     * 5 fallback; unlike the other key getters it is not final.
     */
    public String getHotWordKey() {
        return "COMMON_SEARCH_HOT_WORD";
    }

    /**
     * Path handed, together with the hot-word key, to the presenter and to readHotWords on the
     * failure path.
     */
    public final String getHotWordJsonPath() {
        return "search/common_search_hot_word_json.json";
    }

    /**
     * 搜索结果指针的默认 JSON
     * @return string
     */
    public static String getActionTagJson() {
        // Default action-tag JSON passed with every search started from the bar or from the
        // intent.
        return "{\"actionTag\":\",-1,-1,-1,-1,0\",\"actionId\":\"\"}";
    }

    /**
     * Read on each request, so switching tabs changes the endpoint of the next suggestion request.
     * With searchType 1 it returns AUDIO_SEARCH_URL; any other value gives the BookSuggAll
     * endpoint.
     */
    public final String getSuggestUrl() {
        if (searchType == 1) {
            return AUDIO_SEARCH_URL;
        }
        return ServerUrl.DOMAINNAME_ZXAUTIOCMP + "BookSuggAll?";
    }
    /**
     * Both URLs end with a query parameter left for loadHotWords to append a number to. For
     * searchType 0 with an appended 2, the result ends in
     * "hotkeytype=<AppConfig.hotKeyType>&changenum=2".
     */
    public final String getHotKeyUrl() {
        if (searchType == 1) {
            return ServerUrl.DOMAINNAME_ZXSEARCH+"audiohotkey?" +
                    "hotkeytype=" +AppConfig.hotKeyType + "&changenum=&newaudio=1";
        }
        return ServerUrl.DOMAINNAME_ZXSEARCH + "alltypehotkey?" + "hotkeytype=" + AppConfig.hotKeyType + "&changenum=";
    }

    /**
     * Both this accessor and getSearchEditText return the same field, which stays null until
     * initSearchHeader runs.
     */
    public DropDownEditText getSearchBar() {
        return searchBar;
    }

    public DropDownEditText getSearchEditText() {
        return searchBar;
    }

    /** Heights measured by the tab header handles; results are laid out below them. */
    public int headerHeight;
    public int tabHeaderHeight;
    public int mSelectTabHeight;

    /**
     * Requests a new layout of the tab container only when refresh is true and initTabs has
     * already set tabContainer.
     */
    public void refreshTabHeader(boolean refresh) {
        if (refresh && tabContainer != null) {
            tabContainer.requestLayout();
        }
    }

    /**
     * Does nothing if there is no current fragment or it has no noResultView. true asks the
     * fragment to update the view; false only hides it.
     */
    public void setFilterNoResultVisibility(boolean visible) {
        if (currentFragment != null && currentFragment.noResultView != null) {
            if (visible) {
                currentFragment.updateNoResultView(true);
            } else {
                currentFragment.noResultView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns "" when no fragment is selected, so callers never get null from here.
     */
    public String getFragmentKeyword() {
        return currentFragment != null ? currentFragment.getSearchParams() : "";
    }

    /**
     * Reads the stored history on an IO task and hands the list to the UI side as message 10002.
     * There handleMessage stores it in historyList and shows it. Message 10001, sent after each
     * save, runs this again.
     */
    public final void loadSearchHistory() {
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                ArrayList<SearchHistory> historys = historyStore.loadHistory(getHistoryKey());
                Message msg = Message.obtain();
                msg.what = 10002;
                msg.obj = historys;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Built once and reused until onDestroy sets it to null. Both tabs share one map holding a
     * bundle with KEY_JUMP_PAGENAME "search". The list position must equal searchType: index 0 is
     * the "综合" fragment titled "书籍", and index 1 is the "听书" fragment.
     */
    public ArrayList<TabInfo> getTabInfos() {
        if (tabInfos == null) {
            tabInfos = new ArrayList<TabInfo>();
            HashMap<String, Object> map = new HashMap<>();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", "search");
            map.put("key_data", bundle);
            NativeBookAndAudioSearchFragment tab1 = NativeBookAndAudioSearchFragment.newInstance("综合");
            NativeBookAndAudioSearchFragment tab2 = NativeBookAndAudioSearchFragment.newInstance("听书");
            tabInfos.add(0, new TabInfo(tab1, "", "书籍", map));
            tabInfos.add(1, new TabInfo(tab2, "", "听书", map));
        }
        return tabInfos;
    }

    public String getSearchHint() {
        return searchHint;
    }

    /**
     * Binds the presenter to search_list_container with the history and hot-word keys. It wires
     * the refresh action to a forced hot-word reload with a toast on failure, and wires the clear
     * action to clearing history. It sets historyStore before any history task runs and starts the
     * ranking request.
     */
    public void initPresenter() {
        // 首页其他模块
        searchContainer = findViewById(R.id.search_list_container);
        //华为版设置页面背景色
        if (FlavorUtils.isHuaWei()) {
            searchContainer.getRootView().setBackgroundColor(getResources().getColor(R.color.color_C109));
        }

        searchPresenter = new SearchPageHelper();
        searchPresenter.bind((ViewGroup) findViewById(R.id.search_list_container), this,
                getHistoryKey(), getHotWordKey(), getHotWordJsonPath());
        searchPresenter.setListener(new SearchPageHelper.OnSubtitleActionListener() {
            @Override
            public void onSubtitleActionClick(View v) {
                // Utility.isFastClick filters repeated taps, so rapid presses do not queue several
                // hot-word requests.
                if (!Utility.isFastClick()) {
                    loadHotWords(true, true);
                    RDM.stat("event_XS004", null);
                    new ClickEvent.Builder("search").setColId("103101").setDataType("change").build().commit();
                }
            }

            @Override
            public void onSubtitleMoreClick(View v) {
                // The panel and historyList are cleared at once; the store is cleared on an IO
                // task, and its message 10000 clears the adapter and panel again.
                clearSearchHistory();
                searchPresenter.showHistory((List) null);
                historyList = null;
            }
        });
        historyStore = SearchHistoryStore.getInstance(ReaderApplication.getInstance());
        loadSearchRank();

        if(FlavorUtils.isHuaWei()){
            searchPresenter.showHistoryContainer();
        }
    }


    /**
     * 配置顶部搜索区域
     */
    public final void initSearchHeader() {
        // Two header variants. On the isHuaWei flavor a SearchTopView replaces the layout header
        // inside the action bar. Otherwise the layout's own header is shown and the action bar is
        // hidden. Both set searchBar and clearButton, which the rest of this method needs.
        if (FlavorUtils.isHuaWei()) {
            View searchHeaderRoot = findViewById(R.id.search_header_root);
            searchHeaderRoot.setVisibility(View.GONE);
            SearchTopView top = new SearchTopView(this);
            top.setHasDivider(false);
            top.setViewMode(1);
            searchBar = top.getSearchBar();
            clearButton = top.getClearBtn();
            top.setBackOnClickListener(v -> onBackPressed());
            getReaderActionBar().setCustomView(top);
        } else {
            View searchHeaderRoot = findViewById(R.id.search_header_root);
            searchHeaderRoot.setVisibility(View.VISIBLE);
            getReaderActionBar().hide();

            searchBar = (DropDownEditText) findViewById(R.id.search_editText);
            clearButton = findViewById(R.id.search_clear_text_button);
            View cancelButton = findViewById(R.id.search_cancel_button);
            cancelButton.setOnClickListener(v -> onBackPressed());
            // Makes the title parent focusable so clearFocus can move focus off the bar without
            // raising the keyboard; resetSearchInput turns this off again when it wants the bar
            // focused.
            findViewById(R.id.title_parent_view).setFocusable(true);
            findViewById(R.id.title_parent_view).setFocusableInTouchMode(true);
            searchBar.clearFocus();
        }
        // The drop-down list comes from the layout in both header variants.
        ListView listview = (ListView) findViewById(R.id.search_dropDownList);
        searchBar.setListView(listview);
        listview.setDivider(null);
        listview.setBackgroundResource(R.drawable.all_border_inner_corner_searchlist);

        clearButton.setOnClickListener(v -> resetSearchInput());

        searchAdapter = new SearchAdapter(this);
        searchBar.setSelected(false);
        searchBar.setAdapter(searchAdapter);
        historyStore = SearchHistoryStore.getInstance(ReaderApplication.getInstance());
        // The watcher is installed before handleIntent, so handleIntent's setText runs through it.
        // handleIntent first sets suggestEnabled false and stamps lastInputTime, so that text does
        // not trigger a suggestion request.
        initTextWatcher();
        handleIntent(getIntent());
        initItemClick();
        refreshClearButton();

        // Any of the listed IME actions counts as a submit and is consumed with true; other action
        // ids return false so the default handling still runs.
        searchBar.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                case EditorInfo.IME_ACTION_NEXT: // 下一个
                case EditorInfo.IME_ACTION_DONE: // 完成
                case EditorInfo.IME_ACTION_GO: // 前往
                case EditorInfo.IME_ACTION_SEARCH: // 搜索
                case EditorInfo.IME_ACTION_SEND: // 发送
                    //隐藏软件盘
                    Utility.UIUtils.hidekeyBoard(searchBar.getWindowToken(),
                            NativeBookStoreAndAudioSearchActivity.this);
                    // 清除焦点
                    searchBar.clearFocus();
                    // 回车时的关键词

                    if ("".equalsIgnoreCase(searchBar.getText().toString())) {
                        // Empty bar: if there is no hint, or the hint is the default tip, there is
                        // nothing to search and a toast is shown. Otherwise the hint itself
                        // becomes the keyword.
                        if (TextUtils.equals(CommonUtility.getStringById(
                                R.string.search_tip_top), searchHint) || TextUtils
                                .isEmpty(searchHint)) {
                            ReaderToast.makeText(NativeBookStoreAndAudioSearchActivity.this,
                                    R.string.search_result_nothing, Toast.LENGTH_SHORT).show();
                        } else {
                            // From the home panel a new instance of this screen is opened with the
                            // keyword; from the result view the search runs in the current screen.
                            if (viewMode == 0) {

                                JumpHelper.openSearchPage("/bookStore/commonSearch",
                                        NativeBookStoreAndAudioSearchActivity.this, searchHint,
                                        "", searchHint, 1);
                            } else {
                                doSearch(searchHint, getActionTagJson(), false);
                            }

                            // The stat map is sent only with a non-empty advId, but the exposure
                            // event is committed either way.
                            Map<String, String> map = new HashMap<String, String>();
                            if (!TextUtils.isEmpty(advId)) {
                                map.put("hintAdvId", advId);
                                RDM.stat("event_XS020", map);
                            }
                            new ExposureEvent.Builder("search")
                                    .setColId("103122")
                                    .setDataID(advId)
                                    .setDataType("aid")
                                    .build().commit();
                        }
                    } else {
                        // Typed text is logged as a "key" click before either the new screen opens
                        // or the in-place search starts.
                        new ClickEvent.Builder("search")
                                .setDataID(searchBar.getText().toString())
                                .setDataType("key")
                                .build().commit();
                        if (viewMode == 0) {
                            JumpHelper.openSearchPage("/bookStore/commonSearch",
                                    NativeBookStoreAndAudioSearchActivity.this,
                                    searchBar.getText().toString(), "", searchHint, 1);
                        } else {
                            doSearch(searchBar.getText().toString(), getActionTagJson(), false);
                        }
                    }
                    // Reached after every submit branch, including the toast-only one;
                    // onSearchDone does nothing here.
                    onSearchDone();
                    return true;
            }
            return false;
        });
        loadSearchHistory();
    }

    /**
     * The extra "search_type" equal to "听书" selects tab 1; a missing bundle or any other value
     * selects 0. An offscreen limit of 2 keeps both tab fragments alive. The strip is moved to
     * searchType, and currentFragment is then set explicitly from tabInfos.
     */
    public final void initTabs() {

        //根据启动方式判断进去后显示听书还是全部
        Bundle bundle = getIntent().getExtras();
        String tabName = bundle == null ? "" : bundle.getString("search_type", "");
        if ("听书".equals(tabName)) {
            searchType = 1;
        }else{
            searchType = 0;
        }

        tabContainer = findViewById(R.id.common_tab_container);

        viewPager = (WebAdViewPager) findViewById(R.id.common_tab_viewpager);
        pagerAdapter = new SlidViewPagerAdapter(getSupportFragmentManager(),
                getTabInfos(), null, this);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.common_tab_tabs);
        tabStrip.setTextSize(16);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.stateWrapInit(getTabInfos(), 2);
        tabStrip.notifyDataSetChanged();
        tabStrip.setOnPageChaneListenerForTitle(this);
        tabStrip.setCurrentItem(searchType);
        updateCurrentFragment();
        return;

    }

    /**
     * Dispatches a drop-down pick by item.mType. Most types open the item's qurl; the bookmark
     * types may open a local book. Type 14 expands a folder, and type 16 clears history. Every
     * type except 14 and 16 is then written to history.
     */
    public final void initItemClick() {
        searchBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // searchKey is the current bar text, trimmed; the type 6 and type 8 branches
                    // put it into the stat and jump map as "keyword".
                    final AbsSearchWords item = (AbsSearchWords) searchAdapter.getItem(position);
                    final String searchKey = searchBar.getText().toString().trim();
                    if (item == null) {
                        return;
                    }
                    new ClickEvent.Builder("search_acl")
                            .setDataID(item.getKeyWord())
                            .setDataType(DataTypes.getDataType(item.mType))
                            .build().commit();
                    // Type 14 expands a folder in place, so it keeps the keyboard and does not
                    // disable suggestions. Every other type hides the keyboard and blocks
                    // suggestions until onTextChanged re-enables them more than 500 ms later.
                    if (item.mType != 14) {
                        Utility.UIUtils.hidekeyBoard(searchBar.getWindowToken(),
                                NativeBookStoreAndAudioSearchActivity.this);
                        suggestEnabled = false;
                        lastInputTime = System.currentTimeMillis();
                    }

                    Map<String, String> map = null;
                    // History rows are SearchHistory instances. For types 5 and 6 this flag
                    // decides whether local bookmarks are searched before the qurl is opened.
                    boolean isHistory = item instanceof SearchHistory;
                    if (isHistory && item.mType != 16) {
                        RDM.stat("event_XS006", null);
                    }
                    // Types 0, 1, 3, 4, 9, 10, 11, 12 and any unlisted type open the item's qurl.
                    // Types 5 and 6 may open a matching bookmark first. Type 8 opens its qurl with
                    // an extra map, and types 13 and 15 open the Mark in mTag.
                    switch (item.mType) {
                        case 0:
                        case 1:
                        case 3:
                        case 4:
                        case 9:
                        case 10:
                        case 11:
                        case 12: {
                            openSearchWordUrl(item);
                            break;
                        }
                        // Type 5: for history rows, opens the first bookmark whose stripped name
                        // equals the word and whose type is not 4.
                        case 5: {
                            openWordOrBookmark(item, isHistory);
                            break;
                        }
                        // Type 6: like type 5 but matches only bookmarks of type 4; the stat is
                        // logged only for fresh suggestions.
                        case 6: {
                            map = new HashMap<String, String>();
                            map.put("key", item.getKeyWord());
                            map.put("origin", "909");
                            map.put("keyword", searchKey);
                            openMatchingBookmark(item, isHistory);
                            if (!isHistory) {
                                RDM.stat("event_XF028", map);
                            }
                            break;
                        }

                        // Type 8: the map with key, origin and typed keyword travels as the jump
                        // extra instead of a stat.
                        case 8: {
                            map = new HashMap<String, String>();
                            map.put("key", item.getKeyWord());
                            map.put("origin", "909");
                            map.put("keyword", searchKey);
                            clearFocusForMagicWindow();
                            JumpUtils.openQurl(NativeBookStoreAndAudioSearchActivity.this,
                                    item.getQurl(), new JumpActivityParameter().setExtra(map));
                            break;
                        }

                        // There is no break here: type 15 logs its stat when the row is not a
                        // history row and then runs the type 13 branch too.
                        case 15: {
                            if (!isHistory) {
                                RDM.stat("event_XF026", null);
                            }
                        }

                        // With no Mark in mTag the method returns before the history save below,
                        // so nothing is recorded.
                        case 13: {
                            if (item.mTag == null) {
                                return;
                            }
                            openWordMark(item, searchKey, isHistory);
                            break;
                        }

                        // Type 14: its mTag holds the sub-list of suggestions that expandFolder
                        // splices into the drop-down.
                        case 14: {
                            expandFolder(item);
                            break;
                        }

                        case 16: {
                            clearSearchHistory();
                            break;
                        }

                        // Any type not listed opens its qurl like the first group.
                        default:
                            openSearchWordUrl(item);
                    }

                    // 记录搜索历史
                    SearchHistory history = null;
                    // SearchData is converted by toHistory, which may remap its type. A picked
                    // history row is re-created with the current time and keeps its qurl and id.
                    // If the item is neither class, history stays null and nothing is saved.
                    if (item.mType != 14 &&
                            item.mType != 16) {
                        if (item instanceof SearchData) {
                            history = toHistory((SearchData) item);
                        } else if (item instanceof SearchHistory) {
                            history = new SearchHistory(System.currentTimeMillis(), item
                                    .getKeyWord(), item.getType());
                            history.setQurl(item.getQurl());
                            history.setId(((SearchHistory) item).getId());
                        }
                        if (history != null) {
                            saveSearchHistory(history);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in handling a pick, such as a wrong cast of mTag, is logged and
                    // the click is dropped.
                    Log.printErrStackTrace(e, null, null);
                }

            }
        });
    }

    /**
     * Touching the bar refreshes the selected tab. Text changes drive the drop-down:
     * suggestEnabled is managed in onTextChanged and requests are scheduled in afterTextChanged.
     */
    public final void initTextWatcher() {
        searchBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (NativeBookStoreAndAudioSearchActivity.this.currentFragment != null) {
                    NativeBookStoreAndAudioSearchActivity.this.currentFragment.refreshSearchTab();
                }
                // Returning false leaves the touch to the edit text, so focus and cursor placement
                // still work.
                return false;
            }
        });

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charseqyebce, int start, int count,
                                          int after) {

            }

            // The early return skips only changes that remove text and insert something other than
            // exactly one character. Typing a letter (before 0, count 1) or pasting into empty
            // space (before 0) goes on. A backspace (before 1, count 0) returns.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只在单字符输入或纯插入时重新启用联想
                if (before != 0 && count != 1) {
                    return;
                }
                // For example, a letter typed 600 ms after a pick turns suggestions back on, while
                // text set from code within 500 ms does not.
                if (System.currentTimeMillis() - lastInputTime > 500) {
                    suggestEnabled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Log.e("NativeBookStoreBaseSearchActivity",
                            "search bar input call " + s.toString());
                    // Text of only spaces such as "   " is cleared by resetSearchInput, and the
                    // return skips the suggestion logic for it.
                    if (s.toString().length() > 0 && TextUtils.isEmpty(s.toString().trim())) {
                        resetSearchInput();
                        return; // 输入全为空格时，直接调用resetSearchInput方法
                    }
                    String searchKey = s.toString().trim();
                    // The adapter receives the trimmed key even when suggestions are off.
                    searchAdapter.setSearchKey(searchKey);
                    // An empty key resets the input; resetSearchInput's own empty check stops this
                    // from looping back through the watcher.
                    if (searchKey.length() == 0) {
                        resetSearchInput();
                    } else if (suggestEnabled) {
                        ArrayList<AbsSearchWords> newDate = new ArrayList<AbsSearchWords>();
                        // Outside the isHuaWei flavor the list starts with a type 0 row holding
                        // the raw key, which opens its qurl when picked. expandFolder removes that
                        // first row on the same flavor.
                        if (!FlavorUtils.isHuaWei()) {
                            SearchData bookSearchData = new SearchData();
                            bookSearchData.mType = 0;
                            bookSearchData.setKeyWord(searchKey);
                            newDate.add(bookSearchData);
                        }
                        searchAdapter.setData(newDate);
                        searchAdapter.notifyDataSetChanged();
                        // Debounce: each change cancels the pending message 3 and schedules a new
                        // one 100 ms later, so typing "a" then "ab" within 100 ms sends a request
                        // only for "ab".
                        mHandler.removeMessages(3);
                        Message msg = mHandler.obtainMessage(3);
                        msg.obj = searchKey;
                        mHandler.sendMessageDelayed(msg, 100);
                    }
                    // The clear button follows the raw text length, so it also shows for text that
                    // is only spaces.
                    refreshClearButton();
                } catch (Exception ee) {
                    Log.printErrStackTrace("NativeBookStoreSearchActivity", ee, null, null);
                }
            }
        });
    }


    /**
     * Waits 1000 ms, then commits one page exposure plus one exposure for each entry of
     * historyList as it stands at that moment; a null list yields only the page event.
     */
    public void reportHistoryExposure() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new ExposureEvent.Builder("search").build().commit();
                if (historyList != null) {
                    for (SearchHistory history : historyList) {
                        new ExposureEvent.Builder("search")
                                .setDataID(history.getKeyWord())
                                .setDataType("history_key")
                                .build().commit();
                    }
                }
            }
        }, 1000);
    }

    /**
     * Reports each cached hot word and one summary stat only when hotWords is non-null; after
     * doSearch clears hotWords, this reports nothing.
     */
    public void reportHotWordExposure() {
        if (hotWords != null) {
            for (RelatedItem hotword : hotWords) {
                new ExposureEvent.Builder("search")
                        .setColId("103101")
                        .setDataID(hotword.getName())
                        .setDataType("aid")
                        .build().commit();
            }
            RDM.stat("event_XS002", null);
        }
    }


    /**
     * Fetches ranking books once. A connection error is ignored, and the raw reply string goes to
     * the presenter through ThreadUtil's UI-thread runner.
     */
    public final void loadSearchRank() {
        ReaderProtocolJSONTask srt = new SearchRankTask();
        srt.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, final String data, long
                    downloadSize) {
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        searchPresenter.showRankingBooks(data);
                    }
                });
            }
        });
        ReaderTaskHandler.getInstance().addTask(srt);
    }

    /**
     * Needs tabInfos to be built and searchType to be 0 or 1; it casts the stored fragment to the
     * search fragment type.
     */
    public final void updateCurrentFragment() {
        currentFragment = (NativeBookAndAudioSearchFragment) tabInfos.get(searchType).mFragment;
    }


    /**
     * Lets the newly selected fragment re-run its search if its keyword differs.
     */
    public final void refreshFragment() {
        if (currentFragment != null) {
            currentFragment.refreshSearchIfChanged();
        }
    }

    /**
     * Handles the screen's numbered messages. Cases that return true consume the message. Message
     * 5 and unmatched codes go on to super.handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 3 is the debounced request scheduled by afterTextChanged; obj carries the
            // trimmed key.
            case 3: {
                // 请求联想词
                requestKeywordAssociate((String) msg.obj);
                return true;
            }

            // Message 2 closes the drop-down unless the activity is finishing and empties the
            // adapter.
            case 2: {
                try {
                    if (!isFinishing()) {
                        searchBar.dismissDropDown();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("SearchHandler", e, null, null);
                }
                searchAdapter.clearData();
                searchAdapter.notifyDataSetChanged();
                return true;
            }
            case 1: {
                // 联想结果，仅在搜索框内容未变化时展示
                try {
                    // A stale reply is dropped. For example, a reply for "ab" that arrives while
                    // the bar reads "abc" fails the equals check. A locked adapter also refuses
                    // it. A missing key is compared as "".
                    String searchKey = msg.getData().getString("searchkey");
                    if (searchKey == null) {
                        searchKey = "";
                    }
                    if (!searchAdapter.isLocked() &&
                        	searchKey.equals(searchBar.getText().toString().trim())) {
                        searchAdapter.setSuggestions((ArrayList<SearchData>) msg.obj);
                        searchAdapter.setSearchKey(searchKey);
                        searchAdapter.notifyDataSetChanged();
                        new ExposureEvent.Builder("search_acl")
                                .addExtra("key", searchKey)
                                .build()
                                .commit();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("SearchHandler", e, null, null);
                }
                return true;
            }
            // Sent after each history save, so the panel reloads the stored list.
            case 10001: {
                loadSearchHistory();
                return true;
            }
            // Sent after the store is cleared; empties the drop-down and the history panel.
            case 10000: {
                searchAdapter.setData(new ArrayList<AbsSearchWords>());
                searchAdapter.notifyDataSetChanged();
                searchPresenter.showHistory((List) null);
                historyList = null;
                return true;
            }
            // Hot-word load failed or returned nothing; arg1 1 means the caller asked for a toast.
            // On the books tab the saved JSON is shown instead; the audio tab hides the hot-word
            // area.
            case 5: {
                // 热词加载失败
                if (msg.arg1 == 1) {
                    ReaderToast.makeText(NativeBookStoreAndAudioSearchActivity.this,
                            ReaderApplication.getInstance().getString(R.string
                            .net_tips_exception), Toast.LENGTH_SHORT).show();
                }
                // hotWords is not updated on this path, so the exposure covers the previous set,
                // if any.
                reportHotWordExposure();

                if (searchType != 1) {
                    searchPresenter.showHotWords(AppStateManager.ChannelResolver.readHotWords
                            (ReaderApplication.getInstance(), getHotWordKey(), getHotWordJsonPath()));
                }else{
                    searchPresenter.hideHotWords();
                }
                break;
            }
            // Successful load: the set is kept so doSearch can show it again, then reported and
            // displayed.
            case 4: {
                hotWords = (Set<RelatedItem>) msg.obj;
                reportHotWordExposure();
                searchPresenter.showHotWords(hotWords);
                return true;
            }
            // The instanceof check ignores any payload that is not a list. A non-empty list also
            // logs a stat before being stored and shown.
            case 10002: {
                Object payload = msg.obj;
                if (payload instanceof ArrayList) {
                    ArrayList<SearchHistory> histories = (ArrayList<SearchHistory>) payload;
                    if (histories.size() > 0) {
                        RDM.stat("event_XS005", null);
                    }
                    historyList = histories;
                    searchPresenter.showHistory(histories);
                }
                return true;
            }
            // obj is a Bundle with "bookname" and "authorname"; the reply is shown as a toast
            // posted back through mHandler.
            case MsgType.MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK: {
                Bundle bookInfo = (Bundle) msg.obj;
                BookReleaseAlertTask alert = new BookReleaseAlertTask(bookInfo.getString("bookname"),
                        bookInfo.getString("authorname"), new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ReaderToast.makeText(NativeBookStoreAndAudioSearchActivity.this,
                                        R.string.net_not_available, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                        // 成功时的提示文案
                        String resultText = ReaderApplication.getInstance().getResources()
                                .getString(2131692056);
                        // Code 0 keeps the default success text. Any other code shows the reply's
                        // errmsg. A reply that does not parse is treated as code -1 with the
                        // network-unavailable text.
                        int result;
                        try {
                            JSONObject root = new JSONObject(s);
                            result = root.optInt("code");
                            if (result != 0) {
                                resultText = root.optString("errmsg");
                            }
                        } catch (Exception e) {
                            Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
                            result = -1;
                            resultText = ReaderApplication.getInstance().getResources()
                                    .getString(R.string.net_not_available);
                        }
                        final String text = resultText;
                        final int resultCode = result;
                        // The toast and the dismissal are posted to mHandler; the dialog closes
                        // only when resultCode is 0.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ReaderToast.makeText(NativeBookStoreAndAudioSearchActivity.this, text,
                                            Toast.LENGTH_SHORT).show();
                                    if (resultCode == 0 && dialog != null) {
                                        dialog.dismiss();
                                    }
                                } catch (Throwable e) {
                                    Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
                                    Log.e("NativeBookStoreSearchActivity", e.getMessage());
                                }
                            }
                        });
                    }
                });
                ReaderTaskHandler.getInstance().addTask(alert);
                return true;
            }
            // Scheduled 500 ms after handleIntent when no keyword came in; it focuses the bar and
            // shows the keyboard.
            case MsgType.MESSAGE_SEARCH_SHOW_INPUT:
                resetSearchInput();
                return true;

            // Asks the current fragment for its next result page.
            case MsgType.MESSAGE_PAGE_DATA_MORE: {
                if (currentFragment != null) {
                    currentFragment.loadNextPage();
                }
                return true;
            }
            // Result pages from network or cache are merged into searchPage by
            // handleResultMessage.
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
                return handleResultMessage(msg);

            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onPageScrolled(int position,
                               float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getLayoutId() {
        return R.layout.native_bookstore_search_common;
    }

    /**
     * This order is required: handleIntent, called from initSearchHeader, may start doSearch,
     * which uses the presenter and the pager built by the first two steps.
     */
    @Override
    public void init() {
        super.init();
        initPresenter();
        initTabs();
        initSearchHeader();
    }

    public void setFragmentInteractive(boolean isInteractive) {
        if (currentFragment != null) {
            currentFragment.updateNoResultView(isInteractive);
        }
    }

    /**
     * Hides the keyboard first and closes the screen 200 ms later.
     */
    @Override
    public void onBackPressed() {
        Utility.UIUtils.hidekeyBoard(searchBar.getWindowToken(),
                NativeBookStoreAndAudioSearchActivity.this);
        mHandler.postDelayed(() -> {
            NativeBookStoreAndAudioSearchActivity.super.onBackPressed();
        }, 200);
    }


    /**
     * The layout is set before init because every init step looks up views in it. justCreated is
     * raised only after init, so the first onResume sees it as true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
        justCreated = true;
    }

    /**
     * Releases the banner ad, drops the fragment reference and empties tabInfos before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        AdApi.withClient().getAdManager().releaseBannerAd(null);
        if (currentFragment != null) {
            currentFragment = null;
        }

        if (tabInfos != null) {
            tabInfos.clear();
            tabInfos = null;
        }
        super.onDestroy();
    }

    /**
     * position % 2 maps the page index onto the two tab types, so page 1 selects searchType 1. The
     * selected title is colored blue with the medium typeface, and the others black with the
     * regular one.
     */
    @Override
    public void onPageSelected(int position) {
        searchType = position % 2;
        updateCurrentFragment();
        refreshFragment();

        for (int i = 0; i < tabInfos.size(); i++) {
            View view = pagerAdapter.getTitleView(i);
            TextView tabTitleTextView = (TextView) view.findViewById(R.id.tab_text);
            if (i == searchType) {
                tabTitleTextView.setTextColor(getResources().getColor(R.color.textcolor_blue));
                tabTitleTextView.setTypeface(TypefaceUtils.MEDIUM);
            }
            else {
                tabTitleTextView.setTextColor(getResources().getColor(R.color.textcolor_black));
                tabTitleTextView.setTypeface(TypefaceUtils.REGULAR);
            }
        }
    }


    /**
     * Called only for a first page (index 0) that has at least one card; it does nothing here and
     * is final.
     */
    public final void onResultLoaded(SearchModeHolder m) {

    }

    /**
     * 搜索结束后的回调，子类可重写
     */
    public void onSearchDone() {

    }

    /**
     * On the first resume justCreated is true, so hot words load with a random change index; later
     * resumes use the presenter's rotation index. justCreated is cleared 1000 ms later.
     */
    @Override
    public void onResume() {
        reportHistoryExposure();
        // 加载热词
        loadHotWords(justCreated, false);
        super.onResume();
        mHandler.postDelayed(() -> justCreated = false, 1000);
    }

    /**
     * The activity itself is the source for navigation.
     */
    @Override
    public Activity getFromActivity() {
        return this;
    }


    /**
     * The four view-state callbacks are empty here; handleResultMessage calls showList with no
     * effect.
     */
    @Override
    public void showErrorView() {

    }

    @Override
    public void showList() {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    /**
     * 华为魔窗模式下清除搜索框焦点
     */
    public void clearFocusForMagicWindow() {
        // The check is a substring match for "hw-magic-windows" in the configuration's string
        // form. Only when it matches is focus moved to the title parent.
        try {
            if (getResources().getConfiguration().toString().contains("hw-magic-windows")) {
                findViewById(R.id.title_parent_view).setFocusable(true);
                findViewById(R.id.title_parent_view).setFocusableInTouchMode(true);
                searchBar.clearFocus();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public void showAuthorityDialog() {
        AuthorityUtils.getInstance().showAuthorityDialog(this,
                AuthorityUtils.PERMISSIONS_QQREADER_ALL);
    }

    /**
     * Returns early before initSearchHeader has set clearButton. Any text, even spaces, shows the
     * button.
     */
    public final void refreshClearButton() {
        if (clearButton == null) {
            return;
        }
        if (searchBar.getText().toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels and removes the previous task before queueing a new one, so at most one suggestion
     * task stays queued. The URL depends on searchType at the moment of the call.
     */
    public final void requestKeywordAssociate(String key) {
        Log.d("NativeBookStoreBaseSearchActivity", key + "   ------ 查询 关键词");
        if (associateTask != null) {
            associateTask.setCancel(true);
            ReaderTaskHandler.getInstance().removeTask(associateTask);
        }
        associateTask = new SearchKeywordAssociateTask(mHandler, (String) (key),
                getSuggestUrl(),
                NativeBookStoreAndAudioSearchActivity.class.getSimpleName());
        ReaderTaskHandler.getInstance().addTask(associateTask);
    }

    /**
     * setText runs only when the text is not empty. The watcher calls this method again when the
     * text becomes empty; on that second call the text is already "", so no further setText
     * happens and the loop ends.
     */
    public void resetSearchInput() {
        // 先进行判空,再执行清空操作
        if (!searchBar.getText().toString().equals("")) {
            searchBar.setText("");
        }

        // Only the isHuaWei flavor closes the drop-down here.
        if (FlavorUtils.isHuaWei()) {
            searchBar.dismissDropDown();
        }

        // The title parent stops taking focus so requestFocus can land on the bar and the keyboard
        // can appear.
        findViewById(R.id.title_parent_view).setFocusable(false);
        findViewById(R.id.title_parent_view).setFocusableInTouchMode(false);
        searchBar.requestFocus();
        Utility.UIUtils.showKeyBoard(searchBar, NativeBookStoreAndAudioSearchActivity.this);

        if (currentFragment != null) {
            currentFragment.refreshSearchTab();
        }
    }

    /**
     * The IO task clears the stored history and then sends message 10000 so the UI empties the
     * panel.
     */
    public final void clearSearchHistory() {
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                historyStore.clearHistory(getHistoryKey());
                NativeBookStoreAndAudioSearchActivity.this.mHandler.sendEmptyMessage
                        (10000);
            }
        });
    }

    public String getDefaultHint() {
        return getResources().getString(R.string.search_tip_top);
    }

    /**
     * Hot-word results come back as message 4 (non-empty set) or message 5 (error, empty set or
     * parse failure); arg1 is 1 on message 5 only when shouldToast. The URL suffix is a random 0
     * to 3 when shouldChange, for example "...changenum=3", and the presenter's next rotation
     * index otherwise.
     */
    public final void loadHotWords(final boolean shouldChange, final boolean shouldToast) {
        SearchHotWordsTask task = new SearchHotWordsTask(new
                ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Message msg = mHandler.obtainMessage(5);
                if (shouldToast) {
                    msg.arg1 = 1;
                }
                mHandler.sendMessage(msg);
                Log.printErrStackTrace(e, null, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                String jsonData, long l) {

                Message msg = mHandler.obtainMessage();
                try {
                    // An empty set is handled like a failure, so the fallback to saved JSON
                    // applies.
                    Set<RelatedItem> hotWords = RelatedItem.parseRelatedItems(jsonData);
                    if (hotWords.size() > 0) {
                        msg.what = 4;
                        msg.obj = hotWords;
                        mHandler.sendMessage(msg);
                        // The raw JSON is saved under the hot-word key only on success; message 5
                        // reads this saved copy back.
                        AppStateManager.ChannelResolver.saveHotWords(ReaderApplication.getInstance(), jsonData,
                                getHotWordKey());
                    } else {
                        msg.what = 5;
                        if (shouldToast) {
                            msg.arg1 = 1;
                        }
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    msg.what = 5;
                    if (shouldToast) {
                        msg.arg1 = 1;
                    }
                    mHandler.sendMessage(msg);
                    Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
                }
            }
        }, getHotKeyUrl()+ (shouldChange ? new Random(System.currentTimeMillis()).nextInt(4) :
                searchPresenter.nextRotationIndex()));
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Mode 0 shows the home panel and the header's tab row and hides the pager, strip and tab
     * container. Mode 1 does the reverse. Any other value only updates the field.
     */
    public final void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        if (viewMode == 0) {
            searchContainer.setVisibility(View.VISIBLE);
            searchPresenter.showContainer();
            viewPager.setVisibility(View.GONE);
            View searchHeaderRoot = findViewById(R.id.search_header_root);
            searchHeaderRoot.findViewById(R.id.search_tabs_container).setVisibility(View.VISIBLE);
            tabStrip.setVisibility(View.GONE);
            tabContainer.setVisibility(View.GONE);
        } else if (viewMode == 1) {
            searchContainer.setVisibility(View.GONE);
            View searchHeaderRoot = findViewById(R.id.search_header_root);
            searchHeaderRoot.findViewById(R.id.search_tabs_container).setVisibility(View.GONE);
            searchPresenter.hideContainer();
            // In mode 1 the pager views change only if initTabs has run.
            if(viewPager != null) {
                viewPager.setVisibility(View.VISIBLE);
                tabStrip.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears focus first when running in a magic window, then opens the item's qurl.
     */
    public final void openSearchWordUrl(AbsSearchWords item) {
        clearFocusForMagicWindow();
        JumpUtils.openQurl(NativeBookStoreAndAudioSearchActivity.this,
                item.getQurl());
    }

    /**
     * Only history rows check local bookmarks. Each name is trimmed and cut at its last "." when
     * that dot is not the first character, so "Foo.txt" becomes "Foo" while ".txt" stays. The
     * first type 4 match opens the book; with no match the qurl opens.
     */
    public void openMatchingBookmark(AbsSearchWords item, boolean history) {
    	if (history) {
            String word = item.getWord();
            List<Mark> marks = BookmarkHandle.getInstance().getAllMarks();
            boolean open = false;
            for (Mark m : marks) {
                if (m == null) {
                    continue;
                }
                String bookName = m.getBookName();
                if (TextUtils.isEmpty(bookName)) {
                    continue;
                }
                String name = bookName.trim();
                if (name.lastIndexOf(".") > 0) {
                    name = name.substring(0, name.lastIndexOf("."));
                }
                if (!TextUtils.isEmpty(name) && name.equals(word) && m.getType() == 4) {
                    openMark(m);
                    open = true;
                    break;
                }
            }
            if (!open) {
                openSearchWordUrl(item);
            }
        } else {
            openSearchWordUrl(item);
        }
    }

    /**
     * Same matching as openMatchingBookmark but for bookmarks whose type is not 4. Null entries
     * and empty names are not skipped here.
     */
    public void openWordOrBookmark(AbsSearchWords item, boolean isHistory) {
    	if (isHistory) {
            String word = item.getWord();
            List<Mark> marks = BookmarkHandle.getInstance().getAllMarks();
            boolean open = false;
            for (Mark m : marks) {
                String name = m.getBookName().trim();
                if (name.lastIndexOf(".") > 0) {
                    name = name.substring(0, name.lastIndexOf("."));
                }
                if (name.equals(word) && m.getType() != 4) {
                    openMark(m);
                    open = true;
                    break;
                }
            }
            if (!open) {
                openSearchWordUrl(item);
            }
        } else {
            openSearchWordUrl(item);
        }
    }

    /**
     * Reads the keyword and hint from the extras and handles the two global-search actions. If
     * there is a keyword it searches at once; otherwise it schedules the keyboard. It then sets a
     * sized hint and reports the hint ad id 500 ms later.
     */
    public void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        searchHint = null;
        SpannableString defaultHint = new SpannableString(getDefaultHint());
        String searchKey = null;

        if (bundle != null) {
            // the system search hands a submitted query under SearchManager.QUERY
            searchKey = bundle.getString("searchkey", bundle.getString(SearchManager.QUERY));
            searchHint = bundle.getString("searchhint");
        }
        try {
            // An item click from global search is dispatched elsewhere and the screen finishes,
            // though the rest of this method still runs.
            if (Constant.GLOBAL_SEARCH_ITEMCLICK.equals(intent.getAction())) {
                disableUseAnimation();
                DispatchCenter.startByOuterForGlobalSearch(NativeBookStoreAndAudioSearchActivity
                        .this, intent);
                finish();
            } else if (Constant.GLOBAL_SEARCH_MORE.equals(intent.getAction())) {
                disableUseAnimation();
                // "More" from global search replaces any key found in the extras.
                searchKey = intent.getStringExtra(SearchManager.SUGGEST_COLUMN_QUERY);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        Log.e("searchbar", "searchKey:" + searchKey);
        if (TextUtils.isEmpty(searchKey)) {
            Log.e("searchbar", "没有搜索关键词，于是弹出软键盘");
            // With no keyword, MESSAGE_SEARCH_SHOW_INPUT runs resetSearchInput after 500 ms, which focuses the
            // bar and shows the keyboard.
            mHandler.sendEmptyMessageDelayed(MsgType.MESSAGE_SEARCH_SHOW_INPUT, 500);
        } else {
            // Suggestions are turned off before setText, so the watcher does not request them for
            // this key.
            lastInputTime = System.currentTimeMillis();
            suggestEnabled = false;
            searchBar.setText(searchKey.trim());
            // Places the cursor at the end of the inserted key.
            Selection.setSelection(searchBar.getText(), searchBar.getText().length());
            try {
                viewMode = intent.getIntExtra("searchbackstate", 0);
            } catch (Exception e) {
            }
            doSearch(searchKey.trim(), getActionTagJson(), false);
        }

        try {
            // Keeps only the part before the first "——", so "A——B" becomes "A".
            if (null != searchHint && searchHint.contains("——")) {
                searchHint = searchHint.split("——")[0];
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        if (!TextUtils.isEmpty(searchHint)) {
            SpannableString spannableString = new SpannableString(searchHint);
            // The dip flag makes the hint size 14 dp on the isOPPO flavor and 12 dp elsewhere.
            if (FlavorUtils.isOPPO()) {//OPPO 使用 14sp 提示字号
                spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Falls back to the default tip string when no hint came in.
            searchBar.setHint(new SpannedString(spannableString));
        } else {
            searchBar.setHint(new SpannedString(defaultHint));
        }
        // advId is read 500 ms late, so a submit before then still sees the previous advId.
        mHandler.postDelayed(() -> {
            try {
                advId = intent.getStringExtra("hintAdvId");
                if (!TextUtils.isEmpty(advId)) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("advId", advId);
                    RDM.stat("event_XS017", map);
                    new ExposureEvent.Builder("search")
                            .setColId("103122")
                            .setDataID(advId)
                            .setDataType("aid")
                            .build().commit();
                }
            } catch (Exception e) {
            }
        }, 500);
    }

    /**
     * Saves on an IO task, then sends message 10001 so the panel reloads the stored list.
     */
    public void saveSearchHistory(final SearchHistory history) {
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                historyStore.saveHistory(history, getHistoryKey());
                NativeBookStoreAndAudioSearchActivity.this.mHandler.sendEmptyMessage(10001);
            }
        });
    }

    /**
     * Casts mTag to Mark and opens it; the type 13 caller has already returned on a null mTag.
     */
    public final void openWordMark(AbsSearchWords item, final String siteKindId, boolean isHistory) {
        Mark m = (Mark) item.mTag;
        openMark(m);
    }

    /**
     * The Mark travels under "com.qq.reader.mark" in a fresh intent opened by OpenBook.
     */
    public final void openMark(Mark m) {
        Intent intent = new Intent();
        intent.putExtra("com.qq.reader.mark", m);
        OpenBook.openWithIntent(intent, this);
    }

    /**
     * Remaps the history type from the bookmark kind. A type 13 row holding a Mark whose type is
     * not 4 is stored as 5, and a type 15 row holding a type 4 Mark is stored as 6, so later picks
     * route to openWordOrBookmark or openMatchingBookmark. All other rows keep getType().
     */
    public final SearchHistory toHistory(SearchData searchData) {
        if (searchData == null) {
            return null;
        }
        int type = searchData.getType();
        if (searchData.mType == 13) {
            Mark m = (Mark) searchData.mTag;
            if (m != null && m.getType() != 4) {
                type = 5;
            }
        } else if (searchData.mType == 15) {
            Mark m = (Mark) searchData.mTag;
            if (m != null && m.getType() == 4) {
                type = 6;
            }
        }

        SearchHistory history = new SearchHistory(System.currentTimeMillis(), searchData
                .getKeyWord(), type);
        history.setQurl(searchData.getQurl());
        return history;
    }

    /**
     * Rebuilds the drop-down with the folder's contents. Outside the isHuaWei flavor row 0 is
     * removed, then index 1, then each sub-item is inserted at index 1. For example, [key, A,
     * folder, B] with sub-list [x, y] becomes [A, B] and then [A, y, x, B]. The result goes out as
     * a delayed message 1 carrying the adapter's key, so it passes the same stale-key check as
     * suggestions.
     */
    public final void expandFolder(AbsSearchWords item) {
        if (!(item.mTag instanceof ArrayList)) {
            return;
        }
        Log.d("SearchActivity", "folder clicked");
        final String searchKey = searchAdapter.getSearchKey();
        ArrayList<AbsSearchWords> newDataSet = new ArrayList<AbsSearchWords>();
        newDataSet.addAll(searchAdapter.getData());
        ArrayList<SearchData> subList = (ArrayList<SearchData>) item.mTag;
        // 移除之前的匹配书籍，再做插入
        if (!FlavorUtils.isHuaWei()) {
            newDataSet.subList(0, 1).clear();
        }
        newDataSet.remove(1);
        for (SearchData data : subList) {
            newDataSet.add(1, data);
        }
        Message msg = mHandler.obtainMessage(1);
        msg.obj = newDataSet;
        Bundle bundle = new Bundle();
        bundle.putString("searchkey", searchKey);
        msg.setData(bundle);
        mHandler.sendMessageDelayed(msg, 100);
    }

    /**
     * @param searchKey    搜索关键词
     * @param actionTag    搜索结果指针 JSON
     * @param isFromHistory 是否来自历史记录
     */
    public void doSearch(String searchKey, String actionTag, boolean isFromHistory) {
        setViewMode(1);
        if (!isFromHistory) {
            // Searches that do not come from history reset the shared related-result list.
            CommonConfig.setSearchRelateRetList(null);
        }
        if (searchKey == null) {
            searchKey = "";
        } else {
            searchKey = searchKey.trim();
        }

        Utility.UIUtils.hidekeyBoard(searchBar.getWindowToken(),
                NativeBookStoreAndAudioSearchActivity.this);
        suggestEnabled = false;
        lastInputTime = System.currentTimeMillis();
        // An empty or blank key shows only a toast; the view has already switched to mode 1.
        if (searchKey.length() > 0) {
            searchPresenter.hideContainer();
            mHandler.removeMessages(3);
            if (associateTask != null) {
                associateTask.setCancel(true);
                ReaderTaskHandler.getInstance().removeTask(associateTask);
            }
            // The bar is rewritten only when it differs from the key, and suggestEnabled is
            // already false, so the watcher stays quiet.
            if (!searchBar.getText().toString().equals(searchKey)) {
                searchBar.setText(String.valueOf(searchKey));
                Selection.setSelection(searchBar.getText(), searchBar.getText().length());
            }
            // Every search made here is stored as a type 0 history entry.
            saveSearchHistory(new SearchHistory(System.currentTimeMillis(), searchKey,
                    0));
            if (searchBar.isDropDownShowing() && !isFinishing()) {
                searchBar.dismissDropDown();
            }

            // The cached hot words go to the panel once and are then set to null.
            if (hotWords != null) {
                searchPresenter.showHotWords(hotWords);
                hotWords = null;
            }
            if (currentFragment != null) {
                currentFragment.search(searchKey, actionTag, isFromHistory);
            }
        } else {
            ReaderToast.makeText(NativeBookStoreAndAudioSearchActivity.this,
                    R.string.search_result_nothing, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Page 0 replaces searchPage; any other page index appends to it. After that, searchPage
     * becomes the fragment's basePage and onPageInit runs, but only when it holds at least one
     * card.
     */
    public final boolean handleResultMessage(Message msg) {
        try {
            if (msg.obj != null) {
                SearchModeHolder m = (SearchModeHolder) msg.obj;
                if (m.getPageIndex() == 0) {
                    searchPage.fillData(m);
                    if (m.getCardList().size() > 0) {
                        onResultLoaded(m);
                    }

                } else {
                    searchPage.addMore(m);
                }
            }
            showList();
            if (searchPage.getCardList().size() != 0) {
                if (currentFragment != null) {
                    currentFragment.basePage = searchPage;
                    currentFragment.onPageInit();
                }
            }


        } catch (Exception e) {
            Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
        }

        // Returns true even when the cast or merge fails, so super.handleMessage never sees these
        // result messages.
        return true;
    }
}
