/*
 * Payload-free callback signalling whether an external ad request succeeded.
 */
package app.adv.service;

public interface AdvRequestCallback {
     void onSuccess();
     void onFail();
}
