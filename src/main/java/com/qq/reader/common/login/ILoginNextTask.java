/*
 * Callback run after a login attempt, given TYPE_SUCCESS, TYPE_FAIL or TYPE_CANCEL.
 */
package com.qq.reader.common.login;

public interface ILoginNextTask {
    int TYPE_SUCCESS=1;
    int TYPE_FAIL=2;
    int TYPE_CANCEL=3;
    void doTask(int loginNextType);
}
