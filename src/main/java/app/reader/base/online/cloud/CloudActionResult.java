/*
 * Holds the code and raw data string of a cloud shelf action's answer, as passed to
 * CloudActionCallback.onFinished. Both are fixed at construction.
 */
package app.reader.base.online.cloud;

/**
 * Answer of a cloud shelf action.
 */
public class CloudActionResult {
    public final int code;
    public final String data;

    public CloudActionResult(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
