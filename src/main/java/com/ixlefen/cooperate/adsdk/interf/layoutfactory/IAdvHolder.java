/*
 * Base holder contract: bind takes an IAdvBean, and getTargetView returns a View.
 */
package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

import android.view.View;

import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

/**
 * 广告总视图view
 */
public interface IAdvHolder {
    void bind(IAdvBean bean);
    View getTargetView();
}
