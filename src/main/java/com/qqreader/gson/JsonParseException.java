package com.qqreader.gson;

/**
 * Name kept for the ad SDK's json adapters; it is Gson's JsonParseException.
 */
public class JsonParseException extends com.google.gson.JsonParseException {

    public JsonParseException(String msg) {
        super(msg);
    }

    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
