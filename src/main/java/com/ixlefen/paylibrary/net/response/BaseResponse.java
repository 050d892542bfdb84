package com.ixlefen.paylibrary.net.response;

/**
 * Common part of every pay server answer: resultCode 0 is success, resultMsg explains a failure.
 */
public class BaseResponse {
    public int resultCode = -1;
    public String resultMsg = "";

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{resultCode=" + resultCode + ", resultMsg='" + resultMsg + "'}";
    }
}
