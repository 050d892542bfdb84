/*
 * Success and failure callback for IAdvLogicManager.requestExternalAdvData.
 */
package com.qq.reader.adv;

public interface IRequestAdConfigCallback {

    void onSuccess();

    void onFail();
}
