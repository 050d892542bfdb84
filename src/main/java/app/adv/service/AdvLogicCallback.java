/*
 * Generic callback that delivers either a result value or an integer error code with its
 * exception.
 */
package app.adv.service;

public interface AdvLogicCallback<T> {
    void onAdLogicSuccess(T value);
    void onAdLogicError(int errorCode, Exception e);
}
