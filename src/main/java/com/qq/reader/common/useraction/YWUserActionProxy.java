/*
 * Holds one process-wide proxy that forwards QIMEI lookups to an IUserAction supplied through
 * init; init must run before getInstance, which otherwise throws IllegalArgumentException.
 */
package com.qq.reader.common.useraction;

public class YWUserActionProxy implements IUserAction {

    public static volatile YWUserActionProxy instance;

    public IUserAction userAction;

    public YWUserActionProxy(IUserAction userAction) {
        this.userAction = userAction;
    }

    public static YWUserActionProxy getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new IllegalArgumentException("u must be call YWUserActionProxy.init() first");
        }
    }

    /**
     * Each call replaces the shared instance, and the volatile field lets other threads see the
     * new proxy without locking.
     */
    public synchronized static void init(IUserAction action) {
        instance = new YWUserActionProxy(action);
    }

    @Override
    public String getQIMEI() {
        return userAction.getQIMEI();
    }

    @Override
    public String getQIMEI36() {
        return userAction.getQIMEI36();
    }
}
