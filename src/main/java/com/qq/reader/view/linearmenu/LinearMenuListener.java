package com.qq.reader.view.linearmenu;

/**
 * Listeners of a {@link LinearMenu}.
 */
public interface LinearMenuListener {

    interface OnMenuItemClickListener {
        /** Returns whether the click was handled. */
        boolean onMenuItemClick(int menuId);
    }
}
