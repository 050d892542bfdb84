/*
 * Declares what an ad manager implementation must provide: set up ads for the book digest, end
 * page and reader menu; report shows and clicks by ad type; start and tear down the ad SDK; and
 * return loaded ad data by type.
 */
package com.qq.reader.common.adv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * @拥有的能力: 维护各个Adv版本的动态刷新等操作能力
 * @可以做出的改变: 不允许任意编写广告条件语句
 */
public interface IUniqueAdvManager {
    /**
     * @Description: 书摘广告初始化
     */
    void initBookDigestAdv(final Activity activity, final AdvSdkCallBack advSdkCallBack);

    void onAdvShow(int advType, View mRootView, String zdId);

    void onAdvClick(int advType, View mAdvView, String zdId);

    void initEndPagerAdv(Activity activity);

    void initReaderMenu(Activity activity);

    void destoryAdv(int advType);

    void initAdvSdk(Context context);

    void destoryAdvSdk(Context context);

    AdvSdkData getAdvData(int advType);
}
