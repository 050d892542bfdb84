/*
 * Single callback reporting a background style change by its integer index.
 */
package com.qq.reader.view.listener;

public interface OnReaderBgStyleChangedListener {
    void onStyleChange(int index);
}
