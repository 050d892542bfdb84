/*
 * Called by the adapter after a row's checkbox toggles, with the new state.
 */
package com.qq.reader.filebrowser.view;

public interface OnIconifiedTextCheckListener {

    void onCheckChangedListener(IconifiedText item, boolean isSelected);
}
