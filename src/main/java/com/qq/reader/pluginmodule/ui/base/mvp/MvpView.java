/*
 * Empty marker interface for MVP view types; it declares no methods.
 */
package com.qq.reader.pluginmodule.ui.base.mvp;

public interface MvpView {
}
