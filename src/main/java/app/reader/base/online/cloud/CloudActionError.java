/*
 * Holds the numeric code and message of a cloud shelf action that could not run, as passed to
 * CloudActionCallback.onFailed. Both are fixed at construction.
 */
package app.reader.base.online.cloud;

/**
 * Failure of a cloud shelf action.
 */
public class CloudActionError {
    public final int code;
    public final String message;

    public CloudActionError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
