/*
 * Empty marker interface for MVP model types; it declares no methods.
 */
package com.qq.reader.pluginmodule.ui.base.mvp;

public interface MvpModel {
}
