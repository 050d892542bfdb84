/*
 * A search screen for the listen zone, built on a native bookstore base activity. A search bar in
 * the action bar drives three views: the history list, whose header holds hot words; a suggestion
 * list of local marks and server matches; and a paged result list. Typing starts an autocomplete
 * task, or a local mark search when offline. Submitting a key saves it to history and loads result
 * pages through PageFactory and NativeDataCache. Worker tasks and network callbacks never touch
 * views: they post numbered messages to uiHandler, which handleMessage turns into UI updates.
 * searchState records home or search mode, and Back uses it to return to home before it finishes.
 */
package com.qq.reader.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.db.handle.MarkDbHandler;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.readertask.protocol.ListenSearchAutoCompleteTask;
import com.qq.reader.common.readertask.protocol.ListenSearchHotWordsTask;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.huawei.util.settings.HuaweiSettings;
import com.qq.reader.module.bookstore.qnative.NativeDataCache;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.qnative.adapter.NativeResultAdapter;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigBaseActivity;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.page.impl.PagedNativeData;
import com.qq.reader.module.bookstore.search.AvailableAdapter;
import com.qq.reader.module.bookstore.search.HotWordItem;
import com.qq.reader.module.bookstore.search.HotWordsView;
import com.qq.reader.module.bookstore.search.SearchHistoryAdapter;
import com.qq.reader.module.bookstore.search.SearchHistoryItem;
import com.qq.reader.module.bookstore.search.SearchHistoryStore;
import com.qq.reader.module.bookstore.search.SearchItem;
import com.qq.reader.module.bookstore.search.SearchXListFooter;
import com.qq.reader.view.AppToast;
import com.qq.reader.view.DialogStyleUtils;
import com.qq.reader.view.pullupdownlist.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing EventListener lets doFunction receive bundles keyed by function_type, and
 * getFromActivity supplies this activity as the context for book-detail jumps.
 */
public class ListenZoneSearch extends NativeBookStoreConfigBaseActivity implements EventListener {

    /**
     * Resolved once, when the class is initialised, from the application instance, so
     * ReaderApplication must already exist by then.
     */
    private static final String noMoreHotWords = ReaderApplication.getInstance().
            getString(R.string.search_no_more_hotwords);
    private XListView searchResultList;
    /**
     * The raw key of the last submitted search, set by performSearch. Message 500005 URL-encodes
     * it again for each next-page request.
     */
    private String lastSearchKey;
    AvailableAdapter availableAdapter;
    private TextView findBookHint;
    AlertDialog clearHistoryDialog;
    private ListenSearchHotWordsTask hotWordsTask;
    EditText searchBar;
    private ArrayList<SearchHistoryItem> historyList;
    ImageButton clearTextButton;
    ListenSearchAutoCompleteTask autoCompleteTask;
    ListView availableListView;
    private View availableHeader;
    /**
     * Rebuilt by searchLocalBooks and by message 200002. The first local match sits at index 0,
     * the other local matches are folded into one type 7 folder item at index 1, and server
     * matches (type 1001) follow.
     */
    ArrayList<SearchItem> availableItems;
    private String hintText;
    Context appContext;
    ImageView searchButton;
    String logTag = "ListenZoneSearch";
    private InputMethodManager inputMethodManager = null;
    /**
     * The two modes held in searchState. stateSearch is set whenever suggestions or results are
     * shown, and onBackPressed leaves that mode through resetSearch instead of finishing.
     */
    private final int stateHome = 1000;
    private final int stateSearch = 1001;
    int searchState = stateHome;
    /**
     * Gates message 200003. Picking a hot word or a history entry clears it, so the autocomplete
     * fired by their setText does not cover the results. It is set back to true after every 200003
     * and on each touch-up in the search bar.
     */
    boolean allowAvailableList = true;
    /**
     * True while a page request is in flight. performSearch and 500005 set it, and the arrival of
     * a page clears it. 500005 does nothing while it is set, so repeated load-more callbacks send
     * only one request.
     */
    private volatile boolean loadingMore = false;
    boolean keywordSelected = false;
    private View historyFooter = null;
    private View historyHeader = null;
    /**
     * The first onResume asks for hot words with loadMore true, so they are parsed and shown.
     * Later resumes only refresh the cached JSON.
     */
    private boolean firstResume = true;
    /**
     * Cleared by requestHotWords and set again by the first showHotWords call after it, so a
     * refresh is revealed only once per request.
     */
    private boolean hotWordsLoaded = true;
    HotWordsView hotWordsView = null;
    private View.OnClickListener hotWordClickListener = null;
    private ArrayList<HotWordItem> hotWords = new ArrayList<HotWordItem>();
    private View historyBar = null;
    private View placeholderView = null;
    private View clearHistoryButton = null;
    ListView historyListView = null;
    SearchHistoryAdapter historyAdapter = null;
    private SearchHistoryStore searchHistoryStore = null;
    /**
     * The trimmed text the watcher last saw. Autocomplete responses are dropped unless their
     * echoed key equals it, and message 200003 does nothing while it is empty.
     */
    String currentInput = "";
    /**
     * 本地书籍
     */
    List<Mark> localMarks = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintText = getString(R.string.search_tip_top);
        setContentView(R.layout.search_listen_zone);
        super.initViews();

        LayoutInflater lInflate = LayoutInflater.from(this);

        appContext = this.getApplicationContext();
        // historyListView and availableListView are still null at this point, so these views
        // inflate with no parent. They are attached later with addHeaderView and addFooterView.
        historyHeader = lInflate.inflate(R.layout.search_layout_header, historyListView, false);
        historyFooter = lInflate.inflate(R.layout.search_layout_footer, historyListView, false);
        availableHeader = lInflate.inflate(R.layout.common_card_title, availableListView, false);
        findBookHint = (TextView) availableHeader.findViewById(R.id.title);

        // The shared loading view gets this screen's own loading text.
        TextView tv = (TextView) loadingView.findViewById(R.id.default_loading_text);
        tv.setText(R.string.loading_search_activity);

        actionBar = getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        //设置自定义搜索框
        View v = lInflate.inflate(R.layout.search_listen_top, null);

        searchBar = (EditText) v.findViewById(R.id.searchBar);
        searchButton = (ImageView) v.findViewById(R.id.searchBtn);

        actionBar.setCustomView(v);
        setTitleText(R.string.search);
        // The back arrow finishes the screen only when the launching intent carried a non-empty
        // searchkey extra; otherwise a click only logs an exception, if any, and stays.
        v.findViewById(R.id.websearch_header_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent searchIntent = getIntent();
                        String key = null;
                        try {
                            key = searchIntent.getStringExtra("searchkey");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (key != null && key.length() > 0) {
                            hideKeyboard();
                            finish();
                        }
                    }
                });
        searchBar.setHint(hintText);
        inputMethodManager = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);

        // Off Huawei models and pads, or with Huawei settings disabled, EMUI 5.0 gets a taller
        // input with its own background, an 8dp left margin and a 36dp right padding, which leaves
        // room for the clear button. The other branch only swaps the search icon.
        if ((!HuaweiConfig.isHuaweiModel() && !HuaweiConfig.isHuaweiPad()) ||
                !((HuaweiSettings) HuaweiSettings.getInstance(this)).isEnabled()) {
            if (HuaweiConfig.isEmui50()) {
                searchButton.setImageDrawable(getResources().getDrawable(R.drawable.search_top_selector));
                RelativeLayout.LayoutParams buttonLp = (RelativeLayout.LayoutParams) searchBar.getLayoutParams();
                buttonLp.height = getResources().getDimensionPixelSize(R.dimen.search_edittext_height_5_0);
                searchBar.setBackgroundResource(R.drawable.hw_input_bg);
                buttonLp.setMargins(NetworkUtil.dipToPx(8.0F), 0, 0, 0);
                int paddingLeft = getResources().getDimensionPixelSize(R.dimen.search_edittext_padding_left);
                searchBar.setPadding(paddingLeft, 0, NetworkUtil.dipToPx(36.0F), 0);
            }
        } else {
            searchButton.setImageDrawable(getResources().getDrawable(R.drawable.search_top_selector));
        }

        clearTextButton = (ImageButton) v.findViewById(R.id.clearTextBtn);
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Returns to the home state and puts the cursor back in the empty bar.
                resetSearch();
                searchBar.requestFocus();
            }
        });
        // 自动显示键盘
        searchBar.requestFocus();
        // The handler treats message 506 as a request to show the soft keyboard. It is sent 500 ms
        // later instead of right away, after the bar has taken focus.
        uiHandler.sendEmptyMessageDelayed(506, 500);

        // 设置搜索框的默认字符串
        searchBar.setText(currentInput);
        // On touch-up this turns focus and cursor back on, since scrolling and performSearch
        // switch them off, and allows suggestions again. Returning false lets the EditText still
        // handle the touch itself.
        searchBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    searchBar.setFocusable(true);
                    searchBar.setCursorVisible(true);
                    allowAvailableList = true;
                    if (searchBar.getText().toString().length() > 0) {
                        clearTextButton.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start,
                                            int before, int count) {
                updateClearButton();
                // This holds for any insertion or deletion. Deleting one character gives before=1
                // and count=0 and passes; only a change with both at zero is skipped.
                if ((before > 0 && count == 0) || count != 0) {
                    // The raw text is compared with the trimmed currentInput. Typing a trailing
                    // space after "ab" gives "ab " and no match, so another request goes out for
                    // the same trimmed key "ab".
                    if (currentInput == null || !currentInput.equals(s.toString())) {
                        currentInput = s.toString().trim();
                        if (currentInput.length() > 0) {
                            searchButton.setEnabled(true);
                            final String searchKey = currentInput;
                            if (null != searchKey) {
                                // With no network, local marks are searched straight away on the
                                // UI thread; otherwise the server autocomplete task is queued.
                                if (!NetworkUtil.isNetworkAvailable(appContext)) {
                                    searchLocalBooks(searchKey);
                                } else {
                                    autoCompleteTask = new ListenSearchAutoCompleteTask(new ProtocolTaskListener() {

                                        @Override
                                        public void onConnectionRecieveData(ReaderProtocolTask t, String str, long contentLength) {
                                            Log.d(logTag, "onConnectionRecieveData() called with: t = [" + t + "], str = [" + str + "], contentLength = [" + contentLength + "]");
                                            try {
                                                final JSONObject object = new JSONObject(str);
                                                final String responseKey = object.optString("key");
                                                // Drops stale replies. If the user types "a" and
                                                // then "ab", the reply echoing "a" no longer matches
                                                // currentInput and is ignored.
                                                if (responseKey != null && responseKey.equals(currentInput)) {
                                                    // Reading all marks is database work, so it runs on
                                                    // a worker task. The task then hands the JSON, the
                                                    // typed key and the echoed key to message 200002 on
                                                    // the UI thread.
                                                    ReaderIOTask r = new ReaderIOTask() {
                                                        @Override
                                                        public void run() {
                                                            super.run();
                                                            localMarks = MarkDbHandler.getInstance().getAllMarks();
                                                            Message msg = Message.obtain();
                                                            msg.what = 200002;
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("native_key", searchKey);
                                                            bundle.putString("net_key", responseKey);
                                                            msg.setData(bundle);
                                                            msg.obj = object;
                                                            uiHandler.sendMessage(msg);
                                                        }
                                                    };
                                                    ReaderTaskManager.getInstance().addTask(r);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onConnectionError(ReaderProtocolTask t, Exception e) {
                                            //请求网络错误，请求本地数据库
                                            uiHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    searchLocalBooks(searchKey);
                                                }
                                            });
                                        }
                                    }, searchKey);

                                    ReaderTaskManager.getInstance().addTask(autoCompleteTask);
                                }
                            }
                        } else {
                            resetSearch();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // All six listed IME actions submit the search and log the event. Returning true
                // consumes them; any other action falls through with false.
                boolean ret = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        performSearch();
                        EventMonitor.onEvent("event_F015", null, ReaderApplication.getInstance());
                        StatisticsManager.getInstance().commitEvent("event_F015", null);
                        ret = true;
                        break;
                    default:
                        break;
                }
                return ret;
            }
        });
        updateClearButton();

        // Result list
        searchResultList = (XListView) findViewById(R.id.search_result_list);
        searchResultList = (XListView) findViewById(R.id.search_result_list);
        // Results load in pages: pull-to-refresh is off and load-more is on. The same list is also
        // stored in the inherited pageListView field.
        searchResultList.setPullRefreshEnable(false);
        searchResultList.setPullLoadEnable(true);
        searchResultList.setCrashTag("SearchActivity");
        searchResultList.setXListFooter(new SearchXListFooter(this));
        pageListView = searchResultList;

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSearch();
                EventMonitor.onEvent("event_F015", null, ReaderApplication.getInstance());
                StatisticsManager.getInstance().commitEvent("event_F015", null);
            }
        });

        // 热门搜索初始化
        hotWordsView = (HotWordsView) historyHeader.findViewById(R.id.hotWords);
        // Hot words are laid out in at most three rows.
        hotWordsView.setMaxRaw(3);
        // The cached hot-words JSON is shown at once, before any network reply. A JSONException
        // only leaves the list empty.
        try {
            String hotWordsJson = AccountUtils.AccountHelper.getListenHotWords(this);
            parseHotWords(new JSONObject(hotWordsJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shared by every hot-word view; clicks on views that are not TextViews are ignored.
        // allowAvailableList is cleared before setText, so the autocomplete that the new text
        // starts does not replace the results with suggestions.
        hotWordClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {
                    if (searchBar.hasFocus()) {
                        searchBar.clearFocus();
                    }
                    hideKeyboard();
                    searchState = stateSearch;
                    allowAvailableList = false;
                    keywordSelected = true;
                    String keyword = ((TextView) v).getText().toString();
                    searchBar.setText(keyword);
                    updateClearButton();
                    performSearch();
                    EventMonitor.onEvent("event_F017", null, ReaderApplication.getInstance());
                    StatisticsManager.getInstance().commitEvent("event_F017", null);
                }

            }
        };

        refreshHotWords();

        // The trigger hides the words and asks for the next batch, with an error toast. After one
        // second showHotWords(false) reveals the view anyway. Only the first of the timer and the
        // reply takes effect, so if the timer fires first the old word views come back.
        TextView hotWordsTrigger = (TextView) historyHeader.findViewById(R.id.hotWordsTrigger);
        hotWordsTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                hotWordsView.setVisibility(View.INVISIBLE);
                requestHotWords(true, true);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        showHotWords(false);
                    }
                }, 1000);
            }
        });

        // 历史记录相关初始化
        searchHistoryStore = SearchHistoryStore.getInstance(appContext);
        historyBar = historyHeader.findViewById(R.id.historyBar);
        clearHistoryButton = historyFooter.findViewById(R.id.clearhistory);
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The confirmation dialog is built once and reused. Its positive button sends
                // message 1008, which clears the store and reloads the list.
                if (clearHistoryDialog == null) {
                    clearHistoryDialog = new AlertDialog.Builder(ListenZoneSearch.this)
                            .setMessage(R.string.search_delete_history).setPositiveButton(DialogStyleUtils.getConfirmText(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            uiHandler.sendEmptyMessage(1008);
                                        }
                                    }).setNegativeButton(R.string.cancel, null).create();
                }
                clearHistoryDialog.show();
                DialogStyleUtils.applyStyle(clearHistoryDialog);
            }
        });

        // The header holds the hot words and the history bar, and the footer holds the
        // clear-history button.
        historyListView = (ListView) findViewById(R.id.historylist);
        historyListView.addHeaderView(historyHeader);
        historyListView.addFooterView(historyFooter);
        historyAdapter = new SearchHistoryAdapter(this);
        historyListView.setAdapter(historyAdapter);

        // 正在接受键盘输入时，滚动搜索历史列表框，收起键盘
        historyListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem,
                                       int visibleItemCount, int totalItemCount) {
            }

            @Override
            public final void onScrollStateChanged(AbsListView view,
                                                   int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (searchBar.hasFocus()) {
                        searchBar.clearFocus();
                        hideKeyboard();
                        searchBar.setCursorVisible(false);
                    }
                }
            }
        });

        // 历史列表项点击，搜索之
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                allowAvailableList = false;
                hideKeyboard();
                // The list reports positions that include the header. With the one hot-words
                // header, the first history row arrives as 1 and becomes adapter index 0.
                position -= historyListView.getHeaderViewsCount();
                if (position >= 0 && position <= historyAdapter.getCount() && historyAdapter.getCount() != 0) {
                    SearchHistoryItem item = (SearchHistoryItem) historyAdapter.getItem(position);
                    if (item != null) {
                        searchBar.setText(item.getText());
                        if (searchBar.hasFocus()) {
                            searchBar.clearFocus();
                        }
                        updateClearButton();
                        // Both list views are hidden before the search so the result list can take
                        // their place.
                        historyListView.setVisibility(View.GONE);
                        removeAvailableHeader();
                        availableListView.setVisibility(View.GONE);
                        keywordSelected = true;
                        performSearch();
                    }
                }
            }
        });

        // History loads on a worker task; message 200001 then fills the adapter.
        loadHistory();

        // 下拉选项初始化
        availableListView = (ListView) findViewById(R.id.search_available_list);
        availableItems = new ArrayList<SearchItem>();
        availableAdapter = new AvailableAdapter(this);
        availableListView.setAdapter(availableAdapter);

        // 正在接受键盘输入时，滚动可用列表框，收起键盘
        availableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem,
                                       int visibleItemCount, int totalItemCount) {
            }

            @Override
            public final void onScrollStateChanged(AbsListView view,
                                                   int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (searchBar.hasFocus()) {
                        searchBar.clearFocus();
                        hideKeyboard();
                        searchBar.setCursorVisible(false);
                    }
                }
            }
        });
        availableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each row carries its SearchItem as the view tag. Views without one are ignored.
                SearchItem item = (SearchItem) view.getTag();
                if (item == null) {
                    return;
                }
                switch (item.type) {
                    // Type 5 is a local match. Only marks whose type is 8 open the book detail, by
                    // their book id.
                    case 5:
                        if (item.data != null) {
                            EventMonitor.onEvent("event_C129", null, getApplicationContext());
                            hideKeyboard();
                            if (item.data instanceof Mark) {
                                Mark mark = (Mark) item.data;
                                if (mark.getType() == 8) {
                                    JumpUtils.openBookDetail(getFromActivity(), String.valueOf(mark.getBookId()), null);
                                    EventMonitor.onEvent("event_F070", null, ReaderApplication.getInstance());
                                    StatisticsManager.getInstance().commitEvent("event_F070", null);
                                }
                            }
                        }
                        break;

                    // Type 7 is the folder built from the extra local matches. It always sits at
                    // index 1, right after the first match. Each child is inserted at index 1,
                    // which reverses their order: [A, folder(B,C,D), R] becomes [A, D, C, B, R].
                    case 7: {
                        if (item.data instanceof ArrayList<?>) {
                            ArrayList<SearchItem> items = (ArrayList<SearchItem>) item.data;
                            if (availableItems.size() > 1) {
                                availableItems.remove(1);
                                for (SearchItem searchItem : items) {
                                    availableItems.add(1, searchItem);
                                }
                                availableAdapter.setItems(availableItems);
                                availableAdapter.setKeyword(currentInput);
                                availableAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;

                    // Type 1001 is a server match. Its title becomes the search key, and its id
                    // (item.data) is logged along with it.
                    case 1001:
                        String keyword = item.title;
                        if (!TextUtils.isEmpty(keyword)) {
                            searchBar.setText(keyword);
                            updateClearButton();
                            if (searchBar.hasFocus()) {
                                searchBar.clearFocus();
                            }
                            performSearch();
                            if (item.data instanceof String) {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("key", keyword);
                                params.put("bid", (String) item.data);
                                EventMonitor.onEvent("event_F019", params, ReaderApplication.getInstance());
                                StatisticsManager.getInstance().commitEvent("event_F019", params);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. Only the first resume asks for words to be shown; later
        // resumes only cache fresh JSON for the next onCreate.
        requestHotWords(firstResume, false);
        super.onResume();
        firstResume = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the pending hot-words task's listener while the screen is not in front.
        if (hotWordsTask != null) {
            hotWordsTask.unregisterNetTaskListener();
        }
    }

    /**
     * The button is shown when the bar has text and set INVISIBLE, which keeps its layout space,
     * when it is empty. setVisibility is called only when the state actually changes.
     */
    final void updateClearButton() {
        if (clearTextButton != null) {
            final String text = searchBar.getText().toString();
            if (text.length() > 0) {
                if (clearTextButton.getVisibility() == View.INVISIBLE
                        || clearTextButton.getVisibility() == View.GONE) {
                    clearTextButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (clearTextButton.getVisibility() == View.VISIBLE) {
                    clearTextButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The header is added only when the count is zero, so the list holds at most this one header,
     * and removing it when present is enough.
     */
    final void removeAvailableHeader() {
        if (availableListView.getHeaderViewsCount() > 0) {
            availableListView.removeHeaderView(availableHeader);
        }
    }

    /**
     * setText("") fires the text watcher. When currentInput was non-empty, the watcher calls
     * resetSearch once more before this call goes on; the nested call finds an empty bar and does
     * not recurse.
     */
    final void resetSearch() {
        searchResultList.setVisibility(View.GONE);
        searchBar.setText("");
        currentInput = "";
        historyListView.setVisibility(View.VISIBLE);
        setHistoryVisible(true);
        loadHistory();
        historyListView.setSelection(0);
        loadingView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
        removeAvailableHeader();
        availableListView.setVisibility(View.GONE);
        searchState = stateHome;
    }

    /**
     * loadAll runs on a worker task and its list is handed over through the historyList field.
     * Message 200001 then shows it on the UI thread.
     */
    private void loadHistory() {
        ReaderIOTask r = new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                historyList = searchHistoryStore.loadAll();
                uiHandler.sendEmptyMessage(200001);
            }
        };
        ReaderTaskManager.getInstance().addTask(r);
    }

    /**
     * Rebuilds the word views from hotWords, showing at most the first 10 words.
     */
    private void refreshHotWords() {
        if (hotWordsView != null) {
            hotWordsView.removeAllViews();
            if (hotWords != null) {
                int count = hotWords.size();
                if (count > 10) {
                    count = 10;
                }
                for (int i = 0; i < count; i++) {
                    HotWordItem item = hotWords.get(i);
                    hotWordsView.addView(hotWordsView.createItemView(item, ListenZoneSearch.this, hotWordClickListener));
                }
            }
        }
    }

    /**
     * The old words are always cleared first. A missing hotwords array leaves the list empty, and
     * missing fields fall back to the optString and optInt defaults.
     */
    private void parseHotWords(JSONObject json) {
        hotWords.clear();
        JSONArray array = json.optJSONArray("hotwords");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jobj = array.optJSONObject(i);
                HotWordItem item = new HotWordItem();
                item.setUrl(jobj.optString("qurl"));
                item.setTitle(jobj.optString("title"));
                item.setType(jobj.optInt("type"));
                hotWords.add(item);
            }
        }
    }

    /**
     * Does anything only on the first call after a request. refresh rebuilds the word views from
     * the newly parsed list; false only makes the existing views visible.
     */
    private void showHotWords(boolean refresh) {
        if (!hotWordsLoaded) {
            hotWordsLoaded = true;
            hotWordsView.setVisibility(View.VISIBLE);
            EventMonitor.onEvent("event_F016", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().commitEvent("event_F016", null);
            if (refresh) {
                refreshHotWords();
                hotWordsView.requestLayout();
            }
        }
    }

    /**
     * With loadMore true the reply is parsed and shown through message 1006, or message 1007 when
     * empty or failed. With loadMore false the JSON is only cached. The argument is
     * hotWordsView.getNext() for loadMore, and otherwise a random value from 0 to 3.
     */
    private void requestHotWords(final boolean loadMore, final boolean showErrorToast) {
        hotWordsLoaded = false;
        hotWordsTask = new ListenSearchHotWordsTask(new ProtocolTaskListener() {

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String str, long contentLength) {
                try {
                    JSONObject json = new JSONObject(str);
                    if (loadMore) {
                        parseHotWords(json);
                        if (hotWords.size() > 0) {
                            // Any parse failure, an empty list or a network error ends in message
                            // 1007, so the timer-independent path still reveals the view. arg1=1
                            // asks for the toast.
                            getHandler().sendEmptyMessage(1006);
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 1007;
                            if (showErrorToast) {
                                msg.arg1 = 1;
                            }
                            getHandler().sendMessage(msg);
                        }
                    } else {
                        AccountUtils.AccountHelper.setListenHotWords(ListenZoneSearch.this, json.toString());
                    }
                } catch (Exception e) {
                    Message msg = Message.obtain();
                    msg.what = 1007;
                    if (showErrorToast) {
                        msg.arg1 = 1;
                    }
                    getHandler().sendMessage(msg);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                Message msg = Message.obtain();
                msg.what = 1007;
                if (showErrorToast) {
                    msg.arg1 = 1;
                }
                getHandler().sendMessage(msg);
            }
        }, loadMore ? ("" + hotWordsView.getNext()) : ("" + new Random().nextInt(4)));
        ReaderTaskManager.getInstance().addTask(hotWordsTask);
    }

    /**
     * 本地书籍查询
     *
     * @param keyword
     */
    private void searchLocalBooks(String keyword) {
        // Runs on the UI thread. A mark matches when its name or either pinyin form starts with
        // the keyword and its type is 8. generatePinyin is called first because both pinyin
        // getters depend on it.
        availableItems.clear();
        List<Mark> marks = MarkDbHandler.getInstance().getAllMarks();
        ArrayList<SearchItem> items = new ArrayList<SearchItem>();
        SearchItem folderItem = new SearchItem();
        folderItem.data = items;
        folderItem.type = 7;
        int findBookCount = 0;
        for (Mark mark : marks) {
            //进行拼音转换
            mark.generatePinyin();
            String pinyinBookName = mark.getPinyinBookName();
            String pinyinBookNameAll = mark.getPinyinBookNameAll();
            if ((mark.getBookName().startsWith(keyword) || pinyinBookName.startsWith(keyword) || pinyinBookNameAll.startsWith(keyword))
                    && mark.getType() == 8) {
                SearchItem item = new SearchItem();
                item.type = 5;
                item.title = mark.getBookName();
                item.data = mark;
                // The first match stays at the top level and later matches go into the folder.
                // With 4 matches, one row shows and the folder title gets 3+1 = 4, which counts
                // all the matches.
                if (findBookCount == 0) {
                    availableItems.add(item);
                } else {
                    items.add(item);
                }
                findBookCount++;
            }
        }

        // The header shows the match count. It is added only once and removed when nothing
        // matched.
        if (findBookCount > 0) {
            findBookHint.setText(String.format(getString(R.string.search_aviable_find_book), findBookCount));
            if (availableListView.getHeaderViewsCount() <= 0) {
                availableListView.addHeaderView(availableHeader);
                EventMonitor.onEvent("event_F069", null, ReaderApplication.getInstance());
                StatisticsManager.getInstance().commitEvent("event_F069", null);
            }
        } else {
            removeAvailableHeader();
        }
        if (items.size() > 0) {
            folderItem.title = String.format(
                    getString(R.string.search_hint_folder_text),
                    items.size() + 1);
            availableItems.add(folderItem);
        }
        if (availableItems != null) {
            // Message 200003 shows the rebuilt list, subject to allowAvailableList and the loading
            // view.
            uiHandler.sendEmptyMessage(200003);
        }
    }

    final void hideKeyboard() {
        // Only asks the input method to hide when it is active for the bar's window.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
        }
    }

    @Override
    protected final boolean handleMessage(Message msg) {
        boolean ret = true;
        switch (msg.what) {
            case 506: {
                if (inputMethodManager != null) {
                    // Shows the keyboard requested in onCreate, then still passes the message to
                    // the base handler.
                    inputMethodManager.showSoftInput(searchBar, 0);
                }
                ret = super.handleMessage(msg);
            }
            break;
            case 1006:
                showHotWords(true);
                break;

            case 1007:
                // arg1=1 is set only when showErrorToast was true, meaning a user-triggered batch
                // change.
                if (msg.arg1 == 1) {
                    AppToast.makeText(this, noMoreHotWords, Toast.LENGTH_SHORT).show();
                }
                showHotWords(false);
                break;
            case 1008:
                // Clears the store, then reloads so the empty state hides the history bar and
                // clear button.
                SearchHistoryStore.clearAll();
                loadHistory();
                break;
            case 200001: {
                // An empty or null history hides the bar and clear button but keeps the hot words
                // visible.
                hotWordsView.setVisibility(View.VISIBLE);
                if (historyList != null && historyList.size() > 0) {
                    historyListView.setVisibility(View.VISIBLE);
                    setHistoryVisible(true);
                } else {
                    setHistoryVisible(false);
                }
                historyAdapter.setItems(historyList);
                historyAdapter.notifyDataSetInvalidated();
            }
            break;

            // Local marks are matched against native_key, the key that was typed when the request
            // went out. Names lose the part after the last dot when that dot is not the first
            // character, so "Book.txt" becomes "Book".
            case 200002: {
                try {
                    Object responseObj = msg.obj;
                    Bundle bundle = msg.getData();
                    if (null != responseObj && responseObj instanceof JSONObject && bundle != null) {
                        availableItems.clear();
                        String nativeKey = bundle.getString("native_key");
                        JSONObject json = (JSONObject) responseObj;
                        if (localMarks != null) {
                            for (int i = 0; i < localMarks.size(); i++) {
                                Mark mark = localMarks.get(i);
                                mark.generatePinyin();
                            }
                            JSONArray matchArray = json.getJSONArray("matchList");
                            ArrayList<SearchItem> mItems = new ArrayList<SearchItem>();
                            SearchItem folderItem = null;
                            folderItem = new SearchItem();
                            folderItem.data = mItems;
                            folderItem.type = 7;
                            int findBookCount = 0;
                            // 本地书籍匹配输入的keyword
                            for (Mark mark : localMarks) {
                                String pinyinBookName = mark.getPinyinBookName();
                                String pinyinBookNameAll = mark.getPinyinBookNameAll();
                                String localBookName = mark.getBookName().trim();
                                if (localBookName.lastIndexOf(".") > 0) {
                                    localBookName = localBookName.substring(0, localBookName.lastIndexOf("."));
                                }
                                if (!TextUtils.isEmpty(localBookName)
                                        && (localBookName.startsWith(nativeKey) || pinyinBookName.startsWith(nativeKey)
                                        || pinyinBookNameAll.startsWith(nativeKey))
                                        && mark.getType() == 8) {
                                    SearchItem item = new SearchItem();
                                    item.type = 5;
                                    item.title = localBookName;
                                    item.data = mark;
                                    if (findBookCount == 0) {
                                        availableItems.add(item);
                                    } else {
                                        mItems.add(item);
                                    }
                                    findBookCount++;
                                }
                                // The header count and visibility are refreshed after each mark,
                                // so they end up showing the final match count.
                                if (findBookCount > 0) {
                                    findBookHint.setText(String.format(getString(R.string.search_aviable_find_book), findBookCount));
                                    if (availableListView.getHeaderViewsCount() <= 0) {
                                        availableListView.addHeaderView(availableHeader);
                                        EventMonitor.onEvent("event_F069", null, ReaderApplication.getInstance());
                                        StatisticsManager.getInstance().commitEvent("event_F069", null);
                                    }
                                } else {
                                    removeAvailableHeader();
                                }
                            }
                            // The folder title counts the top-level match too, giving
                            // mItems.size()+1.
                            if (mItems.size() > 0) {
                                folderItem.title = String.format(
                                        getString(R.string.search_hint_folder_text),
                                        mItems.size() + 1);
                                availableItems.add(folderItem);
                            }
                            // 接口返回的匹配项，追加在availableItems最后
                            for (int i = 0; i < matchArray.length(); i++) {
                                JSONObject jobj = matchArray.getJSONObject(i);
                                final SearchItem item = new SearchItem();
                                item.title = jobj.optString("title");
                                item.data = jobj.optString("id");
                                item.type = 1001;
                                availableItems.add(item);
                            }
                            if (availableItems != null) {
                                uiHandler.sendEmptyMessage(200003);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i(logTag, "handleAvailableKey: Error:" + e.getMessage());
                    e.printStackTrace();
                }
            }
            break;
            case 200003: {
                // Nothing is shown once the bar has been cleared, even if a late reply arrives.
                if (currentInput.length() <= 0) {
                    break;
                }
                // Suggestions are suppressed while the result page is loading or right after a
                // hot-word or history pick. Either way, the flag is re-armed for the next
                // keystroke.
                if (this.loadingView.getVisibility() != View.VISIBLE && allowAvailableList) {
                    availableAdapter.setItems(availableItems);
                    availableAdapter.setKeyword(currentInput);
                    searchState = stateSearch;
                    availableAdapter.notifyDataSetChanged();
                    searchResultList.setVisibility(View.GONE);
                    historyListView.setVisibility(View.GONE);
                    availableListView.setVisibility(View.VISIBLE);
                    EventMonitor.onEvent("event_F018", null, ReaderApplication.getInstance());
                    StatisticsManager.getInstance().commitEvent("event_F018", null);
                }
                allowAvailableList = true;
            }
            break;

            // A result page has arrived. Page 1 replaces the held data, and later pages are
            // appended through addMore.
            case 500000:
            case 500001: {
                try {
                    EventMonitor.onEvent("event_F020", null, ReaderApplication.getInstance());
                    StatisticsManager.getInstance().commitEvent("event_F020", null);
                    hideKeyboard();
                    if (msg.obj != null) {
                        HoldPage holdPage = (HoldPage) msg.obj;
                        if (this.currentPage.getPageIndex() == 1) {
                            this.currentPage.copyData(holdPage);
                        } else {
                            ((PagedNativeData) this.currentPage)
                                    .addMore(holdPage);
                        }
                    }
                    hideLoading();
                    loadingMore = false;
                    if (pageAdapter != null) {
                        boolean isDataOK = true;
                        // If the user went back to the home view while the page was loading, the
                        // results stay hidden.
                        if (historyListView.getVisibility() == View.VISIBLE) {
                            searchResultList.setVisibility(View.GONE);
                            isDataOK = false;
                        }
                        if (isDataOK) {
                            searchResultList.setVisibility(View.VISIBLE);
                            pageAdapter.setHoldPage(this.currentPage);
                            // An empty first page shows the empty state and logs the key.
                            // Otherwise load-more is offered only while hasNextPage, and it fires
                            // message 500005.
                            if (this.currentPage.getItems().size() == 0) { // 没有数据
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("key", searchBar.getText().toString().trim());
                                EventMonitor.onEvent("event_F022", params, ReaderApplication.getInstance());
                                StatisticsManager.getInstance().commitEvent("event_F022", params);
                                searchResultList.showEmpty();
                            } else {
                                if (!this.currentPage.hasNextPage()) {// 是否有下一页
                                    searchResultList.stopLoadMore();
                                } else {
                                    searchResultList
                                            .setXListViewListener(new XListView.IXListViewListener() {
                                                @Override
                                                public void onRefresh() {
                                                }

                                                @Override
                                                public void onLoadMore() {
                                                    uiHandler.sendEmptyMessage(500005);
                                                }
                                            });
                                    searchResultList.startLoadMore();
                                }
                            }
                            // The adapter is set again only when it reports that it needs
                            // resetting; otherwise notifying it is enough.
                            if (pageAdapter.needResetAdapter()) {
                                searchResultList.setAdapter(pageAdapter);
                            } else {
                                pageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            break;
            case 500005: {
                // The next page reuses lastSearchKey and the current page index, with needDirect
                // 0, where the first page used 1. The cache is cleared so the request goes to the
                // network.
                if (!loadingMore) {
                    Bundle bundle = new Bundle();
                    long tag = this.currentPage.getPageIndex();
                    bundle.putString("KEY_JUMP_PAGENAME", "listen_search_result");
                    bundle.putString("searchkey", URLEncoder.encode(lastSearchKey));
                    bundle.putInt("needDirect", 0);
                    bundle.putInt("searchType", 0);
                    bundle.putLong("KEY_PAGEINDEX", tag);
                    bundle.putString("URL_BUILD_PERE_SIGNAL", "nextpage");
                    HoldPage page = PageFactory.getInstance().createPage(bundle, this);
                    page.setPageType(1001);
                    NativeDataCache.clear();
                    getApplicationContext();
                    NativeDataCache.request(page, uiHandler, true);
                    loadingMore = true;
                }
            }
            break;

            default:
                ret = super.handleMessage(msg);
                break;
        }
        return ret;
    }

    /**
     * 搜索历史列表
     *
     * @param set 是否显示
     */
    private void setHistoryVisible(boolean set) {
        // The history bar and the clear button are shown or hidden together.
        historyBar.setVisibility(set ? View.VISIBLE : View.GONE);
        clearHistoryButton.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a non-blank trimmed key is searched. It is saved to history with the current time and
     * the value 1100 before the result page is built.
     */
    final void performSearch() {
        String searchKey = searchBar.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKey)) {
            SearchHistoryItem item = new SearchHistoryItem(System.currentTimeMillis(),
                    searchKey,
                    1100);
            if (!TextUtils.isEmpty(searchKey)) {
                searchHistoryStore.add(item);
            }
            lastSearchKey = searchKey;
            if (searchKey.length() > 0) {
                hideKeyboard();
                if (searchBar.hasFocus()) {
                    searchBar.clearFocus();
                }
                // Set before loading so that message 500005 cannot request page two until the
                // first page has arrived.
                loadingMore = true;
                searchState = stateSearch;
                searchBar.setCursorVisible(false);
                clearTextButton.setVisibility(View.GONE);
                historyListView.setVisibility(View.GONE);
                availableListView.setVisibility(View.GONE);
                removeAvailableHeader();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_JUMP_PAGENAME", "listen_search_result");
                bundle.putString("searchkey", URLEncoder.encode(searchKey));
                bundle.putInt("needDirect", 1);
                bundle.putInt("searchType", 0);
                // If createPage throws, currentPage keeps its earlier value and the code below
                // still runs on it when it is non-null.
                try {
                    this.currentPage = PageFactory.getInstance().createPage(bundle, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (this.currentPage != null) {
                    // The adapter is created once and reused across searches, but it is set on the
                    // list again so the new page shows.
                    if (pageAdapter == null) {
                        pageAdapter = new NativeResultAdapter(appContext);
                    }
                    pageAdapter.setHoldPage(this.currentPage);
                    searchResultList.setAdapter(pageAdapter);
                    // Loading itself is done by the inherited loadPage; its replies come back as
                    // messages 500000 and 500001.
                    loadPage(false, false);
                }
            }
        }
    }

    @Override
    public void doFunction(Bundle objs) {
        Log.d(logTag, "doFunction() called with: b = [" + objs + "]");
        // 11001 opens a book's detail page by its id. 11002 deletes one history entry and reloads
        // the list; an empty key is ignored.
        switch (objs.getInt("function_type")) {
            case 11001:
                String id = objs
                        .getString("URL_BUILD_PERE_BOOK_ID");
                JumpUtils.openBookDetail(getFromActivity(), id, null);
                break;
            case 11002:
                String key = objs.getString("listen_history_key");
                if (!TextUtils.isEmpty(key)) {
                    searchHistoryStore.remove(key);
                    loadHistory();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public Activity getFromActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The action-bar home button behaves like Back.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        // From the suggestion or result view, Back returns to the home view with history. Only
        // from the home view does it close the screen.
        boolean goBack = true;
        if (searchState != stateHome) {
            goBack = false;
            resetSearch();
        }
        if (goBack) {
            finish();
        }
    }
}
