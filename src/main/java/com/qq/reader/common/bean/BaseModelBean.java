package com.qq.reader.common.bean;

/**
 * Envelope of a server answer read with Gson: a result code (0 = success), its message and the body.
 */
public class BaseModelBean<T> {

    private int code;
    private String message;
    private T body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
