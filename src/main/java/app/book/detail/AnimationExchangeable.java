/*
 * Contract for objects that swap in new data and animate a given view.
 */
package app.book.detail;

import android.view.View;

public interface AnimationExchangeable {
    void parserExchangeData(); // 换数据
    boolean isNeedExchange();
    boolean isAnimationReady();
    void doAnimation(final View view);

}
