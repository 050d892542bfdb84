package com.qq.reader.module.column;

/**
 * A column (tab) of the main screen: its tag (as in selectTabByName), its name and its icon.
 */
public class ColumnInfo {
    public String tag;

    public String columnName;

    public int iconResId;
}
