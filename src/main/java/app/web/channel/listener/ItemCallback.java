package app.web.channel.listener;

/**
 * Paired success and failure callback; each caller decides what the payload holds.
 */
public interface ItemCallback {

    void onSuccess(Object o);

    void onFailure(Object o);
}
