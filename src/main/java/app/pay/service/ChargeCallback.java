/*
 * Callback with one hook for each charge outcome: success, failure and cancel.
 */
package app.pay.service;

public interface ChargeCallback {
    public void doOnChargeSuccess();
    public void doOnChargeFailed();
    public void doOnChargeCancel();
}
