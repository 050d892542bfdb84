/*
 * Holds one option of a selector row: a numeric search id, a display label and whether it is
 * selected, all set by the constructor and changeable through setters.
 */
package com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview;

public class SearchTagItem {
    String mName;
    int mSearchId;
    /**
     * A plain flag; keeping one selected item per row is left to the code that builds and edits
     * the rows.
     */
    boolean mIsSelected;

    public SearchTagItem(int searchId, String name, boolean isSelected) {
        this.mSearchId = searchId;
        this.mName = name;
        this.mIsSelected = isSelected;
    }

    public int getSearchId() {
        return mSearchId;
    }

    public void setSearchId(int searchId) {
        this.mSearchId = searchId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }
}
