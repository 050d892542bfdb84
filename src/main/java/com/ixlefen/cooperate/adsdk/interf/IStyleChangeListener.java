/*
 * Callback that receives the new ReaderStyle when a reader style change is dispatched.
 */
package com.ixlefen.cooperate.adsdk.interf;

import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

public interface IStyleChangeListener {
    void onStyleChange(ReaderStyle style);
}
