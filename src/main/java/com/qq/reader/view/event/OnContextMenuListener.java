/*
 * Callback contract that receives a selected menu item id and returns a boolean.
 */
package com.qq.reader.view.event;

public interface OnContextMenuListener {
    boolean onMenuItemSelected(int itemId);
}
