package com.qq.reader.cservice.buy.book;

/**
 * Result of a BuyTask, called on the main thread.
 */
public interface BuyCallback {
    void onSuccess(BuyResult result);

    void onFailed(BuyResult result);
}
