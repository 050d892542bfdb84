/*
 * Contract for the object that drives the search-result filter tabs: it loads tab data, follows
 * list scroll events, saves and restores selections, hides its overlays, and holds the listener
 * that receives search parameters.
 */
package app.book.detail;

import android.app.Activity;
import android.widget.AbsListView;

import com.qq.reader.module.bookstore.search.SearchTabInfo;

public interface SearchTabHandler {


    boolean dismissAllDialog(Activity activity);

    SearchTabCallback getSearchTabListener();

    void setSearchTabListener(SearchTabBase listener);


    void updateTabsState(boolean search, boolean fromJump);

    void restoreSelection(boolean isFromJump);

    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int deltaY);

    void initTabInfo(SearchTabInfo tabInfo);


    void setVisibility(int visibility);

}
