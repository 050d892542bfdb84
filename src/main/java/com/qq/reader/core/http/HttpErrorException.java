package com.qq.reader.core.http;

import java.io.IOException;

/**
 * A response whose HTTP status is not a success code.
 */
public class HttpErrorException extends IOException {

    private final int stateCode;

    public HttpErrorException(int stateCode, String message) {
        super(message);
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }
}
