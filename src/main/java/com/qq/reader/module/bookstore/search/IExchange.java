/*
 * Contract for a swappable content block: data parsing, exchange URL, and hide-old and show-new
 * animation with readiness checks.
 */
package com.qq.reader.module.bookstore.search;

import android.view.View;

public interface IExchange {

    void parserExchangeData();

    String getExchangeUrl();

    void doAnimation(View view);

    boolean enableExchange();

    boolean isNeedExchange();

    void onHideOld();

    void onShowNew();

    boolean isAnimationReady();
}
