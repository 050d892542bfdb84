package com.qq.reader.common.login;

public interface ReaderLoginListener {
    /**
     * 返回登陆错误信息
     * @param msg           错误描述
     * @param type          登录类型
     * @param errorCode     -2：解析Json返回数据失败   -3：网络连接错误    -4：后台返回错误
     */
    void onLoginError(String msg, int type,int errorCode);
    /**
     * type is 10 after a Huawei user info login, and -1 once a logout has finished.
     */
    void onLoginSuccess(int type);
}
