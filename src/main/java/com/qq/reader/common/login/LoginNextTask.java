package com.qq.reader.common.login;

/**
 * Work to run once a login finishes; doTask gets ILoginNextTask.TYPE_SUCCESS, TYPE_FAIL or
 * TYPE_CANCEL.
 */
public interface LoginNextTask extends ILoginNextTask {
}
