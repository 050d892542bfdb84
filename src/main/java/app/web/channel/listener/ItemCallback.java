package app.web.channel.listener;

/**
 * Paired success and failure callback; each caller decides what the payload holds.
 */
public interface ItemCallback {

    void onSuccess(Object result);

    void onFailure(Object error);

    /** A row of a list was tapped (the bookmark list hands its mark). */
    default void onItemClick(Object item) {
    }

    /** A row of a list was long pressed. */
    default void onItemLongClick(Object item) {
    }
}
