/*
 * Generic single-method callback that delivers one result value of type E.
 */
package ad.logic.callback;

public interface AdLogicCallback<E>
{
    void onAdLogicSuccess(E value);
}
