/*
 * SignView variant adding a text tip and a cancelled-sign display.
 */
package app.facade.core.sign.contract;

public interface SignRetryView extends SignView {
    void showTip(final String desc);

    void showSignCancelled();
}
