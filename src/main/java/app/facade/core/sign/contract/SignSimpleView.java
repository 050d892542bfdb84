/*
 * SignView subtype that adds nothing to the base view contract.
 */
package app.facade.core.sign.contract;

public interface SignSimpleView extends SignView {

}
