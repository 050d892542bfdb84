/*
 * View contract for the account-deletion page in the base MVP scheme.
 */
package unsubscribe;

import com.qq.reader.core.utils.BaseContract;

public interface UnsubscribeMvpView extends BaseContract.BaseView {
}
