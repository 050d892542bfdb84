package com.ixlefen.paylibrary.net.volley;

/**
 * Timeout and retry rule of a request.
 */
public interface RetryPolicy {

    /** current timeout in ms */
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Prepares the next attempt after a failure.
     *
     * @return false when no attempt is left
     */
    boolean retry();
}
