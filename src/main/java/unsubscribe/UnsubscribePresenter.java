/*
 * Presenter contract for the account-deletion page in the base MVP scheme.
 */
package unsubscribe;

import com.qq.reader.core.utils.BaseContract;

public interface UnsubscribePresenter extends BaseContract.BasePresenter {
}
