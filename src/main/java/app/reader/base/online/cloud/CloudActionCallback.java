package app.reader.base.online.cloud;

/**
 * Result of a cloud shelf action: finished (successfully or not) or failed to run.
 */
public interface CloudActionCallback {
    void onFinished(CloudActionResult result, boolean isSuccess);

    void onFailed(CloudActionError error);
}
