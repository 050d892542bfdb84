package app.reader.dialog2.refresh;

/**
 * A view that can be pulled to refresh: it tells when the pull starts at the top and takes the
 * pull gestures.
 */
public interface PullRefreshable {
    boolean isRefreshingState();

    boolean isListAtTop();

    void onPullDown();

    void onPullUp();
}
