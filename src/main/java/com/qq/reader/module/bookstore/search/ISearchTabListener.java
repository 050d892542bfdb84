/*
 * Callbacks from the search title bar to tab pages, plus three popup state constants.
 */
package com.qq.reader.module.bookstore.search;

public interface ISearchTabListener {

    /**
     * 触发搜索
     *
     * @param para 关键字
     */
    void onDoSearch(String para);

    /**
     * 标题点击时触发
     */
    void onTitleClicked(int position, int titlePosition);

    int POPUP_NONE = 0;
    int POPUP_SHOW = 1;
    int POPUP_HIDE = 2;

}
