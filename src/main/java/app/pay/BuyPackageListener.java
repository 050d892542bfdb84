package app.pay;

/** 购买套餐回调 */
public interface BuyPackageListener {
  /**
   * 购买成功并且支付成功
   */
  public void onBuyPackageSuccess();
}
