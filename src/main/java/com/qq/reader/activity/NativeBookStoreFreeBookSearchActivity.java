/*
 * Sets up the shared search screen for free-book searches. Each reset returns to the first tab and
 * hides history and hot words. Both the loading state and the result callback bind a control that
 * opens currentPage's jumpTarget through JumpHelper. No edit dialog is built here, and resuming
 * focuses the search field and raises the keyboard.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.view.View;

import app.book.detail.EditDialog;
import app.bookstore.authorcat.SearchModeHolder;
import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;

/**
 * Other code can open this screen through the ARouter path "/bookStore/freeSearch".
 */
@Route(path = "/bookStore/freeSearch")
public class NativeBookStoreFreeBookSearchActivity extends NativeBookStoreBaseSearchActivity {

    @Override
    public String getTabInfoPath() {
        // Tab info is read from a .txt asset rather than the .json asset used by the general
        // screen.
        return  "search/free_search_tab_info.txt";
    }

    @Override
    public void onSearchReset() {
        super.onSearchReset();
        // When the FlavorUtils flavor check is false, every reset selects tab 0.
        if(!FlavorUtils.isHuaWei()){
            selectedTabIndex = 0;
        }
        topPanel.hideHistory();
        topPanel.hideHotWords();
    }

    @Override
    public String getAssociateWordUrl() {
        return ServerUrl.NATIVE_BOOKSTORE_FREE_SEARCH_ASSOCIATE_WORD;
    }

    @Override
    public void showLoadingState() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyType(1);
        // When the flavor check is false, the empty view shows a tip and a button that jumps to
        // jumpTarget, or to "" when jumpTarget is null.
        if(!FlavorUtils.isHuaWei()){
            emptyView.setTipText(getResources().getString(2131692085));
            emptyView.setButtonText(getResources().getString(2131692083));
            emptyButton.setOnClickListener(v -> JumpHelper.jump(NativeBookStoreFreeBookSearchActivity.this,
                    ((SearchModeHolder) currentPage).jumpTarget == null ? "" : ((SearchModeHolder) currentPage).jumpTarget));
        }
        resultContainer.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
        // Closes the associate-word popup unless the activity is finishing.
        if(searchInput.isAssociatePopupShowing()) {
            if(!isFinishing()) {
                searchInput.dismissAssociatePopup();
            }
        }
    }

    @Override
    public String getDefaultActionJson(){
        // The default action JSON differs from the general and monthly screens only in the third
        // comma-separated actionTag field.
        return "{\"actionTag\":\",-1,0,-1,-1,0\",\"actionId\":\"\"}";

    }

    @Override
    public void showSearchTips() {
        super.showSearchTips();
        tabContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onSearchResult(SearchModeHolder holder) {
        // When the flavor check is true, the result callback changes no views.
        if(FlavorUtils.isHuaWei()){
            return;
        }
        bottomBar.setVisibility(View.VISIBLE);
        resultListView.resetFooter();
        // The counter is always reset to page 1 of currentPage's totalPageCount; for example, 3
        // pages gives "1 / 3".
        currentPageIndex = 1;
        pageIndexText.setText("1 / " + ((SearchModeHolder) currentPage).totalPageCount);
        bottomTipView.setVisibility(View.VISIBLE);
        bottomLoadingView.setVisibility(View.GONE);
        bottomActionText.setVisibility(View.VISIBLE);
        bottomActionText.setTextColor(getResources().getColor(2131099961));
        bottomActionText.setText(getResources().getString(2131692083));
        // The footer height is 50 dp, converted to pixels by dip2px.
        resultListView.setFooterHeight(CommonUtility.dip2px(50.0F));
        if(searchInput.isAssociatePopupShowing()) {
            if(!isFinishing()) {
                searchInput.dismissAssociatePopup();
            }
        }
        bottomActionText.setOnClickListener(v -> JumpHelper.jump(NativeBookStoreFreeBookSearchActivity.this,
                ((SearchModeHolder) currentPage).jumpTarget == null ? "" : ((SearchModeHolder) currentPage).jumpTarget));
    }

    @Override
    public String getHotWordsUrl() {
        return ServerUrl.QQREADER_HOTWORDS;
    }

    @Override
    public String getHotWordType() {
        return "COMMON_SEARCH_HOT_WORD";
    }

    @Override
    public String getHistoryKey() {
        // Each search screen uses its own history key, so free-book history is stored apart from
        // the others.
        return "freebooksearchhistory";
    }

    @Override
    public String getHotWordJsonPath() {
        return "search/common_search_hot_word_json.json";
    }

    @Override
    public EditDialog createDialog(Bundle _actionBundle) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // searchInput is checked for null before it is focused and the keyboard is shown.
        if (searchInput != null) {
            searchInput.requestFocus();
            Utility.UIUtils.showKeyBoard(searchInput, this);
        }
    }
}
