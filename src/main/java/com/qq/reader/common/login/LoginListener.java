package com.qq.reader.common.login;

/**
 * Told the outcome of a login started for a pending action: 1 success, 2 failure.
 */
public interface LoginListener {

    int RESULT_SUCCESS = 1;
    int RESULT_FAIL = 2;

    void onLoginResult(int result);
}
