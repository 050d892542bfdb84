package com.qq.reader.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bookstore.authorcat.SearchModeHolder;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.EmptyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the book store search screens (common, listen, month, free books). A subclass names its
 * server addresses and storage keys and shows the states; the base keeps the search word, the
 * search history and the current result page, and runs a search.
 */
public abstract class NativeBookStoreBaseSearchActivity extends ReaderBaseActivity {

    public static final int MAX_HISTORY = 10;

    public EditText searchInput;
    public View topPanel;
    public EmptyView emptyView;
    public View emptyButton;
    public View resultContainer;
    public View resultListView;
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
    public int currentPageIndex = 0;
    public int selectedTabIndex = 0;

    public String searchKey = "";
    public String bookName;
    public int searchType;
    public Bundle searchParams;
    public SearchModeHolder searchHolder;
    public BaseDialog dialog;
    public int headerHeight;
    public int mSelectTabHeight;

    // ---- what a search screen supplies ----

    public abstract String getTabInfoPath();

    public abstract String getAssociateWordUrl();

    public abstract String getHotWordsUrl();

    public abstract String getHotWordType();

    public abstract String getHistoryKey();

    public abstract String getHotWordJsonPath();

    public abstract String getDefaultActionJson();

    /**
     * Shows the screen in its loading state.
     */
    public abstract void showLoadingState();

    public String getSearchResultUrl() {
        return "";
    }

    public String getSearchTip() {
        return "";
    }

    public BaseDialog createDialog(Bundle actionBundle) {
        return null;
    }

    // ---- state changes a screen adds to ----

    public void onSearchReset() {
        currentPage = null;
        currentPageIndex = 0;
        if (resultContainer != null) {
            resultContainer.setVisibility(View.GONE);
        }
    }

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

    public void showRecommendBooks(String title, List<BaseCard> books, int type) {
        if (resultContainer != null) {
            resultContainer.setVisibility(View.VISIBLE);
        }
    }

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
        return searchParams == null ? "" : searchParams.getString("actionTag", "");
    }

    public Bundle getSearchParams() {
        return searchParams;
    }

    /**
     * Parameters of a search started from outside (the default action of the screen).
     */
    public Bundle getDefaultSearchParams() {
        Bundle bundle = new Bundle();
        bundle.putString("actionTag", getDefaultActionJson());
        return bundle;
    }

    public static SearchModeHolder getSearchHolder(NativeBookStoreBaseSearchActivity activity) {
        return activity.searchHolder;
    }

    public void doSearch(String key, Bundle params, boolean fromHistory) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        searchKey = key;
        searchParams = params;
        if (searchInput != null && !key.equals(searchInput.getText().toString())) {
            searchInput.setText(key);
        }
        addSearchHistory(key);
        onSearchReset();
        showLoadingState();
        reportSearchStart();
    }

    public void startSearch(String key, Bundle params, boolean fromHistory) {
        doSearch(key, params, fromHistory);
    }

    // ---- history ----

    public SharedPreferences getHistoryPrefs() {
        return getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public List<String> getSearchHistory() {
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
        list.remove(key);
        list.add(0, key);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        getHistoryPrefs().edit().putString(getHistoryKey(), TextUtils.join("\n", list)).apply();
    }

    public void searchHistoryKeyword(String keyword, boolean fromHistory) {
        doSearch(keyword, getDefaultSearchParams(), fromHistory);
    }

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

    public BaseDialog setDialog(BaseDialog dialog) {
        this.dialog = dialog;
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchkey", searchKey);
    }

    @Override
    public void finish() {
        reportSearchClose();
        super.finish();
    }
}
