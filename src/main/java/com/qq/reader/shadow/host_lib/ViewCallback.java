/*
 * Receives the outcome of a view request: either the created View or an error message string.
 */
package com.qq.reader.shadow.host_lib;

import android.view.View;

//获取视图结果的回调接口
public interface ViewCallback {
    public void onGetView(View view);
    public void onError(String error);
}
