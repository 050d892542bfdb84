package com.qq.reader.core.readertask.tasks;

import androidx.annotation.Keep;

/**
 * Common part of the server answers read by ReaderResponseTask: the result code (0 = success) and
 * its message; subclasses add their data.
 */
@Keep
public class BaseReaderResponse {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
