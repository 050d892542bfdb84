/*
 * Runs a book store keyword search: doSearch records the word in a per-screen history kept in
 * shared preferences, resets the result state and calls loadResultPage, which builds the result
 * address and hands a page holder to PageDataLoader. The reply returns through handleMessage and
 * fills the list adapter. currentPage is the shared state tying a reply to the request that asked
 * for it. Typed text fetches suggestion words, and the top panel offers history and hot words; a
 * pick from any of them, like the search button, ends in doSearch. Subclasses supply addresses and
 * keys and fill in the empty hooks.
 */
package com.qq.reader.activity;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import app.bookstore.authorcat.SearchModeHolder;
import app.bookstore.rank.PageDataLoader;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.qnative.adapter.NativeListAdapter;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.EmptyView;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the book store search screens (common, listen, month, free books). A subclass names its
 * server addresses and storage keys and shows the states; the base keeps the search word, the
 * search history and the current result page, and runs a search.
 */
public abstract class NativeBookStoreBaseSearchActivity extends ReaderBaseActivity {

    /**
     * Cap on stored history words: adding a new word to a full list of 10 drops the oldest,
     * leaving 10.
     */
    public static final int MAX_HISTORY = 10;

    public SearchInput searchInput;
    public SearchTopPanel topPanel;
    public SearchEmptyView emptyView;
    public View emptyButton;
    public View resultContainer;
    public SearchResultList resultListView;
    public View tabContainer;
    public TextView pageIndexText;
    public View bottomBar;
    public TextView bottomActionText;
    public View bottomTipView;
    public View bottomLoadingView;

    /**
     * Result page of the current search.
     */
    public SearchModeHolder currentPage;
    /**
     * Put back to 0 by onSearchReset on every new search.
     */
    public int currentPageIndex = 0;
    public int selectedTabIndex = 0;

    /**
     * The word of the last search run. doSearch sets it before filling the box, the text watcher
     * compares typed text with it, and it is saved and restored under "searchkey".
     */
    public String searchKey = "";
    public String bookName;
    public int searchType;
    /**
     * Parameters of the current search. Its "actionTag" entry is unwrapped by actionTagOf into the
     * result address, and null gives no tag.
     */
    public Bundle searchParams;
    /**
     * Last holder passed to onSearchResult; read from outside through getSearchHolder.
     */
    public SearchModeHolder searchHolder;
    public BaseDialog dialog;
    public int headerHeight;
    public int mSelectTabHeight;
    /**
     * Created in onCreate before any search can run, since handleMessage hands it each page that
     * arrives.
     */
    public NativeListAdapter listAdapter;

    // ---- what a search screen supplies ----

    public abstract String getTabInfoPath();

    /**
     * Suggestion address. loadAssociateWords appends "key=" and the encoded text directly, so it
     * must end where a query parameter can follow.
     */
    public abstract String getAssociateWordUrl();

    /**
     * Fetched as given by loadHotWords, whose reply is read for a "hotwords" array.
     */
    public abstract String getHotWordsUrl();

    public abstract String getHotWordType();

    /**
     * Entry name inside the one "search_history" preferences file, so each screen keeps its own
     * list.
     */
    public abstract String getHistoryKey();

    public abstract String getHotWordJsonPath();

    /**
     * Stored under "actionTag" by getDefaultSearchParams. It may be a JSON object with an
     * "actionTag" member or a plain tag, since actionTagOf accepts both.
     */
    public abstract String getDefaultActionJson();

    /**
     * Shows the screen in its loading state.
     */
    public abstract void showLoadingState();

    /**
     * With an empty address, loadResultPage falls back to the common search result address. As
     * with the suggestion address, parameters are appended without a separator.
     */
    public String getSearchResultUrl() {
        return "";
    }

    /**
     * Set as the search box hint in onCreate.
     */
    public String getSearchTip() {
        return "";
    }

    /**
     * The base builds no dialog and returns null.
     */
    public BaseDialog createDialog(Bundle actionBundle) {
        return null;
    }

    // ---- state changes a screen adds to ----

    public void onSearchReset() {
        // Clearing currentPage makes handleMessage ignore any reply still on its way for the
        // previous search, until loadResultPage sets the new page.
        currentPage = null;
        currentPageIndex = 0;
        if (resultContainer != null) {
            resultContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Records the holder for getSearchHolder and shows the results, then runs the updateLayout
     * hook.
     */
    public void onSearchResult(SearchModeHolder holder) {
        searchHolder = holder;
        if (resultContainer != null) {
            resultContainer.setVisibility(View.VISIBLE);
        }
        updateLayout();
    }

    public void updateLayout() {
    }

    public void showSearchTips() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The base ignores the title, cards and type, and only shows the result area.
     */
    public void showRecommendBooks(String title, List<BaseCard> books, int type) {
        if (resultContainer != null) {
            resultContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays out the tab area again only when refresh is true; false does nothing.
     */
    public void refreshTabHeader(boolean refresh) {
        if (tabContainer != null && refresh) {
            tabContainer.requestLayout();
        }
    }

    public void setFilterNoResultVisibility(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called from onCreate with the saved state, which is null on a first start. A bundle without
     * "searchkey" keeps the current word.
     */
    public void onRestoreState(Bundle bundle) {
        if (bundle != null) {
            searchKey = bundle.getString("searchkey", searchKey);
        }
    }

    public void reportSearchOrigin(Intent intent) {
    }

    public void reportSearchStart() {
    }

    public void reportSearchClose() {
    }

    // ---- search ----

    public String getSearchActionTag() {
        // Returns the raw stored tag, without the JSON unwrapping that loadResultPage applies.
        return searchParams == null ? "" : searchParams.getString("actionTag", "");
    }

    public Bundle getSearchParams() {
        return searchParams;
    }

    /**
     * Parameters of a search started from outside (the default action of the screen).
     */
    public Bundle getDefaultSearchParams() {
        // A new bundle on each call, so changes made to one search's parameters never reach
        // another's.
        Bundle bundle = new Bundle();
        bundle.putString("actionTag", getDefaultActionJson());
        return bundle;
    }

    public static SearchModeHolder getSearchHolder(NativeBookStoreBaseSearchActivity activity) {
        return activity.searchHolder;
    }

    public void doSearch(String key, Bundle params, boolean fromHistory) {
        // Blank input stops here. The search button trims first, so a box holding only spaces
        // gives an empty key and no search.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // searchKey is set before the box text, so the text watcher sees the new text equal to the
        // key and closes the suggestion popup instead of fetching suggestions for it.
        searchKey = key;
        searchParams = params;
        // Rewrites the box only when it differs, which keeps the cursor and skips a watcher round
        // when the user searched what they typed.
        if (searchInput != null && !key.equals(searchInput.getText().toString())) {
            searchInput.setText(key);
        }
        // The history is written before results load, so a word stays in the history even if its
        // page fails.
        addSearchHistory(key);
        // Order: the reset drops the old page, the screen shows loading, the start is reported,
        // then page 0 is requested.
        onSearchReset();
        showLoadingState();
        reportSearchStart();
        loadResultPage(0);
    }

    /**
     * Loads a result page of the search word from the screen's result address (the common search's
     * when the screen names none), filtered by the action tag of the search parameters.
     */
    public void loadResultPage(int pageIndex) {
        // The holder carries the word and page index in its bundle. handleMessage accepts a reply
        // only when its obj is this very holder.
        Bundle bundle = new Bundle();
        bundle.putString("searchkey", searchKey);
        bundle.putInt("pageIndex", pageIndex);
        SearchModeHolder page = new SearchModeHolder(bundle);
        String url = TextUtils.isEmpty(getSearchResultUrl()) ? ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_RESULT : getSearchResultUrl();
        // Server pages count from 1, so pageIndex 0 sends page=1. Example: word "a b", index 0 and
        // tag "x" give the address followed by "key=a+b&page=1&actionTag=x".
        page.url = url + "key=" + encode(searchKey) + "&page=" + (pageIndex + 1) + "&actionTag=" + encode(actionTagOf(searchParams));
        // currentPage is replaced before the task starts, so replies for earlier holders no longer
        // match.
        currentPage = page;
        PageDataLoader.getInstance().startTask(getApplicationContext(), page, mHandler, false);
    }

    /**
     * Unwraps a JSON tag: {"actionTag":"x"} gives "x". A plain x fails to parse and is returned as
     * it is. JSON without that member returns the whole string.
     */
    private static String actionTagOf(Bundle params) {
        String action = params == null ? "" : params.getString("actionTag", "");
        try {
            return new JSONObject(action).optString("actionTag", action);
        } catch (Exception e) {
            return action;
        }
    }

    /**
     * Form-encodes as UTF-8, so a space becomes "+" and non-ASCII text becomes percent-escaped
     * bytes. Null is encoded as empty, and an encoding failure returns an empty string instead of
     * throwing.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 500000 from the server, 500001 from the cache: the result page arrived; 500004 it failed.
        if ((msg.what == BaseNativeDataTask.MSG_LOAD_FROM_NET || msg.what == BaseNativeDataTask.MSG_LOAD_FROM_CACHE) && msg.obj == currentPage && currentPage != null) {
            // Reached only for a reply whose obj is currentPage itself. The null check stops a
            // null obj from matching after onSearchReset, and a reply for an older holder passes
            // to the base handler. An empty card list shows the empty view.
            emptyView.setVisibility(currentPage.getCardList().isEmpty() ? View.VISIBLE : View.GONE);
            listAdapter.setPage(currentPage);
            listAdapter.notifyDataSetChanged();
            onSearchResult(currentPage);
            resultContainer.setVisibility(View.VISIBLE);
            resultListView.setVisibility(View.VISIBLE);
            return true;
        }
        // Failures are matched the same way, so a failure of an abandoned page changes nothing
        // here.
        if (msg.what == BaseNativeDataTask.MSG_LOAD_FAILED && msg.obj == currentPage) {
            emptyView.setEmptyType(2);
            emptyView.setVisibility(View.VISIBLE);
            return true;
        }
        // Every other message goes up the base chain towards onHandleMessage.
        return super.handleMessage(msg);
    }

    // ---- the screen ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below. Every view field comes from it, and
        // emptyButton needs emptyView found first.
        setContentView(R.layout.native_bookstore_search_layout);
        searchInput = findViewById(R.id.search_input);
        topPanel = findViewById(R.id.search_top_panel);
        emptyView = findViewById(R.id.search_empty_view);
        emptyButton = emptyView.button;
        resultContainer = findViewById(R.id.search_result_container);
        resultListView = findViewById(R.id.search_result_list);
        tabContainer = findViewById(R.id.search_tab_container);
        pageIndexText = findViewById(R.id.search_page_index);
        bottomBar = findViewById(R.id.search_bottom_bar);
        bottomActionText = findViewById(R.id.search_bottom_action);
        bottomTipView = findViewById(R.id.search_bottom_tip);
        bottomLoadingView = findViewById(R.id.search_bottom_loading);
        // The adapter exists before any search, and the intent search at the end of onCreate can
        // only reply later, through the handler.
        listAdapter = new NativeListAdapter(this);
        resultListView.setAdapter(listAdapter);
        searchInput.setHint(getSearchTip());
        // The typed text is trimmed and searched with the default parameters.
        findViewById(R.id.search_button).setOnClickListener(v ->
                startSearch(searchInput.getText().toString().trim(), getDefaultSearchParams(), false));
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // the word the last search ran with needs no suggestions
                if (s.length() > 0 && !s.toString().equals(searchKey)) {
                    loadAssociateWords(s.toString());
                } else {
                    // An empty box, or text equal to the last search word, closes any open popup.
                    searchInput.dismissAssociatePopup();
                }
            }
        });
        // Shows the history as stored when the screen is created; a pick searches the word with
        // fromHistory true.
        topPanel.showHistory(getSearchHistory(), word -> searchHistoryKeyword(word, true));
        loadHotWords();
        // Restored after the views exist. An intent "searchkey" then replaces the restored word by
        // running a search.
        onRestoreState(savedInstanceState);
        String key = getIntent().getStringExtra("searchkey");
        if (!TextUtils.isEmpty(key)) {
            doSearch(key, getDefaultSearchParams(), false);
        }
    }

    /**
     * The server's hot words ("hotwords": title and link) under the search box; a click searches the word.
     */
    public void loadHotWords() {
        // Only the "title" of each entry is shown and searched. A reply without the array still
        // clears the hot-word list, since fill empties the group first.
        fetch(getHotWordsUrl(), json -> {
            List<String> words = new ArrayList<>();
            JSONArray array = json.optJSONArray("hotwords");
            for (int i = 0; array != null && i < array.length(); i++) {
                words.add(array.optJSONObject(i).optString("title"));
            }
            topPanel.showHotWords(words, word -> startSearch(word, getDefaultSearchParams(), false));
        });
    }

    /**
     * The words the server completes the typed text to, in a popup under the search box.
     */
    public void loadAssociateWords(final String text) {
        // One request per text change. The check below drops a reply whose text no longer matches
        // the box, or one that arrives while the screen is finishing.
        fetch(getAssociateWordUrl() + "key=" + encode(text), json -> {
            if (!text.equals(searchInput.getText().toString()) || isFinishing()) {
                return;
            }
            List<String> words = new ArrayList<>();
            JSONArray array = json.optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                words.add(array.optJSONObject(i).optString("title"));
            }
            // A pick searches the word with the default parameters; an empty list leaves no popup.
            searchInput.showAssociateWords(words, word -> startSearch(word, getDefaultSearchParams(), false));
        });
    }

    interface WordListener {
        void onWord(String word);
    }

    interface JsonListener {
        void onJson(JSONObject json);
    }

    /**
     * Queues a JSON request on ReaderTaskHandler and posts the parsed reply to mHandler, so
     * listeners run on that handler's thread. A body that is not JSON, or a listener that throws,
     * is logged and dropped. A connection error is only logged.
     */
    private void fetch(String url, final JsonListener listener) {
        ReaderTaskHandler.getInstance().addTask(new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, final String str, long start) {
                mHandler.post(() -> {
                    try {
                        listener.onJson(new JSONObject(str));
                    } catch (Exception e) {
                        Log.printErrStackTrace("NativeBookStoreBaseSearchActivity", e, null, null);
                    }
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.printErrStackTrace("NativeBookStoreBaseSearchActivity", e, null, null);
            }
        }) {
            {
                // The instance initializer of the anonymous task subclass sets the request address
                // at construction, before the task is queued.
                mUrl = url;
            }
        });
    }

    /**
     * The search box; its popup lists the words the server completes the typed text to.
     */
    public static class SearchInput extends EditText {
        /**
         * Built anew by each showAssociateWords call; null until the first suggestions arrive.
         */
        private ListPopupWindow associatePopup;

        public SearchInput(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public boolean isAssociatePopupShowing() {
            return associatePopup != null && associatePopup.isShowing();
        }

        public void dismissAssociatePopup() {
            if (associatePopup != null) {
                associatePopup.dismiss();
            }
        }

        void showAssociateWords(final List<String> words, final WordListener listener) {
            // The old popup is closed first, so at most one is open; an empty word list ends with
            // none.
            dismissAssociatePopup();
            if (words.isEmpty()) {
                return;
            }
            associatePopup = new ListPopupWindow(getContext());
            associatePopup.setAnchorView(this);
            associatePopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, words));
            associatePopup.setOnItemClickListener((parent, view, position, id) -> {
                // Closed before the listener runs, so the search starts with the popup gone.
                dismissAssociatePopup();
                listener.onWord(words.get(position));
            });
            associatePopup.show();
        }
    }

    /**
     * The panel above the results: the title, the search history and the hot words.
     */
    public static class SearchTopPanel extends LinearLayout {
        public TextView titleText;
        private ViewGroup historyList;
        private ViewGroup hotWordList;

        public SearchTopPanel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            // Children are looked up once inflation is done. hideHistory, hideHotWords and the
            // show methods all need these fields set.
            titleText = findViewById(R.id.search_top_title);
            historyList = findViewById(R.id.search_history_list);
            hotWordList = findViewById(R.id.search_hot_words);
        }

        public void hideHistory() {
            historyList.setVisibility(View.GONE);
        }

        public void hideHotWords() {
            hotWordList.setVisibility(View.GONE);
        }

        void showHistory(List<String> words, WordListener listener) {
            fill(historyList, words, listener);
        }

        void showHotWords(List<String> words, WordListener listener) {
            fill(hotWordList, words, listener);
        }

        private static void fill(ViewGroup group, List<String> words, final WordListener listener) {
            // Clears earlier entries, so each call replaces the list, and an empty list leaves the
            // group empty.
            group.removeAllViews();
            for (final String word : words) {
                TextView text = new TextView(group.getContext());
                text.setText(word);
                // 12 is in raw pixels, not scaled by density.
                text.setPadding(0, 12, 0, 12);
                text.setOnClickListener(v -> listener.onWord(word));
                group.addView(text);
            }
        }
    }

    /**
     * The result list; its footer keeps room for the bottom bar's action.
     */
    public static class SearchResultList extends ListView {
        private final View footer;

        public SearchResultList(Context context, AttributeSet attrs) {
            super(context, attrs);
            footer = new View(context);
            // Layout params are set here because setFooterHeight changes their height in place.
            // The footer is added with isSelectable false, as a zero-height last row.
            footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            addFooterView(footer, null, false);
        }

        public void resetFooter() {
            setFooterHeight(0);
        }

        public void setFooterHeight(int height) {
            footer.getLayoutParams().height = height;
            footer.requestLayout();
        }
    }

    /**
     * The empty and loading view, with the tip text the free and month searches set.
     */
    public static class SearchEmptyView extends EmptyView {
        public SearchEmptyView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setTipText(String text) {
            // Hands the text to EmptyView's content text.
            setContentText(text);
        }
    }

    /**
     * Entry point for the search button and for word picks from the panel and popup; it forwards
     * unchanged to doSearch.
     */
    public void startSearch(String key, Bundle params, boolean fromHistory) {
        doSearch(key, params, fromHistory);
    }

    // ---- history ----

    public SharedPreferences getHistoryPrefs() {
        // One private preferences file for all search screens; getHistoryKey picks the entry.
        return getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public List<String> getSearchHistory() {
        // Words are stored joined by newlines. The empty check matters because splitting an empty
        // string gives one empty word.
        String saved = getHistoryPrefs().getString(getHistoryKey(), "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            list.addAll(Arrays.asList(saved.split("\n")));
        }
        return list;
    }

    /**
     * Newest first, without duplicates, at most MAX_HISTORY words.
     */
    public void addSearchHistory(String key) {
        List<String> list = getSearchHistory();
        // Removing first prevents duplicates. Example: stored "a\nb\nc" plus "b" becomes b, a, c
        // and is saved as "b\na\nc".
        list.remove(key);
        list.add(0, key);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next getSearchHistory already sees the change.
        getHistoryPrefs().edit().putString(getHistoryKey(), TextUtils.join("\n", list)).apply();
    }

    public void searchHistoryKeyword(String keyword, boolean fromHistory) {
        // Searches a history word with the default parameters, not the ones it first ran with.
        doSearch(keyword, getDefaultSearchParams(), fromHistory);
    }

    /**
     * clickHistoryBook, clickHistoryAudio and openHistoryBook all run the same history search.
     */
    public void clickHistoryBook(String keyword, boolean fromHistory) {
        searchHistoryKeyword(keyword, fromHistory);
    }

    public void clickHistoryAudio(String keyword, boolean fromHistory) {
        searchHistoryKeyword(keyword, fromHistory);
    }

    public void openHistoryBook(String keyword, boolean fromHistory) {
        searchHistoryKeyword(keyword, fromHistory);
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    /**
     * Returns its argument, so a caller can store and use the dialog in one expression.
     */
    public BaseDialog setDialog(BaseDialog dialog) {
        this.dialog = dialog;
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onRestoreState, which reads the same key.
        outState.putString("searchkey", searchKey);
    }

    @Override
    public void finish() {
        // Reported before super.finish, where the base applies the closing animation.
        reportSearchClose();
        super.finish();
    }
}
