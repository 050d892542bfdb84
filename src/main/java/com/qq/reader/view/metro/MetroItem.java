/*
 * Serializable value object holding an id, a name, a count and a selection flag; the two-argument
 * constructor sets the count to -1, while the three-argument one stores the given count.
 */
package com.qq.reader.view.metro;

import java.io.Serializable;

public class MetroItem implements Serializable {

    private static final long serialVersionUID = 8509991005723638947L;

    /** 切换状态*/
    private boolean isSelected = false;

    private int mId;

    private String mName;

    private int mCount = 0;

    /**
     * Not read anywhere in this class; it is only exposed for callers.
     */
    public static final int METRO_PLUS = -100;

    public MetroItem(int id, String name) {
        super();
        mId = id;
        mName = name;
        // Overrides the field's initial 0, so an item built without a count reports -1 from
        // getCount.
        mCount = -1;
    }
    
    public MetroItem(int id, String name, int count) {
        super();
        mId = id;
        mName = name;
        mCount = count;
    }
    
    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
    
    /**
     * Returns exactly the same string as getName; no formatting is applied.
     */
    public String getDisplayName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
