/*
 * View contract extending SignView with calls to show the sign dialog, a sign result, a
 * per-position state and a tip.
 */
package app.facade.core.sign.contract;

import sign.model.SignData;

public interface SignDialogView extends SignView {
     void showSignDialog(final String desc, final String status, final boolean is_sign,final boolean can_sign, int day_type);
    void showSignResult(SignData signData);
    void showSignState(int position, boolean success);
    void showTip(final String desc);
}
