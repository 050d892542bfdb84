package app.shared.lib.book.buy.pay;

/**
 * 整本购买的回调
 */
public interface PayCallback {

    void onPayStart();

    void onPaySuccess(PayEvent event);

    void onPayFailed(PayEvent event);
}
