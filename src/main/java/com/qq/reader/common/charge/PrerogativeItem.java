/*
 * Holds one privilege entry: its id, its icon resource id and its description text.
 */
package com.qq.reader.common.charge;

public class PrerogativeItem {
    
    public int itemId;      //特权的ID
    public int iconResId;   //特权的ICON
    public String des;      //特权描述文字
    
    public PrerogativeItem(int id, int resId, String description) {
        itemId = id;
        iconResId = resId;
        des = description;
    }

}
