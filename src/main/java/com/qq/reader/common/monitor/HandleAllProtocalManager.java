/*
 * Guards RDM start-up behind the application's allow-network state. It starts RDM at once when
 * that state already allows it, and otherwise waits for an activity resume that finds it allowed.
 * The done flag ensures RDM.initRDM runs at most once per process.
 */
package com.qq.reader.common.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * Starts the statistics (RDM) once the user has accepted the app's agreements, that is once the
 * application allows network use. If that is not yet the case, every resumed activity checks
 * again until it is, and then the watch is dropped.
 */
public class HandleAllProtocalManager {
    private static final String TAG = "HandleAllProtocalManager";
    private static final HandleAllProtocalManager INSTANCE = new HandleAllProtocalManager();

    /**
     * done is set once RDM has been started; observing is set while the lifecycle callback is
     * registered.
     */
    private boolean done;
    private boolean observing;

    public static HandleAllProtocalManager getInstance() {
        return INSTANCE;
    }

    public synchronized void observerRDMInitDataOnce() {
        // Repeat calls neither start RDM twice nor register a second callback.
        if (done || observing) {
            return;
        }
        final BaseApplication app = BaseApplication.Companion.getINSTANCE();
        // With no application instance yet, nothing is set, so a later call can try again.
        if (app == null) {
            return;
        }
        if (app.isAllowNet()) {
            initNow(app);
            return;
        }
        // Set before registering, so a call that arrives before the first resume returns at the
        // check above.
        observing = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume checks again; until the state allows the network, the callback stays
                // registered.
                if (app.isAllowNet()) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    // The flag is cleared under the manager's lock because observerRDMInitDataOnce
                    // reads it under that same lock.
                    synchronized (HandleAllProtocalManager.this) {
                        observing = false;
                    }
                    initNow(app);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Synchronized and checked against done, so the direct path and the callback path cannot both
     * reach RDM.initRDM.
     */
    private synchronized void initNow(BaseApplication app) {
        if (done) {
            return;
        }
        done = true;
        Log.i(TAG, "agreements accepted, starting statistics");
        RDM.initRDM(app.getApplicationContext());
    }
}
