/*
 * Declares what an end-of-book page must provide: its View, data set from an md5 and type, UI
 * refresh, exposure start, rotation handling, an outside Handler and release.
 */
package com.qq.reader.module.readendpage;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

public interface IReaderEndPager {

    public View getView();

    public void release();


    public void refreshUI();

    public void setData(String md5, int type);

    public void setIsGetMd5Success(boolean isGetMd5Success);

    public void startExposure();

    // 适配屏幕旋转
    void onConfigurationChanged(Configuration newConfig);

    void setOuterHandler(Handler handler);
}
