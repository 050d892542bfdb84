/*
 * Keeps a process-wide list of weak references to BaseAccountSwitch objects and, on switchAccount,
 * calls doRelease on those still alive. register and unregister change the list under the
 * handler's lock. switchAccount copies the live objects under the same lock and calls them after
 * releasing it.
 */
package com.qq.reader.common.account;

import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tells every live {@link BaseAccountSwitch} that the account changed. The objects are held
 * weakly, so registering does not keep them alive.
 */
public class AccountSwitchHandler {
    private static final String TAG = "AccountSwitchHandler";
    private static final AccountSwitchHandler INSTANCE = new AccountSwitchHandler();

    private final List<WeakReference<BaseAccountSwitch>> switches = new ArrayList<>();

    public static AccountSwitchHandler getInstance() {
        return INSTANCE;
    }

    /**
     * An object registered twice is listed twice and gets doRelease twice per switch.
     */
    public synchronized void register(BaseAccountSwitch accountSwitch) {
        if (accountSwitch != null) {
            switches.add(new WeakReference<>(accountSwitch));
        }
    }

    public synchronized void unregister(BaseAccountSwitch accountSwitch) {
        Iterator<WeakReference<BaseAccountSwitch>> it = switches.iterator();
        while (it.hasNext()) {
            BaseAccountSwitch s = it.next().get();
            // Cleared references are pruned along the way, and every entry for the given object is
            // removed.
            if (s == null || s == accountSwitch) {
                it.remove();
            }
        }
    }

    /**
     * Calls doRelease on every registered object that is still alive.
     */
    public void switchAccount() {
        List<BaseAccountSwitch> alive = new ArrayList<>();
        synchronized (this) {
            Iterator<WeakReference<BaseAccountSwitch>> it = switches.iterator();
            while (it.hasNext()) {
                BaseAccountSwitch s = it.next().get();
                if (s == null) {
                    it.remove();
                } else {
                    alive.add(s);
                }
            }
        }
        // The calls run outside the lock on a copy, so a doRelease may register or unregister
        // without touching the list being walked. One that throws is only logged, and the rest
        // still run.
        for (BaseAccountSwitch s : alive) {
            try {
                s.doRelease();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }
}
