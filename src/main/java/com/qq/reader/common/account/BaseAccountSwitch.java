package com.qq.reader.common.account;

/**
 * Base of the per-user caches and managers: each registers itself when created, and when the
 * logged-in account changes {@link AccountSwitchHandler#switchAccount()} calls
 * {@link #doRelease()} so it drops the previous user's data.
 */
public abstract class BaseAccountSwitch {
    protected BaseAccountSwitch() {
        AccountSwitchHandler.getInstance().register(this);
    }

    /**
     * Forget everything that belongs to the previous account.
     */
    public abstract void doRelease();
}
