/*
 * The splash screen's ad component: attached with its activity and handler, switched on or off,
 * asked for its state, shown and released.
 */
package app.ui;

import android.os.Handler;

import com.qq.reader.activity.AbsSplashActivity;

public interface SplashAdController {

    void attach(AbsSplashActivity activity, Handler handler);

    void setAdEnabled(boolean adSwitch);

    int getAdState();

    void showAd();

    void release();
}
