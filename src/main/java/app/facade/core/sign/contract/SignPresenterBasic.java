/*
 * Marker subtype of SignPresenter that declares no further methods.
 */
package app.facade.core.sign.contract;

public interface SignPresenterBasic extends SignPresenter {

}
