package com.ixlefen.paylibrary.net.loader;

/**
 * Network error reported by a loader.
 */
public class ResponseError {

    public enum CODE {
        /** no network */
        NoConnectionError,
        /** connect or read timed out */
        TimeoutError,
        /** http 4xx */
        ClientError,
        /** http 5xx */
        ServerError,
        /** http 401 / 403 */
        AuthFailureError,
        /** other io failure */
        NetworkError,
        /** response could not be handled */
        ParseError
    }

    public final CODE code;
    public final int statusCode;
    public final Throwable cause;

    public ResponseError(CODE code, int statusCode, Throwable cause) {
        this.code = code;
        this.statusCode = statusCode;
        this.cause = cause;
    }

    /**
     * Maps an http status code (0 when there was no response) to an error kind.
     */
    public static CODE fromStatusCode(int statusCode) {
        if (statusCode == 401 || statusCode == 403) {
            return CODE.AuthFailureError;
        }
        if (statusCode >= 400 && statusCode < 500) {
            return CODE.ClientError;
        }
        if (statusCode >= 500) {
            return CODE.ServerError;
        }
        return CODE.NetworkError;
    }

    @Override
    public String toString() {
        return "ResponseError{" + code + ", status=" + statusCode + (cause == null ? "" : ", " + cause) + '}';
    }
}
