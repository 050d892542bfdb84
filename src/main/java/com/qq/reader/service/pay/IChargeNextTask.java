/*
 * Each outcome of a charge, whether success, cancellation or failure, has its own callback.
 */
package com.qq.reader.service.pay;

/**
 * 充值结束后的操作
 */

public interface IChargeNextTask {
    
    public void doOnChargeSuccess();

    public void doOnChargeCancel();
    
    public void doOnChargeFailed();

}
