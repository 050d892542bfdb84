/*
 * Callback that receives search parameter strings and group/child tab changes from the search
 * results page.
 */
package app.book.detail;

/**
 * 搜索结果页
 */
public interface SearchTabCallback {
    void onSearchParams(String params);

    void onTabChanged(int groupId, int childId);

}
