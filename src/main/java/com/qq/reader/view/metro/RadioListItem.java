/*
 * Mutable serializable holder of an id, a title and a selection flag, with a setter for each of
 * them so list code can relabel or reselect an item in place.
 */
package com.qq.reader.view.metro;

import java.io.Serializable;

public class RadioListItem implements Serializable {

    /** id 标识*/
    private int mId = -1;

    /** 标题*/
    private String mName;
    
    /** 切换状态*/
    private boolean isSelected = false;

    /**
     * Leaves the item unselected; use the three-argument form to start selected.
     */
    public RadioListItem(int id, String name) {
        mId = id;
        mName = name;
    }

    public RadioListItem(int id, String name, boolean isSelect) {
        mId = id;
        mName = name;
        isSelected = isSelect;
    }

    public void setId(int id) {
        mId = id;
    }
    
    public void setName(String name) {
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
    
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    public boolean isSelected() {
        return isSelected;
    }

}
