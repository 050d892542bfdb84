package app.book.detail;

import com.tencent.mars.xlog.Log;

/**
 * Tab基类, 用于子Tab中, 只处理搜索参数, 并处理调用
 * 含义: eg: 刚进入页面搜索过"东野圭吾", 执行此方法时已经生成了Tab, 切换到Tab时不应该重新执行搜索参数的操作
 */
public abstract class SearchTabBase implements SearchTabCallback {
    public String keyword;

    /**
     * 父类提供方法塞入搜索参数
     *
     * @param searchKey 搜索参数
     */
    @Override
    public final void onSearchParams(String searchKey) {
        // Tab已生成, 需要比较keyword
        if (keyword == null || !keyword.equals(searchKey)) {
            // Searches only for a new key. keyword is stored after performSearch, so if that
            // throws, the next call with the same key retries.
            performSearch(searchKey);
            Log.e("SearchTab", String.valueOf(searchKey));
            keyword = searchKey;
        }
    }


    /**
     * 执行搜索具体操作
     * @param searchKey keyword
     */
    public abstract void performSearch(String searchKey);


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void onTabChanged(int currentTab, int newTab) {

    }
}
