/*
 * Pairs a request code with a callback that can be set after creation and is read only when the
 * result arrives.
 */
package usertask;

public class UserTaskCallbackHolder {
    public int code = 0;

    public UserTaskCallback callback;

    public UserTaskCallbackHolder(int code) {
        this.code = code;
    }

    public void setCallback(UserTaskCallback callback) {
        this.callback = callback;
    }

    public int getCode() {
        return code;
    }

    public UserTaskCallback getCallback() {
        return callback;
    }
}
